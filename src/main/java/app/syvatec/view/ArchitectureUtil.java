/*
 * Walks up the containment chain from a diagram element's model element to the first
 * SafetyArchitecture, and gives null when there is no model element or no such container.
 */
package app.syvatec.view;

import net.astah.dd.di.DiagramElement;
import net.astah.scdl.SafetyArchitecture;

import org.eclipse.emf.ecore.EObject;

public class ArchitectureUtil {
    /** The architecture that contains the element's model element, or null. */
    public static SafetyArchitecture getArchitecture(DiagramElement element) {
        EObject object = RequirementUtil.getModelElement(element, EObject.class);
        while (object != null && !(object instanceof SafetyArchitecture)) {
            object = object.eContainer();
        }
        return (SafetyArchitecture) object;
    }
}
