/*
 * Presents a diagram shape whose children are the shape's child elements, or an empty list while
 * the model is null, and reports that shape as its own notifier.
 */
package app.syvatec.view;

import java.util.Collections;
import java.util.List;

import net.astah.scdl.notation.SCDLDiagramElement;
import net.astah.scdl.notation.SCDLShape;

public class WeightShapeEditPart<E extends SCDLShape> extends BaseEditPart<E, SCDLDiagramElement> implements ShapeSource {

	public WeightShapeEditPart(E model) {
		super(model);
	}

	@Override
	protected List<? extends SCDLDiagramElement> getChildren() {
		SCDLShape model = getNotifier();
		if (model != null) {
			return model.getChildElements();
		}
		return Collections.emptyList();
	}

	@Override
	public SCDLDiagramElement getShape() {
		return super.getNotifier();
	}
}
