// The example host: plays the host tool's part (model, editing domain, adapters, presenters) and runs each job once.
package app.syvatec.view;

import java.awt.geom.Rectangle2D;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.syvatec.view.StyleProvider.StyleKey;
import net.astah.dd.dc.Bounds;
import net.astah.golf.geom2D.Point;
import net.astah.scdl.Interaction;
import net.astah.scdl.Requirement;
import net.astah.scdl.SCDLPackage;
import net.astah.scdl.SafetyArchitecture;
import net.astah.scdl.Weight;
import net.astah.scdl.WeightAssignment;
import net.astah.scdl.notation.SCDLDiagram;
import net.astah.scdl.notation.SCDLEdge;
import net.astah.scdl.notation.SCDLLabel;
import net.astah.scdl.notation.SCDLShape;
import net.astah.scdl.notation.SCDLSystemBoundaryShape;
import net.astah.scdl.provider.ViewAdapterFactory;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;

/**
 * Builds one small model in field order: weights High and Low, requirements R1 and R2, interaction
 * I1, four labels on R1's shape, two shapes, a system boundary, two edges, their diagram and the
 * architecture that owns them, with R1 starting under Low. open() builds the presenters over it,
 * and main drives each presenter once and prints what it sees.
 */
public class HostExample {
    final ViewAdapterFactory adapters = new ViewAdapterFactory();
    /**
     * The domain is built on this same factory, so AdapterFactoryUtil, which reaches a factory
     * through an object's editing domain, returns it for objects in the domain's resource set.
     */
    final TransactionalEditingDomain domain = new TransactionalEditingDomainImpl(adapters);
    final Weight high = make("Weight", "name", "High");
    final Weight low = make("Weight", "name", "Low");
    final Requirement requirement = make("Requirement", "name", "R1", "text", "Brake within 2 s\nat 100 km/h");
    final Requirement other = make("Requirement", "name", "R2");
    final Interaction interaction = make("Interaction", "name", "I1");
    /**
     * Instance fields initialise in textual order, so label() and the text read below see
     * requirement only because it is declared above them; declared lower, they would get null.
     */
    final SCDLLabel nameLabel = label("SCDLLabel", "R1", 10);
    final SCDLLabel textLabel = label("SCDLLabel", requirement.eGet(SCDLPackage.Literals.SCDL_ELEMENT__TEXT), 30);
    final SCDLLabel typeLabel = label("SCDLKeywordLabel", "", 60);
    final SCDLLabel weightLabel = label("SCDLWeightLabel", "Low", 80);
    /**
     * The shape sits at (10, 10, 120, 90); label() places the four labels at x 10, width 120 and
     * height 20, at y 10, 30, 60 and 80, so the last one ends at y 100, the shape's bottom edge.
     */
    final SCDLShape requirementShape = make("SCDLShape", "semanticElements", requirement,
        "bounds", new Bounds(10, 10, 120, 90), "childElements", List.of(nameLabel, textLabel, typeLabel, weightLabel));
    final SCDLShape otherShape = make("SCDLShape", "semanticElements", other, "bounds", new Bounds(250, 10, 100, 60));
    final SCDLSystemBoundaryShape boundary = make("SCDLSystemBoundaryShape", "bounds", new Bounds(0, 0, 400, 200));
    /**
     * The edge runs from (130, 40), on the right edge of R1's shape (10 + 120), to (250, 40), on
     * the left edge of R2's shape.
     */
    final SCDLEdge edge = make("SCDLEdge", "semanticElements", interaction, "source", requirementShape,
        "target", otherShape, "waypoints", List.of(new Point(130, 40), new Point(250, 40)));
    /**
     * From (300, 200), on the boundary's bottom edge, to (300, 70), on the bottom edge of R2's
     * shape (10 + 60).
     */
    final SCDLEdge boundaryEdge = make("SCDLEdge", "source", boundary, "target", otherShape,
        "waypoints", List.of(new Point(300, 200), new Point(300, 70)));
    final SCDLDiagram diagram = make("SCDLDiagram", "ownedElements",
        List.of(requirementShape, otherShape, boundary, edge, boundaryEdge));
    /**
     * make wraps the single diagram and the single weight assignment into lists where those
     * features are many-valued; the assignment puts R1 under Low.
     */
    final SafetyArchitecture architecture = make("SafetyArchitecture", "name", "Brakes",
        "weights", List.of(high, low), "elements", List.of(requirement, other, interaction), "diagrams", diagram,
        "weightAssignments", make("WeightAssignment", "weight", low, "requirements", requirement));

