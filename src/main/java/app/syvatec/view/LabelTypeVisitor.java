/*
 * Sends an EMF object to the method for its label kind, and gives null for anything that is not a
 * label. Subclasses give one result per kind, and doSwitch picks which one runs.
 */
package app.syvatec.view;

import net.astah.scdl.notation.SCDLIdLabel;
import net.astah.scdl.notation.SCDLKeywordLabel;
import net.astah.scdl.notation.SCDLLabel;
import net.astah.scdl.notation.SCDLWeightLabel;

import org.eclipse.emf.ecore.EObject;

/**
 * Calls the method for the label's kind; null for anything that is not a label.
 */
public abstract class LabelTypeVisitor<T> {
    /**
     * Checks run in the order id, weight, keyword, then the general SCDLLabel case, so an object
     * of several kinds goes to the first match. A null object fails every instanceof and gives
     * null without calling any method.
     */
    public T doSwitch(EObject object) {
        if (object instanceof SCDLIdLabel) {
            return forId((SCDLIdLabel) object);
        }
        if (object instanceof SCDLWeightLabel) {
            return forWeight((SCDLWeightLabel) object);
        }
        if (object instanceof SCDLKeywordLabel) {
            return forKeyword((SCDLKeywordLabel) object);
        }
        return object instanceof SCDLLabel ? forLabel((SCDLLabel) object) : null;
    }

    public abstract T forLabel(SCDLLabel label);

    public abstract T forId(SCDLIdLabel label);

    public abstract T forWeight(SCDLWeightLabel label);

    public abstract T forKeyword(SCDLKeywordLabel label);
}
