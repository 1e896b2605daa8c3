/*
 * Gives the value that an editor works on for a model object.
 */
package app.syvatec.view;

public interface EditableValue {
    Object getEditableValue(Object model);
}
