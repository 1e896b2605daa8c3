/*
 * Turns action data into a link action: a non-empty String is run as a LinkAction, and any other
 * data is ignored.
 */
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

    public void performAction(Object data) {
        String linkText = getActionText(data);

        if (linkText == null) {
            return;
        }

        // The link text is used both to build the LinkAction and as the event's command string,
        // with this handler as the event source.
        new LinkAction(linkText).actionPerformed(new ActionEvent(this,
                                                                     ActionEvent.ACTION_PERFORMED,
                                                                     linkText));
    }

    /**
     * A non-empty String data is the link text; anything else has none.
     */
    private String getActionText(Object data) {
        return data instanceof String && !((String) data).isEmpty() ? (String) data : null;
    }

}
