// Stand-in for the host's SCDL edge.
package net.astah.scdl.notation;

import net.astah.dd.di.Edge;
import net.astah.scdl.SCDLPackage;

import org.eclipse.emf.common.util.EList;

public interface SCDLEdge extends SCDLDiagramElement, Edge {
    default EList<SCDLDiagramElement> getOwnedElements() {
        return SCDLPackage.get(this, "ownedElements");
    }
}
