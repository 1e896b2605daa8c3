/*
 * Presents an SCDL diagram together with a frame figure that encloses all its owned elements. The
 * frame is built in the constructor and rebuilt by reset. It is sized by BoundsCalculator over the
 * owned elements and shown or hidden according to a preference. Its position and size are exposed
 * through getX, getY, getWidth and getHeight, while dragging and locked are flags kept for
 * callers.
 */
package app.syvatec.view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.astah.dd.dc.Bounds;
import net.astah.dd.di.DiagramElement;
import net.astah.scdl.notation.SCDLDiagram;
import net.astah.scdl.notation.SCDLDiagramElement;

import org.eclipse.emf.common.notify.Notifier;

public class DiagramPresenter extends PresenterBase<SCDLDiagram, SCDLDiagramElement> implements ShapeSource {

    private Figure frame;
    private boolean dragging;
    private boolean locked;

    public DiagramPresenter(SCDLDiagram diagram) {
        super(diagram);
        // computeBounds is called from the constructor, so an override runs before any subclass
        // fields are initialized.
        initFigure();
    }

    private void initFigure() {
        frame = new Figure(canvasKind);
        frame.setStyle((byte) 6);
        frame.setFocusable(false);
        frame.setZOrder(Integer.MAX_VALUE);
        frame.setBorderVisible(false);
        // The bounds cover all owned elements, which are copied into a new list of DiagramElement
        // before being passed on.
        Bounds bounds = computeBounds(new ArrayList<>(getChildren()));
        frame.setBounds(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
        // Without a preference registry the frame keeps the visibility it had after construction.
        if (PreferenceRegistry.instance != null) {
            frame.setVisible(PreferenceRegistry.instance.getBoolean("basic.diagram_frame_visibility"));
        }
    }

    protected Bounds computeBounds(List<DiagramElement> children) {
        BoundsCalculator calculator = new BoundsCalculator();
        return calculator.compute(children, true);
    }

    public void notifyChanged(Notifier notifier, Object feature) {

    }

    public boolean hasFrame() {
        return frame != null;
    }

    public double getX() {
        return frame.getX();
    }

    public double getY() {
        return frame.getY();
    }

    public double getWidth() {
        return frame.getWidth();
    }

    public double getHeight() {
        return frame.getHeight();
    }

    public boolean isDragging() {
        return dragging;
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public Presenter getFrame() {
        return frame;
    }

    /**
     * A missing diagram yields an empty list, so bounds computation and iteration see no children.
     */
    protected List<? extends SCDLDiagramElement> getChildren() {
        SCDLDiagram diagram = getNotifier();
        if (diagram != null) {
            return diagram.getOwnedElements();
        } else {
            return Collections.emptyList();
        }
    }

    public void setSnapping(boolean snapping) {
    }

    public boolean isGridAligned() {
        return false;
    }

    @Override
    public void reset() {
        super.reset();
        // Each reset replaces the frame with a new one sized to the current children.
        initFigure();
    }

    @Override
    public SCDLDiagramElement getShape() {
        return super.getNotifier();
    }
}
