/*
 * Wraps one colour, fixed at construction, that figures use as a line or fill paint.
 */
package app.syvatec.view;

import java.awt.Color;

public class ColorPaint {
    private final Color color;

    public ColorPaint(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }
}
