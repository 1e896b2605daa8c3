// Stand-in for the host's SafetyArchitecture, the root of a model.
package net.astah.scdl;

import org.eclipse.emf.common.util.EList;

public interface SafetyArchitecture extends SCDLElement {
    default EList<Weight> getWeights() {
        return SCDLPackage.get(this, "weights");
    }

    default EList<WeightAssignment> getWeightAssignments() {
        return SCDLPackage.get(this, "weightAssignments");
    }
}
