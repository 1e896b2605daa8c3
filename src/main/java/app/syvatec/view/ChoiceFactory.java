/*
 * Makes a choice provider for a model object; FigureView asks it again on each request.
 */
package app.syvatec.view;

public interface ChoiceFactory {
    ChoiceContentProvider createProvider(Object model);
}
