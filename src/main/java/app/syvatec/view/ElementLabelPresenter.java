/*
 * A label that uses the element label view and always edits the element's text feature, comments
 * included; that feature also drives the base class's multi-line check.
 */
package app.syvatec.view;

import net.astah.jomt.jutil.FigureViews;
import net.astah.scdl.SCDLElement;
import net.astah.scdl.SCDLPackage;
import net.astah.scdl.notation.SCDLLabel;

import org.eclipse.emf.ecore.EStructuralFeature;

public class ElementLabelPresenter extends LabelPresenter {
    public ElementLabelPresenter(SCDLLabel label) {
        super(label);
    }

    @Override
    protected FigureView createFigure() {
        return FigureViews.getInstance().createElementLabelView();
    }

    @Override
    protected EStructuralFeature getFeature(SCDLElement model) {
        return SCDLPackage.Literals.SCDL_ELEMENT__TEXT;
    }

}
