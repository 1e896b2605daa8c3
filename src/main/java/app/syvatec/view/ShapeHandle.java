package app.syvatec.view;

import net.astah.dd.dc.Bounds;
import net.astah.golf.geom2D.Point;
import net.astah.notation.Shape;

/**
 * Shape handle that accepts any new bounds for the shape.
 */
public class ShapeHandle extends ShapeHandleBase {

    public ShapeHandle(ShapeHandleFactory created, Point startPoint) {
        super(created, startPoint);
    }

    public ShapeHandle(
        ShapeHandleFactory created,
        Point startPoint, int index) {
        super(created, startPoint, index);
    }

    protected boolean acceptsBounds(Shape shape, Bounds bounds) {
        return true;
    }
}
