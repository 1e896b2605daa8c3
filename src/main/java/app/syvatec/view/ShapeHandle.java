/*
 * A shape handle that accepts any bounds for any shape; its constructors pass straight through to
 * ShapeHandleBase.
 */
package app.syvatec.view;

import net.astah.dd.dc.Bounds;
import net.astah.golf.geom2D.Point;
import net.astah.notation.Shape;

public class ShapeHandle extends ShapeHandleBase {

    public ShapeHandle(ShapeHandleFactory factory, Point startPoint) {
        super(factory, startPoint);
    }

    public ShapeHandle(
        ShapeHandleFactory factory,
        Point startPoint, int index) {
        super(factory, startPoint, index);
    }

    protected boolean acceptsBounds(Shape shape, Bounds bounds) {
        return true;
    }
}
