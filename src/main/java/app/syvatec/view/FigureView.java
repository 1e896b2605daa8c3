/*
 * Adds to Figure a label's text and editing settings and one content assist setup.
 * installContentAssist stores the setup. showChoices asks the range provider for the part of the
 * text under the caret, then asks a fresh provider from the factory for choices matching that
 * word, and choose hands the picked choice to the listener.
 */
package app.syvatec.view;

import java.util.ArrayList;
import java.util.List;

import javax.swing.KeyStroke;

/**
 * A label's view: its text figure, text and edit state, and content assist. The host calls
 * showChoices when the trigger key is pressed and choose when the user picks a choice.
 */
public class FigureView extends Figure implements ContentAssistField {
    /**
     * Kept apart from this figure's own paints: EditPolicyUtil.releaseStyles clears only this text
     * figure's line and fill paints.
     */
    public final TextFigure textFigure = new TextFigure();
    private String text;
    private String editText;
    private boolean editable;
    /**
     * Fits to its text from the start; every other flag starts false and every number starts at
     * zero.
     */
    private boolean autoFit = true;
    private boolean multiLine;
    private int editMode;
    private boolean draggable;
    private int resizeMode;
    private int fontStyle;
    private int padding;
    private int bottomPadding;
    private ChoiceFactory choiceFactory;
    private KeyStroke trigger;
    private CompletionProviderBase rangeProvider;
    private ChoiceSelectionListener selectionListener;

    @Override
    public void installContentAssist(ChoiceFactory factory, KeyStroke trigger, CompletionProviderBase rangeProvider,
                                     char[] activationChars, ChoiceSelectionListener listener) {
        this.choiceFactory = factory;
        this.trigger = trigger;
        this.rangeProvider = rangeProvider;
        this.selectionListener = listener;
    }

    /** The choices for the word that the range provider takes from the text; none without content assist. */
    public List<ChoiceItem> showChoices(String text, int caret, boolean selectAll) {
        // A null range also yields an empty list, and then the factory is not asked.
        CompletionRange range = rangeProvider == null ? null : rangeProvider.createRange(text, caret, selectAll);
        if (range == null) {
            return new ArrayList<>();
        }
        // For example, the text "Saf" with the caret at 3 and a range from 0 to 3 gives the word
        // "Saf"; a range outside the text makes substring throw.
        String word = text.substring(range.getStart(), range.getEnd());
        // The factory makes a new provider on each call for this figure's model, which stays null
        // unless setModel was called.
        return choiceFactory.createProvider(getModel()).getChoices(word, range.getStyle());
    }

    public void choose(ChoiceItem choice) {
        // installContentAssist must have run first; until then the listener is null.
        selectionListener.onSelect(choice);
    }

    public KeyStroke getTrigger() { return trigger; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getEditText() { return editText; }
    public void setEditText(String editText) { this.editText = editText; }
    public boolean isEditable() { return editable; }
    public void setEditable(boolean editable) { this.editable = editable; }
    public boolean isAutoFit() { return autoFit; }
    public void setAutoFit(boolean autoFit) { this.autoFit = autoFit; }
    public boolean isMultiLine() { return multiLine; }
    public void setMultiLine(boolean multiLine) { this.multiLine = multiLine; }
    public int getEditMode() { return editMode; }
    public void setEditMode(int editMode) { this.editMode = editMode; }
    public boolean isDraggable() { return draggable; }
    public void setDraggable(boolean draggable) { this.draggable = draggable; }
    public int getResizeMode() { return resizeMode; }
    public void setResizeMode(int resizeMode) { this.resizeMode = resizeMode; }
    public int getFontStyle() { return fontStyle; }
    public void setFontStyle(int fontStyle) { this.fontStyle = fontStyle; }
    public int getPadding() { return padding; }
    public void setPadding(int padding) { this.padding = padding; }
    public int getBottomPadding() { return bottomPadding; }
    public void setBottomPadding(int bottomPadding) { this.bottomPadding = bottomPadding; }
}
