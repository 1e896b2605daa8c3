/*
 * Lets a presenter expose its diagram shape, which by default also serves as its notifier.
 */
package app.syvatec.view;

import net.astah.scdl.notation.SCDLDiagramElement;

import org.eclipse.emf.common.notify.Notifier;

public interface ShapeSource extends ParentPresenter {
	SCDLDiagramElement getShape();

	@Override
	default Notifier getNotifier() {
		return getShape();
	}
}
