/*
 * Gives a handle the model notifier it edits; ShapeHandleBase casts it to Shape.
 */
package app.syvatec.view;

import org.eclipse.emf.common.notify.Notifier;

public interface ShapeHandleFactory {
    Notifier getNotifier();
}
