/*
 * An edge presenter for system boundaries: it changes the base line style, always offers end
 * handles and also accepts SCDLSystemBoundaryShape elements.
 */
package app.syvatec.view;

import net.astah.dd.di.DiagramElement;
import net.astah.golf.geom2D.Point;
import net.astah.scdl.notation.SCDLEdge;
import net.astah.scdl.notation.SCDLSystemBoundaryShape;

public class SystemBoundaryEdgePresenter extends EdgePresenter
    implements HandleProvider, EdgeHandleProvider {

    public SystemBoundaryEdgePresenter(SCDLEdge edge) {
        super(edge);
    }

    @Override
    protected EdgePresenterBase.EdgeStyle createEdgeStyle() {
        EdgePresenterBase.EdgeStyle style = super.createEdgeStyle();
        // A null base style is returned unchanged.
        if (style != null) {
            style.setLineStyle((byte) 1, 5);
        }
        return style;
    }

    @Override
    public Handle createSelectionHandle(Point location) {
        return new EdgeHandle(this, location, EdgeHandle.Kind.START);
    }

    @Override
    public Handle createEndHandle(Point location) {
        // The end handle is created at any location, including next to the path's end points of an
        // inactive edge.
        return new EdgeHandle(this, location, EdgeHandle.Kind.END);
    }

    @Override
    protected boolean acceptsElement(DiagramElement element) {
        if (element instanceof SCDLSystemBoundaryShape) {
            return true;
        } else {
            return super.acceptsElement(element);
        }
    }

}
