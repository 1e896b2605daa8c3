// Stand-in for the host's diagram bounds value.
package net.astah.dd.dc;

import java.awt.geom.Rectangle2D;

public class Bounds extends Rectangle2D.Double {
    public Bounds(double x, double y, double width, double height) {
        super(x, y, width, height);
    }
}
