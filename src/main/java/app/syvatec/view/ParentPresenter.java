/*
 * A presenter that also gives its model's notifier, its parent and a copy.
 */
package app.syvatec.view;

import org.eclipse.emf.common.notify.Notifier;

public interface ParentPresenter extends Presenter {
    Notifier getNotifier();

    ParentPresenter getParentPresenter();

    Presenter copyWithParent();
}
