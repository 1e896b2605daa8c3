/*
 * Receives the choice the user picks, which FigureView.choose passes on.
 */
package app.syvatec.view;

public interface ChoiceSelectionListener {
    void onSelect(ChoiceItem choice);
}
