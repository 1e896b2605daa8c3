package app.syvatec.view;

import java.awt.event.ActionEvent;

import net.astah.golf.control.ActionTarget;
import net.astah.golf.control.LinkAction;

public class LinkActionHandler
    implements ActionTarget {
    private LabelPresenter presenter;

    public LinkActionHandler(LabelPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Runs a link action for the data's link text; nothing happens when no text is found.
     */
    public void performAction(Object data) {
        String linkText = getActionText(data);

        if (linkText == null) {
            return;
        }

        new LinkAction(linkText).actionPerformed(new ActionEvent(this,
                                                                     ActionEvent.ACTION_PERFORMED,
                                                                     linkText));
    }

    /**
     * Returns null for any data, so performAction currently always returns early.
     */
    private String getActionText(Object data) {
        return null;
    }

}
