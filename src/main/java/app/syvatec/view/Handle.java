package app.syvatec.view;

import net.astah.dd.di.DiagramElement;
import net.astah.golf.geom2D.Point;

/**
 * Returning false signals that the model was left unchanged, for example when ShapeHandleBase
 * refuses the new bounds.
 */
public interface Handle {
    /**
     * Called when the mouse is released at the location, over the target (null for none); true
     * when the model changed.
     */
    boolean release(Point location, DiagramElement target);
}
