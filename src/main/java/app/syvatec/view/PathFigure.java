/*
 * Holds the style and current points of an edge's drawn line.
 */
package app.syvatec.view;

import net.astah.golf.geom2D.Point;

/**
 * The line of an edge through its points.
 */
public class PathFigure extends Figure {
    private final EdgePresenterBase.EdgeStyle edgeStyle;
    /**
     * Starts as an empty array, so reading points before setPoints gives length zero, not null.
     */
    private Point[] points = new Point[0];

    public PathFigure(EdgePresenterBase.EdgeStyle edgeStyle) {
        this.edgeStyle = edgeStyle;
    }

    public EdgePresenterBase.EdgeStyle getEdgeStyle() { return edgeStyle; }
    public Point[] getPoints() { return points; }
    /**
     * Keeps the caller's array as given, so later changes to that array show here.
     */
    public void setPoints(Point[] points) { this.points = points; }
}
