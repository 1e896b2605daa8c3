// Stand-in for the host's SCDL shape.
package net.astah.scdl.notation;

import net.astah.notation.Shape;
import net.astah.scdl.SCDLPackage;

import org.eclipse.emf.common.util.EList;

public interface SCDLShape extends SCDLDiagramElement, Shape {
    default EList<SCDLDiagramElement> getChildElements() {
        return SCDLPackage.get(this, "childElements");
    }
}
