/*
 * Finds the part of the text that a completion replaces, from the text, the caret and selectAll.
 */
package app.syvatec.view;

public abstract class CompletionProviderBase {
    protected abstract CompletionRange createRange(String text, int caret, boolean selectAll);
}
