/*
 * Lets a listener implement only applyChoice; onSelect forwards each picked choice to it.
 */
package app.syvatec.view;

public interface CompletionListener extends ChoiceSelectionListener {
    void applyChoice(ChoiceItem choice);

    @Override
    default void onSelect(ChoiceItem choice) {
        applyChoice(choice);
    }
}
