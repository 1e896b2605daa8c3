// Stand-in for the host's WeightAssignment: the requirements that carry one weight.
package net.astah.scdl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface WeightAssignment extends EObject {
    default Weight getWeight() {
        return SCDLPackage.get(this, "weight");
    }

    default EList<Requirement> getRequirements() {
        return SCDLPackage.get(this, "requirements");
    }
}
