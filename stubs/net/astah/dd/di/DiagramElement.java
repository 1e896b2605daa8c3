// Stand-in for the host's diagram element.
package net.astah.dd.di;

import org.eclipse.emf.ecore.EObject;

public interface DiagramElement extends EObject {
}
