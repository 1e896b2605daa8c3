/*
 * A field that accepts content assist, given as a choice factory, a trigger key, a range provider,
 * activation characters and a selection listener.
 */
package app.syvatec.view;

import javax.swing.KeyStroke;

public interface ContentAssistField {
    void installContentAssist(ChoiceFactory factory, KeyStroke trigger, CompletionProviderBase rangeProvider,
                              char[] activationChars, ChoiceSelectionListener listener);
}
