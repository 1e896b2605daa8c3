package app.syvatec.view;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.astah.dd.dc.Bounds;
import net.astah.golf.geom2D.Rectangle;
import net.astah.jomt.jview.ViewItem;
import net.astah.notation.Shape;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

/**
 * Base of the presenters: it keeps the model, the parent presenter and the figures shown for the
 * model. The host calls create() after setParent, and onRemove() when the model leaves the view.
 */
public abstract class PresenterBase<M extends Notifier, C> implements ParentPresenter, ViewItem, Cloneable {
    private final M model;
    private Presenter owner;
    private List<Presenter> presenters = new ArrayList<>();
    private Figure primaryFigure;
    private boolean active;
    private int zOrder;
    protected int canvasKind;

    /**
     * Touch notifications, which set a feature to the value it already has, are ignored, so no-op
     * sets cause no update.
     */
    private final Adapter modelListener = new AdapterImpl() {
        @Override
        public void notifyChanged(Notification notification) {
            if (!notification.isTouch()) {
                PresenterBase.this.notifyChanged((Notifier) notification.getNotifier(), notification.getFeature());
            }
        }
    };

    public PresenterBase(M model) {
        this.model = model;
    }

    /**
     * onCreate runs first, so the presenter is listening and registered before the first update
     * applies the bounds.
     */
    public void create() {
        onCreate();
        update();
    }

    /** Listens to the model and registers this presenter as a view of it. */
    protected void onCreate() {
        model.eAdapters().add(modelListener);
        ElementViews.register(model, this);
    }

    public void onRemove() {
        // Removes the same adapter instance that onCreate added, so this undoes onCreate.
        model.eAdapters().remove(modelListener);
        ElementViews.unregister(model, this);
    }

    public void notifyChanged(Notifier notifier, Object feature) {
        update();
    }

    protected void update() {
        // Only a Shape with bounds moves the figure. Any other model, or a shape without bounds,
        // leaves the figure as it was.
        if (model instanceof Shape && ((Shape) model).getBounds() != null) {
            applyBounds(((Shape) model).getBounds());
        }
    }

    protected void applyBounds(Bounds bounds) {
        // Does nothing until a primary figure is set, and again after reset.
        if (primaryFigure != null) {
            primaryFigure.setBounds(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
        }
    }

    protected abstract List<? extends C> getChildren();

    /** The presenters of the children that are of the type. */
    protected <T> List<T> findChildren(Class<T> type) {
        // A child with several presenters contributes every one of the type; a child with none
        // contributes nothing. The order follows getChildren.
        return getChildren().stream().flatMap(child -> ElementViews.viewsOf(child).stream())
            .filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    /** The figure when its bounds intersect the rectangle, else null. */
    protected HandleRef findHandle(HandleRef figure, Rectangle bounds) {
        // Rectangle2D.intersects ignores edges that only touch, and an empty rectangle never
        // intersects anything.
        return figure.getBounds().intersects(bounds) ? figure : null;
    }

    @Override
    public ParentPresenter getParentPresenter() {
        return owner instanceof ParentPresenter ? (ParentPresenter) owner : null;
    }

    /** A shallow copy that keeps the parent and has no figures; null when none can be made. */
    @Override
    public Presenter copyWithParent() {
        // Object.clone is shallow: the model, owner, primary figure, active state and z-order are
        // shared or copied.
        try {
            PresenterBase<?, ?> copy = (PresenterBase<?, ?>) clone();
            // A fresh list, so figures added to the copy do not reach this presenter's list.
            copy.presenters = new ArrayList<>();
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void activate() {
        setActive(true);
    }

    /** Drops the figures and the active state. */
    public void reset() {
        // The model listener, view registration, owner and z-order are kept; only the figures and
        // the active state are dropped.
        presenters.clear();
        primaryFigure = null;
        active = false;
    }

    protected void addFigure(Presenter figure) {
        presenters.add(figure);
    }

    protected void setPrimaryFigure(Figure figure) {
        primaryFigure = figure;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Presenter> getPresenters() { return presenters; }
    public Figure getPrimaryFigure() { return primaryFigure; }
    @Override
    public M getNotifier() { return model; }
    @Override
    public Object getModel() { return model; }
    public Presenter getOwner() { return owner; }
    @Override
    public void setParent(Presenter parent) { this.owner = parent; }
    public boolean isActive() { return active; }
    @Override
    public void setActive(boolean active) { this.active = active; }
    public int getZOrder() { return zOrder; }
    public void setZOrder(int zOrder) { this.zOrder = zOrder; }
}
