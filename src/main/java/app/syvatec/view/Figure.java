/*
 * Holds a figure's values and nothing more: each setter stores its argument and each getter
 * returns it, with no painting, layout or range checks, so negative sizes and any flag value are
 * kept as given. It is itself a Presenter and a HandleRef, so a figure can be attached to another
 * figure and can take a parent and an active state like a presenter. invalidate only raises a flag
 * that no method here clears.
 */
package app.syvatec.view;

import java.util.ArrayList;
import java.util.List;

import net.astah.golf.geom2D.Rectangle;

/**
 * The state of one figure that the host's canvas paints.
 */
public class Figure implements Presenter, HandleRef {
    /**
     * Fixed at construction; the no-argument constructor gives 0.
     */
    private final int canvasKind;
    /**
     * Holds the attached presenters in attach order, duplicates kept. Nothing removes them, and
     * getAttached hands out this same list, so changes made through it reach the figure.
     */
    private final List<Presenter> attached = new ArrayList<>();
    private Object model;
    private Presenter parent;
    private int flags;
    private boolean focusable;
    private float cornerRadius;
    private int selectionMode;
    private int alignment;
    private int style;
    private double x;
    private double y;
    private double width;
    private double height;
    private int zOrder;
    private boolean active;
    private boolean container;
    /**
     * The only flag that starts true; every other field starts at zero, false or null.
     */
    private boolean visible = true;
    private boolean filled;
    private boolean borderVisible;
    private boolean hasNestedShapes;
    private boolean invalid;
    private int lineWidth;
    private ColorPaint linePaint;
    private ColorPaint fillPaint;

    public Figure() {
        this(0);
    }

    public Figure(int canvasKind) {
        this.canvasKind = canvasKind;
    }

    /** Attaches a presenter or figure that follows this one. */
    public void attach(Presenter presenter) {
        attached.add(presenter);
    }

    /** Marks the figure for repaint. */
    public void invalidate() {
        // No method resets this flag, so a figure stays marked once it is invalidated.
        invalid = true;
    }

    /**
     * Stored as given, with no check that width or height is positive.
     */
    public void setBounds(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public Rectangle getBounds() {
        // Returns a new Rectangle on each call, so changing the result does not move the figure.
        return new Rectangle(x, y, width, height);
    }

    public int getCanvasKind() { return canvasKind; }
    public List<Presenter> getAttached() { return attached; }
    public boolean isInvalid() { return invalid; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getWidth() { return width; }
    public double getHeight() { return height; }
    @Override
    public Object getModel() { return model; }
    public void setModel(Object model) { this.model = model; }
    public Presenter getParent() { return parent; }
    @Override
    public void setParent(Presenter parent) { this.parent = parent; }
    public int getFlags() { return flags; }
    public void setFlags(int flags) { this.flags = flags; }
    public boolean isFocusable() { return focusable; }
    public void setFocusable(boolean focusable) { this.focusable = focusable; }
    public float getCornerRadius() { return cornerRadius; }
    public void setCornerRadius(float cornerRadius) { this.cornerRadius = cornerRadius; }
    public int getSelectionMode() { return selectionMode; }
    public void setSelectionMode(int selectionMode) { this.selectionMode = selectionMode; }
    public int getAlignment() { return alignment; }
    public void setAlignment(int alignment) { this.alignment = alignment; }
    public int getStyle() { return style; }
    public void setStyle(int style) { this.style = style; }
    public int getZOrder() { return zOrder; }
    public void setZOrder(int zOrder) { this.zOrder = zOrder; }
    public boolean isActive() { return active; }
    @Override
    public void setActive(boolean active) { this.active = active; }
    public boolean isContainer() { return container; }
    public void setContainer(boolean container) { this.container = container; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isFilled() { return filled; }
    public void setFilled(boolean filled) { this.filled = filled; }
    public boolean isBorderVisible() { return borderVisible; }
    public void setBorderVisible(boolean borderVisible) { this.borderVisible = borderVisible; }
    public boolean hasNestedShapes() { return hasNestedShapes; }
    public void setHasNestedShapes(boolean hasNestedShapes) { this.hasNestedShapes = hasNestedShapes; }
    public int getLineWidth() { return lineWidth; }
    public void setLineWidth(int lineWidth) { this.lineWidth = lineWidth; }
    public ColorPaint getLinePaint() { return linePaint; }
    public void setLinePaint(ColorPaint linePaint) { this.linePaint = linePaint; }
    public ColorPaint getFillPaint() { return fillPaint; }
    public void setFillPaint(ColorPaint fillPaint) { this.fillPaint = fillPaint; }
}