    /**
     * These stay null until open() runs; main reads them only after calling it.
     */
    DiagramPresenter diagramPresenter;
    ContainerShapePresenter requirementPresenter;
    ContainerShapePresenter otherPresenter;
    LabelPresenter namePresenter;
    ElementLabelPresenter textPresenter;
    CompletingLabelPresenter typePresenter;
    WeightLabelEditPart weightPresenter;
    SystemBoundaryShapePresenter boundaryPresenter;
    EdgePresenter edgePresenter;
    SystemBoundaryEdgePresenter boundaryEdgePresenter;

    /** The model in a resource of the domain, and the style values and registry the host keeps. */
    HostExample() {
        // Putting the resource into the domain's resource set lets
        // AdapterFactoryEditingDomain.getEditingDomainFor find this domain from any model object,
        // and AdapterFactoryUtil and EdgeHandle depend on that lookup.
        Resource resource = new ResourceImpl(URI.createURI("brakes.scdl"));
        resource.getContents().add(architecture);
        domain.getResourceSet().getResources().add(resource);
        // Only requirementShape gets a fill colour URI, and only boundary gets a line width of 3;
        // the other elements have no style entries here.
        adapters.styles.put(requirementShape, Map.of(StyleKey.FILL_COLOR, URI.createURI("color://rgb/200/220/255")));
        adapters.styles.put(boundary, Map.of(StyleKey.LINE_WIDTH, 3));
        adapters.registry = new PresenterRegistry();
        // The renderer casts to SCDLLabel and reads the text: textLabel's two-line text gives true
        // and "R1" gives false; a non-label throws ClassCastException and a null text throws
        // NullPointerException.
        adapters.registry.register("text_area", (Renderer) element -> ((SCDLLabel) element).getText().contains("\n"));
    }

    /** Creates the presenters as the host does: parent first, then create(). */
    void open() {
        diagramPresenter = show(new DiagramPresenter(diagram), null);
        requirementPresenter = show(new ContainerShapePresenter(requirementShape), diagramPresenter);
        otherPresenter = show(new ContainerShapePresenter(otherShape), diagramPresenter);
        namePresenter = show(new LabelPresenter(nameLabel), requirementPresenter);
        textPresenter = show(new ElementLabelPresenter(textLabel), requirementPresenter);
        typePresenter = show(new CompletingLabelPresenter(typeLabel), requirementPresenter);
        weightPresenter = show(new WeightLabelEditPart(weightLabel), requirementPresenter);
        boundaryPresenter = show(new SystemBoundaryShapePresenter(boundary), diagramPresenter);
        edgePresenter = show(new EdgePresenter(edge), diagramPresenter);
        boundaryEdgePresenter = show(new SystemBoundaryEdgePresenter(boundaryEdge), diagramPresenter);
    }

    /**
     * Returns the presenter as its own type so open() can keep it in a typed field; only the
     * diagram presenter gets a null parent.
     */
    static <P extends PresenterBase<?, ?>> P show(P presenter, Presenter parent) {
        presenter.setParent(parent);
        presenter.create();
        return presenter;
    }

    /** A model object of the class, with the features given as name and value pairs. */
    @SuppressWarnings("unchecked")
    static <T extends EObject> T make(String eClass, Object... features) {
        EObject object = EcoreUtil.create(SCDLPackage.eClass(eClass));
        // features holds name and value pairs. An odd length makes features[i + 1] throw
        // ArrayIndexOutOfBoundsException, and an unknown name gives a null feature and a
        // NullPointerException at isMany.
        for (int i = 0; i < features.length; i += 2) {
            EStructuralFeature feature = object.eClass().getEStructuralFeature((String) features[i]);
            Object value = features[i + 1];
            // A single value given for a many-valued feature becomes a one-element list, such as
            // the requirement given for a weight assignment's requirements; a List is passed on as
            // it is.
            object.eSet(feature, feature.isMany() && !(value instanceof List) ? List.of(value) : value);
        }
        // Unchecked: a class that does not match the caller's target type fails with
        // ClassCastException at the caller's assignment.
        return (T) object;
    }

    /**
     * Only y differs between the labels; x 10 and width 120 match requirementShape's bounds.
     */
    private SCDLLabel label(String eClass, Object text, double y) {
        return make(eClass, "semanticElements", requirement, "labeledElements", requirement, "text", text,
            "bounds", new Bounds(10, y, 120, 20));
    }

    /**
     * The names in choice order, in the list's bracket form, such as "[a, b]".
     */
    static String names(List<ChoiceItem> choices) {
        return choices.stream().map(ChoiceItem::getName).collect(Collectors.toList()).toString();
    }

