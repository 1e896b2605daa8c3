// Stand-in for the host's Requirement.
package net.astah.scdl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Requirement extends SCDLModelElement {
    /** Holds the requirement's WeightReferences. */
    default EList<EObject> getRelatedElements() {
        return SCDLPackage.get(this, "relatedElements");
    }
}
