/*
 * Base for shapes drawn as one container body figure; subclasses supply the style through
 * setupStyle and extra figures through setupExtra. onCreate builds the body, runs setupExtra, then
 * records whether the shape holds nested shapes. update forces the body visible, filled and
 * bordered before the subclass style is applied, so that style runs last.
 */
package app.syvatec.view;

import com.google.common.base.Objects;

import net.astah.dd.dc.Bounds;
import net.astah.golf.geom2D.Rectangle;
import net.astah.scdl.notation.SCDLLabel;
import net.astah.scdl.notation.SCDLShape;

import org.eclipse.emf.common.util.EList;

public abstract class ShapePresenter
    extends WeightShapeEditPart<SCDLShape> {

    protected Figure bodyFigure;

    public ShapePresenter(SCDLShape shape) {
        super(shape);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setupFigures();
        // The nested-shape flag is set on bodyFigure, so it is computed only after the figures
        // exist.
        updateLayoutFlag();
    }

    protected void setupFigures() {
        createBodyFigure();
        setupExtra();
    }

    protected void createBodyFigure() {
        if (bodyFigure == null) {
            bodyFigure = new Figure();
            bodyFigure.setContainer(true);
            bodyFigure.setFlags(4 | 1);
            bodyFigure.setFocusable(true);
            bodyFigure.setModel(getNotifier());
            bodyFigure.attach(bodyFigure);
            bodyFigure.setSelectionMode((byte) 3);
            setPrimaryFigure(bodyFigure);
            addFigure(bodyFigure);
        }
    }

    protected void setupExtra() {
    }

    @Override
    public void update() {
        super.update();
        updateFigure();
        setupStyle();
    }

    protected void updateFigure() {
        bodyFigure.setVisible(true);
        bodyFigure.setFilled(true);
        bodyFigure.setBorderVisible(true);
    }

    protected void updateLayoutFlag() {
        // Guava's Objects.equal treats two null lists as equal, so a child whose semantic list is
        // null counts as nested only when this shape's list is not null.
        EList semanticElements = getNotifier().getSemanticElements();
        // true when a child shape (other than a label) refers to other model elements
        bodyFigure
            .setHasNestedShapes(getChildren().stream()
                .anyMatch(p -> p instanceof SCDLShape
                    && !(p instanceof SCDLLabel)
                    && !Objects.equal(p.getSemanticElements(), semanticElements)));
    }

    protected void refreshFigure() {
        EditPolicyUtil.applyStyle(bodyFigure,
                                               getNotifier(),
                                               2);
    }

    protected abstract void setupStyle();

    @Override
    protected void applyBounds(Bounds bounds) {
        // The body figure takes the bounds unchanged.
        applyFigureBounds(bounds);
    }

    protected void applyFigureBounds(Bounds bounds) {
        bodyFigure
            .setBounds(bounds.getX(),
               bounds.getY(),
               bounds.getWidth(),
               bounds.getHeight());
    }

    @Override
    public void setZOrder(int zorder) {
        super.setZOrder(zorder);
        bodyFigure.setZOrder(zorder);
        bodyFigure.invalidate();
    }

    protected HandleRef getHandle(Rectangle bounds) {
        return super.findHandle(
            bodyFigure, bounds);
    }

    @Override
    public void activate() {
        bodyFigure.setActive(true);
    }
}
