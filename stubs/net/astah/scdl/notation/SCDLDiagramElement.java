// Stand-in for the host's SCDL diagram element.
package net.astah.scdl.notation;

import net.astah.dd.di.DiagramElement;
import net.astah.scdl.SCDLPackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface SCDLDiagramElement extends DiagramElement {
    /** The model elements shown. */
    default EList<EObject> getSemanticElements() {
        return SCDLPackage.get(this, "semanticElements");
    }
}
