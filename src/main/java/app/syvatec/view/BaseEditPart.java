/*
 * Adds nothing to PresenterBase; it passes the model to the base constructor unchanged.
 */
package app.syvatec.view;

import org.eclipse.emf.common.notify.Notifier;

public abstract class BaseEditPart<M extends Notifier, C> extends PresenterBase<M, C> {
    public BaseEditPart(M model) {
        super(model);
    }
}
