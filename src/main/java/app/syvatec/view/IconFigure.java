package app.syvatec.view;

import net.astah.golf.geom2D.Rectangle;

/**
 * A figure that draws an icon of a shape type in its icon bounds.
 */
public class IconFigure extends Figure {
    private int shapeType;
    private int iconStyle;
    private Rectangle iconBounds;

    /**
     * Each call stores a new Rectangle, so a rectangle returned earlier by getIconBounds keeps its
     * old values.
     */
    public void setIconBounds(double x, double y, double width, double height) {
        iconBounds = new Rectangle(x, y, width, height);
    }

    public Rectangle getIconBounds() { return iconBounds; }
    public int getShapeType() { return shapeType; }
    public void setShapeType(int shapeType) { this.shapeType = shapeType; }
    public int getIconStyle() { return iconStyle; }
    public void setIconStyle(int iconStyle) { this.iconStyle = iconStyle; }
}
