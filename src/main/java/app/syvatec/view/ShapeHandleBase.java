/*
 * A drag handle that, on release, turns the distance from its start point into new bounds for the
 * factory's shape. It writes them as an EMF SetCommand on the shape's editing domain command
 * stack, so the change goes through the stack like other edits. The two-argument constructor moves
 * the shape; the constructor with an index resizes it.
 */
package app.syvatec.view;

import net.astah.dd.dc.Bounds;
import net.astah.dd.di.DiagramElement;
import net.astah.golf.geom2D.Point;
import net.astah.notation.Shape;
import net.astah.scdl.SCDLPackage;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Moves a shape by the drag, or with an index resizes it from its bottom-right corner.
 */
public class ShapeHandleBase implements Handle {
    private final ShapeHandleFactory factory;
    private final Point start;
    private final boolean resize;

    public ShapeHandleBase(ShapeHandleFactory factory, Point start) {
        this.factory = factory;
        this.start = start;
        this.resize = false;
    }

    public ShapeHandleBase(ShapeHandleFactory factory, Point start, int index) {
        this.factory = factory;
        this.start = start;
        this.resize = true;
    }

    @Override
    public boolean release(Point location, DiagramElement target) {
        // The factory's notifier must be a Shape with bounds already set, or the cast or the reads
        // of old fail.
        Shape shape = (Shape) factory.getNotifier();
        Bounds old = shape.getBounds();
        // Start (20,20) and release (50,40) give dx 30 and dy 20.
        double dx = location.x - start.x;
        double dy = location.y - start.y;
        // A move keeps the size: (10,10,120,90) becomes (40,30,120,90). A resize keeps the corner:
        // from (160,120) to (40,100), a width of 120 and a height of 90 become 0 and 70.
        Bounds bounds = resize ? new Bounds(old.getX(), old.getY(), old.getWidth() + dx, old.getHeight() + dy)
            : new Bounds(old.getX() + dx, old.getY() + dy, old.getWidth(), old.getHeight());
        // Refused bounds leave the model untouched, and the caller gets false.
        if (!acceptsBounds(shape, bounds)) {
            return false;
        }
        EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(shape);
        Command command = SetCommand.create(domain, shape, SCDLPackage.Literals.SHAPE__BOUNDS, bounds);
        domain.getCommandStack().execute(command);
        return true;
    }

    /** Only a positive width and height. */
    protected boolean acceptsBounds(Shape shape, Bounds bounds) {
        return bounds.getWidth() > 0 && bounds.getHeight() > 0;
    }
}
