/*
 * Gives a label model's text, and null for any other object, null included.
 */
package app.syvatec.view;

import net.astah.scdl.notation.SCDLLabel;

public class LabelTextProvider {
    /** A label's text, else null. */
    public static String getText(Object model) {
        return model instanceof SCDLLabel ? ((SCDLLabel) model).getText() : null;
    }
}
