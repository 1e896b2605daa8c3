/*
 * Supplies the completion choices for a typed word and a completion style.
 */
package app.syvatec.view;

import java.util.List;

public interface ChoiceContentProvider {
    List<ChoiceItem> getChoices(String word, CompletionStyle style);
}
