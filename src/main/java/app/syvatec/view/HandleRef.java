/*
 * Anything with bounds that PresenterBase.findHandle can test for intersection.
 */
package app.syvatec.view;

import net.astah.golf.geom2D.Rectangle;

public interface HandleRef {
    Rectangle getBounds();
}
