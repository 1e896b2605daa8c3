// Stand-in for the host's link action: the host would open the link; this prints it.
package net.astah.golf.control;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class LinkAction extends AbstractAction {
    private final String link;

    public LinkAction(String link) {
        this.link = link;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        System.out.println("open link " + link);
    }
}
