// Stand-in for the host's related view provider.
package net.astah.jomt.jview;

import java.util.Collection;

import app.syvatec.view.ParentPresenter;

public abstract class RelatedViewProvider {
    private final ParentPresenter presenter;

    public RelatedViewProvider(ParentPresenter presenter) {
        this.presenter = presenter;
    }

    public ParentPresenter getPresenter() {
        return presenter;
    }

    public abstract Collection<ViewItem> getViewAdapters();
}
