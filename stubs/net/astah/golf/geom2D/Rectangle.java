// Stand-in for the host's canvas rectangle.
package net.astah.golf.geom2D;

import java.awt.geom.Rectangle2D;

public class Rectangle extends Rectangle2D.Double {
    public Rectangle(double x, double y, double width, double height) {
        super(x, y, width, height);
    }

    /** Edges included. */
    public boolean contains(Point p) {
        return p.x >= x && p.x <= x + width && p.y >= y && p.y <= y + height;
    }
}
