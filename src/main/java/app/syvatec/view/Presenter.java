package app.syvatec.view;

/**
 * Anything the canvas shows for a model: a presenter or one of its figures.
 */
public interface Presenter {
    Object getModel();

    void setActive(boolean active);

    /**
     * PresenterBase stores this as its owner; getParentPresenter returns it only when it is a
     * ParentPresenter.
     */
    void setParent(Presenter parent);
}
