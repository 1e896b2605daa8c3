/*
 * Presenters that also make a selection handle from a drag's start point.
 */
package app.syvatec.view;

import net.astah.golf.geom2D.Point;

public interface HandleProvider extends ShapeHandleFactory {
    Handle createSelectionHandle(Point startPoint);
}
