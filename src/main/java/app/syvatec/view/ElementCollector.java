/*
 * Gathers the view items related to a presenter's element: for a shape showing a Requirement, the
 * shape itself and every Interaction edge attached to it. Each of those diagram elements is mapped
 * to all its views through ElementViews, and each view is adapted to ViewItem. A HashSet then
 * drops duplicates, such as the views of an edge found as both incoming and outgoing.
 */
package app.syvatec.view;

import java.util.Collection;
import java.util.HashSet;
import java.util.stream.Stream;

import net.astah.dd.di.DiagramElement;
import net.astah.dd.di.Edge;
import net.astah.jomt.jview.RelatedViewProvider;
import net.astah.jomt.jview.ViewItem;
import net.astah.scdl.Interaction;
import net.astah.scdl.Requirement;
import net.astah.scdl.notation.SCDLShape;

import org.eclipse.core.runtime.Adapters;

public class ElementCollector extends RelatedViewProvider {

    public ElementCollector(ParentPresenter parent) {
        super(parent);
    }

    public Collection<ViewItem> getViewAdapters() {
        final HashSet<ViewItem> set = new HashSet<ViewItem>();
        getRelatedElements(getPresenter().getNotifier())
            .forEach(e -> ElementViews
                .viewsOf(e)
                .forEach(v -> set.add(Adapters
                    .adapt(v, ViewItem.class))));
        return set;
    }

    // a requirement shape together with its connected interaction edges
    private Stream<? extends DiagramElement> getRelatedElements(Object element) {
        // Any other element, whether a non-shape or a shape without a Requirement, yields an empty
        // stream and so an empty result.
        if (element instanceof SCDLShape
            && RequirementUtil
                .hasModelElement((SCDLShape) element, Requirement.class)) {
            final SCDLShape shape = (SCDLShape) element;
            final Stream<Edge> interactions =
                Stream.concat(RequirementUtil.getOutgoingEdges(shape),
                              RequirementUtil
                                  .getIncomingEdges(shape))
                    .filter(e -> RequirementUtil.hasModelElement(e, Interaction.class));
            return Stream.concat(interactions, Stream.of(shape));
        }

        return Stream.empty();
    }
}
