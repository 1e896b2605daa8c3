/*
 * Subclasses supply the full list for a style. The default filter ignores the word and returns a
 * new list holding every choice, so callers may change the result without touching the built list.
 */
package app.syvatec.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the choices, then filters them by the typed word.
 */
public abstract class ChoiceProviderBase implements ChoiceContentProvider {
    public List<ChoiceItem> getChoices(String word, CompletionStyle style) {
        return filterChoices(word, buildChoices(style));
    }

    protected abstract List<ChoiceItem> buildChoices(CompletionStyle style);

    protected List<ChoiceItem> filterChoices(String word, List<ChoiceItem> choices) {
        return new ArrayList<>(choices);
    }
}
