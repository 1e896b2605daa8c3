// Stand-in for the host's diagram edge.
package net.astah.dd.di;

import net.astah.golf.geom2D.Point;
import net.astah.scdl.SCDLPackage;

import org.eclipse.emf.common.util.EList;

public interface Edge extends DiagramElement {
    default DiagramElement getSource() {
        return SCDLPackage.get(this, "source");
    }

    default DiagramElement getTarget() {
        return SCDLPackage.get(this, "target");
    }

    default EList<Point> getWaypoints() {
        return SCDLPackage.get(this, "waypoints");
    }
}
