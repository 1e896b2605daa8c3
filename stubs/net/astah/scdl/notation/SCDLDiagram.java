// Stand-in for the host's SCDL diagram.
package net.astah.scdl.notation;

import net.astah.scdl.SCDLPackage;

import org.eclipse.emf.common.util.EList;

public interface SCDLDiagram extends SCDLDiagramElement {
    default EList<SCDLDiagramElement> getOwnedElements() {
        return SCDLPackage.get(this, "ownedElements");
    }
}
