/*
 * Answers whether a diagram element's text is drawn on several lines.
 */
package app.syvatec.view;

import net.astah.dd.di.DiagramElement;

public interface Renderer {
    boolean isMultiLine(DiagramElement element);
}
