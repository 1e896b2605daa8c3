// Stand-in for the host's SCDL label; labels are children of their owner shape or edge.
package net.astah.scdl.notation;

import net.astah.scdl.SCDLElement;
import net.astah.scdl.SCDLPackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface SCDLLabel extends SCDLShape {
    default String getText() {
        return SCDLPackage.get(this, "text");
    }

    default EList<SCDLElement> getLabeledElements() {
        return SCDLPackage.get(this, "labeledElements");
    }

    default EObject getLabelOwner() {
        return eContainer();
    }
}
