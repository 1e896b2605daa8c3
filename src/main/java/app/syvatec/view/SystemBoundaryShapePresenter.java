/*
 * Presenter for system boundary shapes. Its style setup does nothing more than refresh its figure.
 */
package app.syvatec.view;

import net.astah.scdl.notation.SCDLSystemBoundaryShape;

public class SystemBoundaryShapePresenter extends ShapePresenter {
    public SystemBoundaryShapePresenter(SCDLSystemBoundaryShape shape) {
        super(shape);
    }

    @Override
    protected void setupStyle() {
        refreshFigure();
    }
}
