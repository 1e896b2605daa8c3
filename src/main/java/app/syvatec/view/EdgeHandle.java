/*
 * On release, the handle checks the target with the edge presenter, then sets the edge's source or
 * target with a SetCommand. It runs that command on the stack of the edge's editing domain, so the
 * change goes through the stack like any other command.
 */
package app.syvatec.view;

import net.astah.dd.di.DiagramElement;
import net.astah.golf.geom2D.Point;
import net.astah.scdl.SCDLPackage;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Reconnects the start or the end of an edge to the element it is released over.
 */
public class EdgeHandle implements Handle {
    public enum Kind {
        START, END
    }

    private final EdgePresenterBase<?, ?> presenter;
    private final Kind kind;

    /**
     * The location is not kept; release uses only the presenter, the end kind and its target.
     */
    public EdgeHandle(EdgePresenterBase<?, ?> presenter, Point location, Kind kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public boolean release(Point location, DiagramElement target) {
        if (target == null || !presenter.acceptsElement(target)) {
            return false;
        }
        EObject edge = (EObject) presenter.getNotifier();
        // The edge must lie in a resource of an editing domain, which this lookup finds through
        // the resource set.
        EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(edge);
        Command command = SetCommand.create(domain, edge,
            kind == Kind.START ? SCDLPackage.Literals.EDGE__SOURCE : SCDLPackage.Literals.EDGE__TARGET, target);
        domain.getCommandStack().execute(command);
        return true;
    }
}
