/*
 * The constructor only appends commands, so nothing in the model changes until the compound is
 * executed, for instance on a command stack.
 */
package app.syvatec.view;

import net.astah.scdl.Requirement;
import net.astah.scdl.SCDLPackage;
import net.astah.scdl.SafetyArchitecture;
import net.astah.scdl.Weight;
import net.astah.scdl.WeightAssignment;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Takes the requirement out of the other weights' assignments and adds it to the assignment of
 * the weight, which is created in the architecture when there is none.
 */
public class AssignWeightCommand extends CompoundCommand {
    public AssignWeightCommand(EditingDomain domain, Requirement requirement, SafetyArchitecture architecture,
                               Weight weight) {
        WeightAssignment assignment = null;
        // One pass keeps the weight's own assignment for reuse and gives every other assignment
        // that holds the requirement a remove, which may leave that assignment empty in the
        // architecture. For example, with Low holding R1 and the weight High, Low gets a remove of
        // R1 and no High assignment is found.
        for (WeightAssignment existing : architecture.getWeightAssignments()) {
            if (existing.getWeight() == weight) {
                assignment = existing;
            } else if (existing.getRequirements().contains(requirement)) {
                append(RemoveCommand.create(domain, existing, SCDLPackage.Literals.WEIGHT_ASSIGNMENT__REQUIREMENTS,
                                            requirement));
            }
        }
        if (assignment == null) {
            // Made outside the model and joined to it only when the add below executes; its weight
            // is set directly because the new object is not yet in the model.
            assignment = (WeightAssignment) EcoreUtil.create(SCDLPackage.Literals.WEIGHT_ASSIGNMENT);
            assignment.eSet(SCDLPackage.Literals.WEIGHT_ASSIGNMENT__WEIGHT, weight);
            append(AddCommand.create(domain, architecture, SCDLPackage.Literals.SAFETY_ARCHITECTURE__WEIGHT_ASSIGNMENTS,
                                     assignment));
        }
        append(AddCommand.create(domain, assignment, SCDLPackage.Literals.WEIGHT_ASSIGNMENT__REQUIREMENTS, requirement));
    }
}
