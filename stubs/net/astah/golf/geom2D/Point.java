// Stand-in for the host's canvas point.
package net.astah.golf.geom2D;

import java.awt.geom.Point2D;

public class Point extends Point2D.Double {
    public Point(double x, double y) {
        super(x, y);
    }
}
