/*
 * Builds a fresh example host before each test and checks how the presenters respond in each job:
 * the frame, shape styles, labels, completion, edge reconnection, handles, related views and link
 * actions. Expected values come from the host's fixed shapes. For example, the requirement shape
 * starts at (10,10,120,90). Global preferences are cleared after every test.
 */
package app.syvatec.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.astah.dd.dc.Bounds;
import net.astah.golf.geom2D.Point;
import net.astah.scdl.SCDLPackage;
import net.astah.scdl.WeightAssignment;
import net.astah.scdl.notation.SCDLLabel;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.ecore.EObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each job through the presenters as the example host joins them, then the rules they rest on.
 */
public class ViewJobsTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own host, which
     * open() builds before the body runs.
     */
    private HostExample host = new HostExample();

    @Before
    public void open() {
        host.open();
    }

    /**
     * The registry instance and these system properties are JVM-wide, so a test that sets them
     * would leak into later tests without this reset.
     */
    @After
    public void clearPreferences() {
        PreferenceRegistry.instance = null;
        System.clearProperty("basic.diagram_frame_visibility");
        System.clearProperty("scdl.requirement.hide_weight_unset_value");
    }

    @Test
    public void frameSpansTheShapesAndFollowsThePreferenceOnlyWithARegistry() {
        // The frame spans the shapes at (0,0,400,200) and stays visible while no
        // PreferenceRegistry instance is installed.
        Figure frame = (Figure) host.diagramPresenter.getFrame();
        assertEquals(new Bounds(0, 0, 400, 200), frame.getBounds());
        assertTrue(frame.isVisible());
        // Once an instance exists, getBoolean reads the unset frame property as false. The frame
        // read after reset is then hidden and sits at Integer.MAX_VALUE, above everything.
        PreferenceRegistry.instance = new PreferenceRegistry();
        host.diagramPresenter.reset();
        assertFalse(((Figure) host.diagramPresenter.getFrame()).isVisible());
        assertEquals(Integer.MAX_VALUE, ((Figure) host.diagramPresenter.getFrame()).getZOrder());
    }

    @Test
    public void containerShapeTakesTheHostStyleOrItsFallbacks() {
        ContainerShapePresenter shape = host.requirementPresenter;
        // With z-order 5, the body is placed one below at 4 and the icon at 5.
        shape.setZOrder(5);
        assertEquals(4, shape.bodyFigure.getZOrder());
        assertEquals(5, shape.iconFigure.getZOrder());
        assertEquals(new Bounds(10, 10, 120, 90), shape.iconFigure.getIconBounds());
        // The requirement's icon fill comes from the host style. The other presenter falls back to
        // pink, style 2 and line width 1.
        assertEquals(new Color(200, 220, 255), shape.iconFigure.getFillPaint().getColor());
        IconFigure plain = host.otherPresenter.iconFigure;
        assertEquals(Color.PINK, plain.getFillPaint().getColor());
        assertEquals(2, plain.getStyle());
        assertEquals(1, plain.getLineWidth());
        assertSame(host.namePresenter, shape.findLabelPresenter());
    }

    @Test
    public void plainShapeShowsItsBodyWithTheHostStyle() {
        // The boundary body takes the shape's bounds and a host line width of 3, and activating
        // the presenter makes the body active too.
        Figure body = host.boundaryPresenter.bodyFigure;
        assertEquals(new Bounds(0, 0, 400, 200), body.getBounds());
        assertEquals(3, body.getLineWidth());
        assertFalse(body.hasNestedShapes());
        host.boundaryPresenter.activate();
        assertTrue(body.isActive());
    }

    @Test
    public void labelInAContainerIsFixedAndHandsSelectionToItsOwner() {
        // The name label shows the requirement's text, its flag and edit-mode numbers are checked
        // as fixed values, and it cannot be dragged.
        FigureView figure = host.namePresenter.figure;
        assertEquals("R1", figure.getText());
        assertEquals(68, figure.getFlags());
        assertEquals(100, figure.getEditMode());
        assertFalse(figure.isDraggable());
        assertEquals(2, figure.getFontStyle());
        // Its parent presenter is the diagram, not the container it sits in, and its copy gets a
        // new container owner rather than the original.
        assertSame(host.diagramPresenter, host.namePresenter.getParentPresenter());
        PresenterBase<?, ?> copy = (PresenterBase<?, ?>) host.namePresenter.copyWithParent();
        assertTrue(copy.getOwner() instanceof ContainerShapePresenter && copy.getOwner() != host.requirementPresenter);
        // Selection goes to a shape handle, and turning selection off leaves the owning container
        // inactive.
        assertTrue(host.namePresenter.createSelectionHandle(new Point(0, 0)) instanceof ShapeHandleBase);
        host.namePresenter.setSelectable(false);
        assertFalse(host.requirementPresenter.isActive());
    }

    @Test
    public void edgeLabelOfZeroHeightIsHidden() {
        // A zero-height label on the edge gets flag value 69 and is not visible.
        SCDLLabel label = HostExample.make("SCDLLabel", "text", "I1", "bounds", new Bounds(0, 0, 40, 0));
        host.edge.getOwnedElements().add(label);
        FigureView figure = HostExample.show(new LabelPresenter(label), host.edgePresenter).figure;
        assertEquals(69, figure.getFlags());
        assertFalse(figure.isVisible());
    }

    @Test
    public void multiLineComesFromTheRendererElseFromTheDescriptor() {
        // Once the host registry is cleared, the same label is multi-line under
        // ElementLabelPresenter but not under LabelPresenter.
        assertFalse(host.namePresenter.figure.isMultiLine());
        host.adapters.registry = null;
        SCDLLabel label = HostExample.make("SCDLLabel", "labeledElements", host.requirement, "text", "R1");
        host.requirementShape.getChildElements().add(label);
        assertTrue(HostExample.show(new ElementLabelPresenter(label), host.requirementPresenter).figure.isMultiLine());
        assertFalse(HostExample.show(new LabelPresenter(label), host.requirementPresenter).figure.isMultiLine());
    }

    @Test
    public void typeCompletionSetsTheChosenType() throws InterruptedException {
        FigureView figure = host.typePresenter.figure;
        // An empty prefix offers all three types, and prefix "pe" with the caret at 2 puts
        // Performance first.
        assertEquals(3, figure.showChoices("", 0, false).size());
        List<ChoiceItem> choices = figure.showChoices("pe", 2, false);
        assertEquals("Performance", choices.get(0).getName());
        figure.choose(choices.get(0));
        // A null family waits for every scheduled job, so the chosen type is in the model before
        // it is read.
        Job.getJobManager().join(null, null);
        List<?> types = (List<?>) host.requirement.eGet(SCDLPackage.Literals.REQUIREMENT__TYPE);
        assertEquals("Performance", ((EObject) types.get(0)).eClass().getName());
    }

    @Test
    public void labelWithoutModelElementIsNotEditableAndOffersNothing() {
        // A keyword label with no labeled element cannot be edited and offers no choices.
        SCDLLabel label = HostExample.make("SCDLKeywordLabel", "text", "x");
        host.boundary.getChildElements().add(label);
        FigureView figure = HostExample.show(new CompletingLabelPresenter(label), host.boundaryPresenter).figure;
        assertFalse(figure.isEditable());
        assertTrue(figure.showChoices("x", 1, true).isEmpty());
    }

    @Test
    public void weightCompletionAssignsTheChosenWeight() throws InterruptedException {
        FigureView figure = host.weightPresenter.figure;
        // Prefix h matches only High, while "-" lists the unspecified entry and both weights in
        // that order.
        assertEquals(List.of("High"), names(figure.showChoices("h", 1, false)));
        assertEquals(List.of("<<Unspecified>>", "High", "Low"), names(figure.showChoices("-", 1, false)));
        // Choosing High empties the first assignment's requirements and puts the requirement under
        // the assignment for High.
        figure.choose(figure.showChoices("High", 4, true).get(0));
        Job.getJobManager().join(null, null);
        List<WeightAssignment> assignments = host.architecture.getWeightAssignments();
        assertTrue(assignments.get(0).getRequirements().isEmpty());
        assertSame(host.high, assignments.get(1).getWeight());
        assertEquals(List.of(host.requirement), assignments.get(1).getRequirements());
        // Setting the hide property removes the unspecified entry from the list.
        System.setProperty("scdl.requirement.hide_weight_unset_value", "true");
        assertEquals(List.of("High", "Low"), names(figure.showChoices("-", 1, false)));
    }

    @Test
    public void unspecifiedDeletesTheAssignmentsAndAReferenceIsRetargeted() throws InterruptedException {
        FigureView figure = host.weightPresenter.figure;
        // The first choice for "<" is the unspecified entry, and choosing it removes every weight
        // assignment.
        figure.choose(figure.showChoices("<", 1, false).get(0));
        Job.getJobManager().join(null, null);
        assertTrue(host.architecture.getWeightAssignments().isEmpty());
        // With a weight reference on the requirement, choosing High retargets that reference
        // instead of creating an assignment.
        EObject reference = HostExample.make("WeightReference", "weight", host.low);
        host.requirement.getRelatedElements().add(reference);
        figure.choose(figure.showChoices("H", 1, false).get(0));
        Job.getJobManager().join(null, null);
        assertSame(host.high, reference.eGet(SCDLPackage.Literals.WEIGHT_REFERENCE__WEIGHT));
        assertTrue(host.architecture.getWeightAssignments().isEmpty());
    }

    @Test
    public void edgeReconnectsOnlyToModelElementsAndGuardsItsEnds() {
        EdgePresenter edge = host.edgePresenter;
        // Before activation, no end handle exists at (254,44), and a release over the boundary is
        // refused, so the target stays on the other shape.
        Point end = new Point(254, 44);
        assertNull(edge.createEndHandle(end));
        assertFalse(edge.createEndHandle(new Point(200, 40)).release(end, host.boundary));
        assertSame(host.otherShape, host.edge.getTarget());
        // After an active model state, the end handle exists and reconnecting to the requirement
        // shape succeeds.
        edge.updateState(new ModelState(true));
        assertTrue(edge.isActive());
        assertTrue(edge.createEndHandle(end).release(end, host.requirementShape));
        assertSame(host.requirementShape, host.edge.getTarget());
    }

    @Test
    public void systemBoundaryEdgeIsDashedAndTakesTheBoundary() {
        SystemBoundaryEdgePresenter edge = host.boundaryEdgePresenter;
        // The boundary edge's path uses line style 1 and dash 5, and its end handle reconnects to
        // the boundary even with a null release location.
        EdgePresenterBase.EdgeStyle style = ((PathFigure) edge.getPresenters().get(0)).getEdgeStyle();
        assertEquals(1, style.getLineStyle());
        assertEquals(5, style.getDash());
        assertTrue(edge.createEndHandle(new Point(300, 70)).release(null, host.boundary));
        assertSame(host.boundary, host.boundaryEdge.getTarget());
    }

    @Test
    public void shapeHandlesMoveAndResizeAndOnlyTheBaseRefusesNoWidth() {
        ContainerShapePresenter shape = host.requirementPresenter;
        // The move from (20,20) to (50,40) shifts (10,10,120,90) to (40,30,120,90), and the body
        // figure follows the model.
        assertTrue(shape.createSelectionHandle(new Point(20, 20)).release(new Point(50, 40), null));
        assertEquals(new Bounds(40, 30, 120, 90), host.requirementShape.getBounds());
        assertEquals(new Bounds(40, 30, 120, 90), shape.bodyFigure.getBounds());
        // The resize from (160,120) to (40,100) gives width 0 and height 70. The handle from
        // createHandle refuses that, while ShapeHandle stores (40,30,0,70).
        assertFalse(shape.createHandle(new Point(160, 120), 4).release(new Point(40, 100), null));
        assertTrue(new ShapeHandle(shape, new Point(160, 120), 4).release(new Point(40, 100), null));
        assertEquals(new Bounds(40, 30, 0, 70), host.requirementShape.getBounds());
    }

    @Test
    public void relatedViewsAreTheShapeAndItsInteractionEdges() {
        // After the boundary edge is retargeted, the collector gives one ContainerShapePresenter
        // and one EdgePresenter. The names are sorted so that collection order does not matter.
        host.boundaryEdge.eSet(SCDLPackage.Literals.EDGE__TARGET, host.requirementShape);
        assertEquals(List.of("ContainerShapePresenter", "EdgePresenter"),
            new ElementCollector(host.requirementPresenter).getViewAdapters().stream()
                .map(view -> view.getClass().getSimpleName()).sorted().toList());
    }

    @Test
    public void linkActionOpensTheLinkText() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured to read what LinkAction prints and is restored in finally, even if an
        // action throws.
        System.setOut(new PrintStream(printed));
        try {
            new LinkActionHandler(host.namePresenter).performAction("docs/r1.html");
            // Non-string data prints nothing, so only the line for the string link appears; trim
            // drops its line separator.
            new LinkActionHandler(host.namePresenter).performAction(42);
        } finally {
            System.setOut(out);
        }
        assertEquals("open link docs/r1.html", printed.toString().trim());
    }

    /**
     * Reduces choices to their names so that lists compare by value.
     */
    private static List<String> names(List<ChoiceItem> choices) {
        return choices.stream().map(ChoiceItem::getName).toList();
    }
}
