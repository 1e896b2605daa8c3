/*
 * Computes one box that encloses the bounds of the shapes in a list of diagram elements.
 */
package app.syvatec.view;

import java.awt.geom.Rectangle2D;
import java.util.List;

import net.astah.dd.dc.Bounds;
import net.astah.dd.di.DiagramElement;
import net.astah.notation.Shape;

public class BoundsCalculator {
    /**
     * The smallest bounds around the shapes' bounds, hidden shapes skipped when visibleOnly;
     * (0, 0, 0, 0) for none.
     */
    public Bounds compute(List<DiagramElement> elements, boolean visibleOnly) {
        Rectangle2D area = null;
        for (DiagramElement element : elements) {
            // Non-shapes and shapes without bounds are skipped, whatever visibleOnly says.
            Bounds bounds = element instanceof Shape ? ((Shape) element).getBounds() : null;
            if (bounds != null && (!visibleOnly || ((Shape) element).isVisible())) {
                // Bounds is a Rectangle2D, so the first one starts the area and createUnion widens
                // it; (10, 10, 120, 90) and (250, 10, 100, 60) give (10, 10, 340, 90).
                area = area == null ? bounds : area.createUnion(bounds);
            }
        }
        return area == null ? new Bounds(0, 0, 0, 0)
            : new Bounds(area.getX(), area.getY(), area.getWidth(), area.getHeight());
    }
}
