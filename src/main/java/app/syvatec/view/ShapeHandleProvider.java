/*
 * Providers that also make a handle from a start point and an index.
 */
package app.syvatec.view;

import net.astah.golf.geom2D.Point;

public interface ShapeHandleProvider extends HandleProvider {
    Handle createHandle(Point startPoint, int index);
}
