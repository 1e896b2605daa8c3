/*
 * Draws a container shape as two figures, a non-focusable body and a focusable icon attached to
 * it, and keeps their style, bounds and stacking in step with the SCDLShape. onCreate builds the
 * body before the icon because the icon is attached to the body. update reapplies fill and line
 * paints and the icon's line width from the StyleProvider adapter. applyBounds gives both figures
 * the same rectangle, and handle creation and hit testing go through the body figure.
 */
package app.syvatec.view;

import com.google.common.collect.Iterables;

import java.awt.Color;

import net.astah.dd.dc.Bounds;
import net.astah.emf.edit.provider.swing.ColorProvider;
import net.astah.golf.geom2D.Point;
import net.astah.golf.geom2D.Rectangle;
import net.astah.golf.widget.PaintCache;
import net.astah.scdl.notation.SCDLShape;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.URI;

public class ContainerShapePresenter extends WeightShapeEditPart<SCDLShape>
    implements HandleProvider, ShapeHandleProvider {
    /**
     * Fixed codes handed to the figures when they are created and on every style update.
     */
    final static byte SHAPE_TYPE = 1;
    final static byte ICON_SELECTION_MODE = 2;
    final static byte LINE_STYLE = 2;
    final static byte ICON_STYLE = 7;
    final static byte ALIGNMENT = 2;

    /**
     * Both figures stay null until onCreate and are created at most once, since each create method
     * checks for null first.
     */
    protected IconFigure iconFigure;
    protected Figure bodyFigure;

    public ContainerShapePresenter(SCDLShape shape) {
        super(shape);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setupFigures();
    }

    private void setupFigures() {
        // Order matters: createIconFigure attaches the icon to bodyFigure, which must already
        // exist.
        createBodyFigure();
        createIconFigure();
    }

    private void createBodyFigure() {
        if (bodyFigure == null) {
            bodyFigure = new Figure();
            bodyFigure.setFlags(4 | 1);
            bodyFigure.setModel(getNotifier());
            bodyFigure.setFocusable(false);
            bodyFigure.setCornerRadius(0f);
            bodyFigure.setSelectionMode((byte) 1);
            bodyFigure.attach(bodyFigure);
            bodyFigure.attach(this);
            setPrimaryFigure(bodyFigure);
            addFigure(bodyFigure);
        }
    }

    private void createIconFigure() {
        if (iconFigure == null) {
            iconFigure = new IconFigure();
            iconFigure.setModel(getNotifier());
            iconFigure.setShapeType(SHAPE_TYPE);
            iconFigure.setFocusable(true);
            iconFigure.setSelectionMode(ICON_SELECTION_MODE);
            bodyFigure.attach(iconFigure);
            addFigure(iconFigure);
        }
    }

    @Override
    protected void update() {
        super.update();
        // Fill and line paints, then the icon's line width, are recomputed from the StyleProvider
        // values on every update.
        setupStyle();
        refreshIcon();
    }

    protected void refreshIcon() {
        Notifier model = getNotifier();
        StyleProvider provider =
            (StyleProvider) AdapterFactoryUtil.adapt(model, StyleProvider.class);
        Object width = provider.getValue(model, StyleProvider.StyleKey.LINE_WIDTH);
        // A numeric LINE_WIDTH is truncated to an int, so 2.7 becomes 2; a missing or non-numeric
        // value falls back to width 1.
        if (width instanceof Number) {
            iconFigure.setLineWidth(((Number) width).intValue());
        } else {
            iconFigure.setLineWidth(1);
        }
    }

    public void setupStyle() {
        Notifier model = getNotifier();
        StyleProvider provider =
            (StyleProvider) AdapterFactoryUtil.adapt(model, StyleProvider.class);
        URI uri = (URI) provider.getValue(model, StyleProvider.StyleKey.FILL_COLOR);
        // A FILL_COLOR URI is resolved to a color through ColorProvider; without one the icon is
        // filled pink from the shared PaintCache.
        if (uri != null) {
            iconFigure.setFillPaint(new ColorPaint(new ColorProvider(null, null).getColor(uri)));
        } else {
            iconFigure
                .setFillPaint(PaintCache.getInstance().getPaint(Color.PINK));
        }

        uri = (URI) provider.getValue(model, StyleProvider.StyleKey.LINE_COLOR);
        // Without a LINE_COLOR URI the icon's line paint is not set, and the LINE_STYLE code is
        // applied instead.
        if (uri != null) {
            iconFigure.setLinePaint(new ColorPaint(new ColorProvider(null, null).getColor(uri)));
        } else {
            iconFigure.setStyle(LINE_STYLE);
        }

        // Alignment and icon style are fixed values, reapplied on each call.
        bodyFigure.setAlignment(ALIGNMENT);
        iconFigure.setIconStyle(ICON_STYLE);
    }

    protected ParentPresenter findLabelPresenter() {
        // The first LabelPresenter child, or null when the shape has none.
        return Iterables.getFirst(findChildren(LabelPresenter.class), null);
    }

    @Override
    protected void applyBounds(Bounds bounds) {
        super.applyBounds(bounds);
        // Body and icon receive the same x, y, width and height, so the icon spans the whole shape
        // bounds.
        applyFigureBounds(bounds);
    }

    private void applyFigureBounds(Bounds bounds) {
        bodyFigure
            .setBounds(bounds.getX(),
               bounds.getY(),
               bounds.getWidth(),
               bounds.getHeight());
        iconFigure
            .setIconBounds(bounds.getX(),
               bounds.getY(),
               bounds.getWidth(),
               bounds.getHeight());
    }

    protected HandleRef getHandle(Rectangle bounds) {
        // Handle hit testing uses the body figure only.
        return super.findHandle(
            bodyFigure, bounds);
    }

    @Override
    public void setZOrder(int zorder) {
        super.setZOrder(zorder);
        // The body is kept one step below the icon: zorder 10 puts the icon at 10 and the body at
        // 9.
        iconFigure.setZOrder(zorder);
        bodyFigure.setZOrder(zorder - 1);
    }

    @Override
    public void setActive(boolean active) {
        // The body figure is activated before the presenter's own state changes.
        bodyFigure.setActive(active);
        super.setActive(active);
    }

    @Override
    public Handle createSelectionHandle(Point startPoint) {
        return new ShapeHandleBase(this, startPoint);
    }

    /**
     * Unlike the selection handle, which has no index, this passes the index of the handle being
     * created.
     */
    public Handle createHandle(Point startPoint, int index) {
        return new ShapeHandleBase(this, startPoint, index);
    }
}
