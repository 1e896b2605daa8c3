/*
 * Edge presenters create one PathFigure in onCreate, after the base creation, and on each update,
 * after the base update, copy the edge's waypoints into it in order. The figure stays null until
 * onCreate, which updateState and hasActiveState check for. createEdgeStyle lets subclasses change
 * the path's style, and acceptsElement lets them change which elements an edge end may go on;
 * EdgeHandle asks acceptsElement on release.
 */
package app.syvatec.view;

import net.astah.dd.di.DiagramElement;
import net.astah.dd.di.Edge;
import net.astah.golf.geom2D.Point;
import net.astah.scdl.SCDLModelElement;

import org.eclipse.emf.common.notify.Notifier;

/**
 * Base of the edge presenters: one path figure through the edge's waypoints.
 */
public abstract class EdgePresenterBase<M extends Notifier, C> extends PresenterBase<M, C> {
    private PathFigure pathFigure;

    public EdgePresenterBase(M model) {
        super(model);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        pathFigure = new PathFigure(createEdgeStyle());
        pathFigure.setModel(getNotifier());
        pathFigure.attach(this);
        addFigure(pathFigure);
    }

    @Override
    protected void update() {
        super.update();
        // update relies on onCreate having run, because pathFigure is null before it.
        pathFigure.setPoints(((Edge) getNotifier()).getWaypoints().toArray(new Point[0]));
    }

    protected EdgeStyle createEdgeStyle() {
        return new EdgeStyle();
    }

    /** An edge end may be put on an element that has a model element. */
    protected boolean acceptsElement(DiagramElement element) {
        return RequirementUtil.hasModelElement(element, SCDLModelElement.class);
    }

    public void updateState(ModelState state) {
        if (pathFigure != null) {
            pathFigure.setActive(state.isActive());
        }
    }

    protected boolean hasActiveState() {
        return pathFigure != null;
    }

    /**
     * The line style and the dash are set together, and both start at zero.
     */
    public static class EdgeStyle {
        private byte lineStyle;
        private int dash;

        public void setLineStyle(byte style, int dash) {
            this.lineStyle = style;
            this.dash = dash;
        }

        public byte getLineStyle() { return lineStyle; }
        public int getDash() { return dash; }
    }
}
