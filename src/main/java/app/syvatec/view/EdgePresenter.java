/*
 * Presents an SCDL edge, keeping its active state in step with the model and its path figures, and
 * creates the start and end handles used to edit it. createEndHandle finds the first PathFigure
 * among the presenters. While the edge is inactive, it refuses a handle near either end point of
 * that path.
 */
package app.syvatec.view;

import java.util.Collections;
import java.util.List;

import net.astah.golf.geom2D.Point;
import net.astah.golf.geom2D.Rectangle;
import net.astah.scdl.notation.SCDLDiagramElement;
import net.astah.scdl.notation.SCDLEdge;

public class EdgePresenter extends EdgePresenterBase<SCDLEdge, SCDLDiagramElement>
    implements HandleProvider, EdgeHandleProvider, ShapeSource {

    public EdgePresenter(SCDLEdge edge) {
        super(edge);
    }

    protected List<? extends SCDLDiagramElement> getChildren() {
        SCDLEdge edge = getNotifier();
        if (edge != null) {
            return edge.getOwnedElements();
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public void updateState(ModelState state) {
        super.updateState(state);

        // The active flag is synced only when the presenter has an active state, and setActive is
        // called only when the value actually changes.
        if (hasActiveState()) {
            boolean active = state.isActive();
            if (isActive() != active) {
                setActive(active);
            }
        }
    }

    @Override
    public void activate() {
        setActive(true);
        // Every PathFigure presenter is activated along with the edge before the base activation
        // runs.
        getPresenters()
            .stream()
            .filter(presenter -> presenter instanceof PathFigure)
            .forEach(presenter -> presenter.setActive(true));
        super.activate();
    }

    @Override
    public Handle createSelectionHandle(Point location) {
        return new EdgeHandle(this, location, EdgeHandle.Kind.START);
    }

    public Handle createEndHandle(Point location) {
        PathFigure path = findPathFigure();

        // no end handle on the path's end points unless the edge is active
        if ((isNear(path.getPoints()[0], location) || isNear(path.getPoints()[path.getPoints().length - 1], location)) && !isActive()) {
            return null;
        }

        return new EdgeHandle(this, location, EdgeHandle.Kind.END);
    }

    private PathFigure findPathFigure() {
        return getPresenters().stream()
            .filter(PathFigure.class::isInstance)
            .map(PathFigure.class::cast)
            .findFirst()
            .orElse(null);
    }

    /**
     * Near means inside a 10 by 10 box centred on p1. For p1 at (100, 100) the box spans 95 to 105
     * on each axis, so (103, 97) is near and (107, 100) is not.
     */
    private boolean isNear(Point p1, Point p2) {
        Rectangle rectangle = new Rectangle(p1.x - 5, p1.y - 5, 10, 10);

        return rectangle.contains(p2);
    }

    @Override
    public SCDLDiagramElement getShape() {
        return super.getNotifier();
    }
}
