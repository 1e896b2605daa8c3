/*
 * Presenters that offer a handle at an edge end given by a location.
 */
package app.syvatec.view;

import net.astah.golf.geom2D.Point;

public interface EdgeHandleProvider extends HandleProvider {
    Handle createEndHandle(Point location);
}