    static String bounds(Rectangle2D r) {
        // The double values print with a decimal point, giving "(10.0, 10.0, 120.0, 90.0)" for
        // R1's shape.
        return "(" + r.getX() + ", " + r.getY() + ", " + r.getWidth() + ", " + r.getHeight() + ")";
    }

    public static void main(String[] args) throws InterruptedException {
        PreferenceRegistry.instance = new PreferenceRegistry();
        System.setProperty("basic.diagram_frame_visibility", "true");
        HostExample host = new HostExample();
        host.open();

        Figure frame = (Figure) host.diagramPresenter.getFrame();
        System.out.println("frame: visible " + frame.isVisible() + ", z " + frame.getZOrder() + ", bounds "
            + bounds(frame.getBounds()));

        ContainerShapePresenter shape = host.requirementPresenter;
        shape.setZOrder(5);
        System.out.println("container: body " + bounds(shape.bodyFigure.getBounds()) + " z "
            + shape.bodyFigure.getZOrder() + ", icon z " + shape.iconFigure.getZOrder() + " fill "
            + shape.iconFigure.getFillPaint().getColor() + ", unstyled fill "
            + host.otherPresenter.iconFigure.getFillPaint().getColor());

        Figure body = host.boundaryPresenter.bodyFigure;
        System.out.println("plain shape: body " + bounds(body.getBounds()) + " line width " + body.getLineWidth());

        FigureView name = host.namePresenter.figure;
        System.out.println("label: text " + name.getText() + ", flags " + name.getFlags() + ", draggable "
            + name.isDraggable() + ", multi-line " + name.isMultiLine() + "; element label multi-line "
            + host.textPresenter.figure.isMultiLine());

        FigureView type = host.typePresenter.figure;
        // Asks first with nothing typed and the caret at 0, then with "p" typed and the caret
        // after it.
        System.out.println("type choices " + names(type.showChoices("", 0, false)) + ", for \"p\" "
            + names(type.showChoices("p", 1, false)));
        // get(0) picks the first choice offered for "Saf"; an empty list would throw
        // IndexOutOfBoundsException.
        type.choose(type.showChoices("Saf", 3, false).get(0));
        // A null family joins every job, so any command job that the choice scheduled has finished
        // before the model is read.
        Job.getJobManager().join(null, null);
        // Prints the EClass name of each value in R1's type feature.
        System.out.println("  chose Safety: requirement type " + ((List<?>) host.requirement
            .eGet(SCDLPackage.Literals.REQUIREMENT__TYPE)).stream().map(t -> ((EObject) t).eClass().getName())
            .collect(Collectors.toList()));

        FigureView weight = host.weightPresenter.figure;
        System.out.println("weight choices " + names(weight.showChoices("", 0, false)) + ", for \"H\" "
            + names(weight.showChoices("H", 1, false)));
        weight.choose(weight.showChoices("H", 1, false).get(0));
        Job.getJobManager().join(null, null);
        // Every assignment is printed, empty ones included, so a move shows as the requirement
        // leaving one list and appearing in another.
        for (WeightAssignment assignment : host.architecture.getWeightAssignments()) {
            System.out.println("  chose High: " + assignment.getWeight().getName() + " holds "
                + assignment.getRequirements().stream().map(Requirement::getName).collect(Collectors.toList()));
        }

        // Sorted by simple class name so the printed line does not depend on the order the
        // collector returns.
        System.out.println("related views of R1: " + new ElementCollector(shape).getViewAdapters().stream()
            .map(view -> view.getClass().getSimpleName()).sorted().collect(Collectors.toList()));

        Point end = new Point(250, 40);
        // EdgeHandle.release returns true only after it executes the reconnect, and false for a
        // null target or one its presenter refuses. end is the edge's last waypoint, (250, 40).
        System.out.println("edge: end handle at an inactive end " + host.edgePresenter.createEndHandle(end)
            + ", reconnect to the boundary " + host.edgePresenter.createEndHandle(new Point(200, 40))
            .release(end, host.boundary) + "; boundary edge: "
            + host.boundaryEdgePresenter.createEndHandle(new Point(300, 70)).release(null, host.boundary));

        // The press at (20, 20) and the release at (50, 40) lie (30, 20) apart, the offset that
        // the next line names.
        shape.createSelectionHandle(new Point(20, 20)).release(new Point(50, 40), null);
        System.out.println("moved by (30, 20): " + bounds(host.requirementShape.getBounds()));

        // print, not println, so any output of the link action continues this line.
        System.out.print("link: ");
        new LinkActionHandler(host.namePresenter).performAction("docs/brakes.html#R1");
    }
}
