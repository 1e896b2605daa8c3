/*
 * Helpers that go from a diagram element to the model elements it shows, and from a shape to the
 * edges that start or end at it. getModelElement scans the semantic elements in order and returns
 * the first of the requested type. The edge lookups walk the whole containment tree from the
 * shape's root and compare ends by identity.
 */
package app.syvatec.view;

import com.google.common.collect.Iterators;
import com.google.common.collect.Streams;

import java.util.stream.Stream;

import net.astah.dd.di.DiagramElement;
import net.astah.dd.di.Edge;
import net.astah.scdl.notation.SCDLDiagramElement;
import net.astah.scdl.notation.SCDLShape;

import org.eclipse.emf.ecore.util.EcoreUtil;

public class RequirementUtil {
    /** The first model element of the type that the diagram element shows, or null. */
    public static <T> T getModelElement(DiagramElement element, Class<T> type) {
        // Elements that are not SCDL diagram elements have no semantic list and give null.
        if (element instanceof SCDLDiagramElement) {
            for (Object semantic : ((SCDLDiagramElement) element).getSemanticElements()) {
                if (type.isInstance(semantic)) {
                    return type.cast(semantic);
                }
            }
        }
        return null;
    }

    public static boolean hasModelElement(DiagramElement element, Class<?> type) {
        return getModelElement(element, type) != null;
    }

    public static Stream<Edge> getOutgoingEdges(SCDLShape shape) {
        // Ends are compared with ==, so an edge whose source and target are both this shape
        // appears in both the outgoing and incoming streams.
        return getEdges(shape).filter(edge -> edge.getSource() == shape);
    }

    public static Stream<Edge> getIncomingEdges(SCDLShape shape) {
        return getEdges(shape).filter(edge -> edge.getTarget() == shape);
    }

    /** The edges of the model that holds the shape. */
    private static Stream<Edge> getEdges(SCDLShape shape) {
        // Each call walks every object under the root container, so the cost grows with the whole
        // model, not with the shape.
        return Streams.stream(Iterators.filter(EcoreUtil.getRootContainer(shape).eAllContents(), Edge.class));
    }
}
