/*
 * Reads a model's style values through the StyleProvider that the model's adapter factory gives,
 * and sets them on figures. A number falls back to the caller's value when there is no provider or
 * the value is not a Number. A colour must be a URI, which ColorProvider turns into a paint, and
 * is null otherwise.
 */
package app.syvatec.view;

import app.syvatec.view.StyleProvider.StyleKey;
import net.astah.emf.edit.provider.swing.ColorProvider;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.URI;

/**
 * Sets the host's style values of a model on its figures; the number argument is the value used
 * when the host has none.
 */
public class EditPolicyUtil {
    public static void applyStyle(Figure figure, Notifier model, int lineWidth) {
        // Both paints are set even when the host has no value, so a missing colour replaces any
        // earlier paint with null.
        figure.setLineWidth(number(model, StyleKey.LINE_WIDTH, lineWidth));
        figure.setLinePaint(paint(model, StyleKey.LINE_COLOR));
        figure.setFillPaint(paint(model, StyleKey.FILL_COLOR));
    }

    public static void applyTextStyle(FigureView figure, Notifier model, byte fontStyle) {
        figure.setFontStyle(number(model, StyleKey.FONT_STYLE, fontStyle));
    }

    public static void applyLineStyle(Figure figure, Notifier model, byte lineWidth) {
        figure.setLineWidth(number(model, StyleKey.LINE_WIDTH, lineWidth));
        figure.setLinePaint(paint(model, StyleKey.LINE_COLOR));
    }

    /** Filled when a fill colour is given, else when the number is positive. */
    public static void applyFillStyle(TextFigure figure, Notifier model, byte filled) {
        ColorPaint paint = paint(model, StyleKey.FILL_COLOR);
        figure.setFillPaint(paint);
        // With no fill colour, filled 0 leaves the figure unfilled; filled 1 or any colour URI
        // fills it.
        figure.setFilled(paint != null || filled > 0);
    }

    public static void applyPadding(FigureView figure, Notifier model, byte padding) {
        figure.setPadding(number(model, StyleKey.PADDING, padding));
    }

    public static void applyAlignment(TextFigure figure, Notifier model, byte alignment) {
        figure.setAlignment(number(model, StyleKey.ALIGNMENT, alignment));
    }

    public static void applyInset(TextFigure figure, Notifier model, byte inset) {
        figure.setInset(number(model, StyleKey.INSET, inset));
    }

    /** Clears the paints that the apply methods set. */
    public static void releaseStyles(FigureView figure, Notifier model) {
        // Only the inner text figure's paints are cleared; the model is not read, and the view's
        // own paints stay.
        figure.textFigure.setLinePaint(null);
        figure.textFigure.setFillPaint(null);
    }

    private static Object value(Object model, StyleKey key) {
        // adapt casts the model to EObject, so a Notifier that is not an EObject throws
        // ClassCastException.
        StyleProvider provider = (StyleProvider) AdapterFactoryUtil.adapt(model, StyleProvider.class);
        return provider != null ? provider.getValue(model, key) : null;
    }

    private static int number(Object model, StyleKey key, int fallback) {
        Object value = value(model, key);
        // intValue truncates, so a value of 2.7 gives 2.
        return value instanceof Number ? ((Number) value).intValue() : fallback;
    }

    private static ColorPaint paint(Object model, StyleKey key) {
        Object uri = value(model, key);
        return uri instanceof URI ? new ColorPaint(new ColorProvider(null, null).getColor((URI) uri)) : null;
    }
}
