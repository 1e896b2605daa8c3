package app.syvatec.view;

/**
 * The style values that the host keeps for a model element.
 */
public interface StyleProvider {
    Object getValue(Object model, StyleKey key);

    enum StyleKey {
        LINE_WIDTH, LINE_COLOR, FILL_COLOR, FONT_STYLE, ALIGNMENT, PADDING, INSET
    }
}
