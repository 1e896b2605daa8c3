/*
 * Presents a text label attached to a diagram element, configuring its figure according to the
 * kind of owner it belongs to. The figure is created once in onCreate. update then refreshes its
 * text, visibility and multi-line flag and reapplies text, line and fill styles, and applyBounds
 * positions it. The label defers to its owner for its parent presenter, copies, selection handles
 * and selectability, and it looks up its renderer by label kind through LabelTypeResolver.
 */
package app.syvatec.view;

import java.util.Objects;

import net.astah.dd.dc.Bounds;
import net.astah.golf.geom2D.Point;
import net.astah.golf.geom2D.Rectangle;
import net.astah.jomt.jutil.FigureViews;
import net.astah.notation.Shape;
import net.astah.scdl.Comment;
import net.astah.scdl.SCDLElement;
import net.astah.scdl.SCDLPackage;
import net.astah.scdl.notation.SCDLDiagramElement;
import net.astah.scdl.notation.SCDLIdLabel;
import net.astah.scdl.notation.SCDLKeywordLabel;
import net.astah.scdl.notation.SCDLLabel;
import net.astah.scdl.notation.SCDLWeightLabel;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;

public class LabelPresenter
    extends WeightShapeEditPart<SCDLLabel>
    implements HandleProvider {

    /**
     * Null until initFigure runs; methods that use it need onCreate to have run first.
     */
    protected FigureView figure;

    private static final byte NOT_SET = -1;
    private static final byte TEXT_STYLE = 2;
    private static final byte TEXT_ALIGNMENT = 2;

    public LabelPresenter(SCDLLabel label) {
        super(label);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setupFigures();
    }

    private void setupFigures() {
        initFigure();
    }

    protected void initFigure() {
        if (figure == null) {
            figure = createFigure();

            // Flags depend on the owner kind. EdgePresenter owners are checked first and get 69,
            // other WeightShapeEditPart owners get 68, and any remaining owner gets 64.
            if (getOwner() instanceof EdgePresenter) {
                figure.setFlags(69);
            } else if (getOwner() instanceof WeightShapeEditPart) {
                figure.setFlags(68);
            } else {
                figure.setFlags(64);
            }

            figure.setMultiLine(isMultiLine());
            figure.setModel(getNotifier());

            // Labels inside a ContainerShapePresenter cannot be dragged or resized on their own;
            // every other label can.
            if (getOwner() instanceof ContainerShapePresenter) {
                figure.setSelectionMode((byte) 0);
                figure.setEditMode((byte) 100);
                figure.setDraggable(false);
                figure.setResizeMode((byte) 0);
            } else {
                figure.setSelectionMode((byte) 1);
                figure.setEditMode((byte) 101);
                figure.setDraggable(true);
                figure.setResizeMode((byte) 1);
            }

            figure.attach(this);
            addFigure(figure);
        }
    }

    protected FigureView createFigure() {
        return FigureViews.getInstance().createLabelView();
    }

    private boolean isMultiLine() {
        // The first labeled element that has a feature, an IItemPropertySource adapter and a
        // descriptor decides the result. If none qualifies, the label is single-line.
        for (SCDLElement element : getNotifier().getLabeledElements()) {
            EStructuralFeature feature = getFeature(element);
            if (feature != null) {
                IItemPropertySource source =
                    (IItemPropertySource) AdapterFactoryUtil
                        .adapt(element, IItemPropertySource.class);
                if (source != null) {
                    IItemPropertyDescriptor descriptor =
                        source
                            .getPropertyDescriptor(element, feature);
                    if (descriptor != null) {
                        return descriptor.isMultiLine(element);
                    }
                }
            }
        }

        return false;
    }

    protected EStructuralFeature getFeature(SCDLElement model) {
        // Comments are edited through their body and every other element through its name;
        // subclasses can override this choice.
        if (model instanceof Comment) {
            return SCDLPackage.Literals.COMMENT__BODY;
        }
        return SCDLPackage.Literals.SCDL_ELEMENT__NAME;
    }

    @Override
    protected void update() {
        super.update();
        updateText();
        updateStyle();
    }

    protected void updateText() {
        // Display text and edit text are the same string here, and a null text becomes empty.
        String text = Objects.toString(LabelTextProvider.getText(getNotifier()), "");
        figure.setText(text);
        figure.setEditText(text);

        Object model = getOwner().getModel();
        if (model instanceof Shape) {
            figure.setVisible(((Shape) model).isVisible());
        }

        // A renderer registered for this label kind overrides the multi-line flag set at creation;
        // without one, the earlier value stays.
        Renderer renderer = findRenderer();
        if (renderer != null) {
            figure.setMultiLine(renderer.isMultiLine(getNotifier()));
        }
    }

    @Override
    public void onRemove() {
        super.onRemove();
        detach();
    }

    protected void updateStyle() {
        // Text style is applied to the whole figure, while line and fill styles go to its inner
        // text figure, passing NOT_SET.
        EditPolicyUtil.applyTextStyle(figure, getNotifier(), TEXT_STYLE);
        EditPolicyUtil
            .applyLineStyle(figure.textFigure, getNotifier(), NOT_SET);
        EditPolicyUtil
            .applyFillStyle(figure.textFigure, getNotifier(), NOT_SET);
        figure.setAlignment(TEXT_ALIGNMENT);
    }

    protected void detach() {
        EditPolicyUtil.releaseStyles(figure, getNotifier());
    }

    @Override
    protected void applyBounds(Bounds bounds) {
        super.applyBounds(bounds);
        applyFigureBounds(bounds);
    }

    protected void applyFigureBounds(Bounds bounds) {
        // a label without height is hidden
        if (bounds.getHeight() != 0) {
            figure
                .setBounds(bounds.getX(),
                   bounds.getY(),
                   bounds.getWidth(),
                   bounds.getHeight());
        } else {
            // Only the height is checked: for bounds 10, 20, 80, 0 the figure is hidden and keeps
            // its previous position.
            figure.setVisible(false);
        }
    }

    private Renderer findRenderer() {
        // The label owner is cast to SCDLDiagramElement. Its RendererLookup adapter supplies the
        // registry, and a missing registry means no renderer.
        SCDLDiagramElement diagramElement =
            (SCDLDiagramElement) getNotifier().getLabelOwner();

        final RendererLookup adapter = (RendererLookup) AdapterFactoryUtil
            .adapt(diagramElement, RendererLookup.class);
        final PresenterRegistry registry = adapter.getRegistry(diagramElement);
        if (registry == null) {
            return null;
        }
        // The registry key is the string LabelTypeResolver returns for this label's kind, for
        // example id_text_area for an SCDLIdLabel.
        return registry.lookup(new LabelTypeResolver().doSwitch(getNotifier()), Renderer.class);
    }

    protected static class LabelTypeResolver
        extends LabelTypeVisitor<String> {
        @Override
        public String forLabel(SCDLLabel label) {
            return "text_area";
        }

        @Override
        public String forId(SCDLIdLabel label) {
            return "id_text_area";
        }

        @Override
        public String forWeight(
            SCDLWeightLabel label) {
            return "weight_text_area";
        }

        @Override
        public String forKeyword(
            SCDLKeywordLabel label) {
            return "keyword_text_area";
        }
    }

    protected HandleRef getHandle(Rectangle bounds) {
        return super.findHandle(
            figure.textFigure, bounds);
    }

    @Override
    public ParentPresenter getParentPresenter() {
        // A label owned by a ParentPresenter reports that owner's parent, so it sits at the same
        // level as its owner.
        Presenter owner = getOwner();
        if (owner instanceof ParentPresenter) {
            return ((ParentPresenter) owner).getParentPresenter();
        } else {
            return super.getParentPresenter();
        }
    }

    @Override
    public Presenter copyWithParent() {
        Presenter clone = super.copyWithParent();
        if (clone == null) {
            return null;
        }

        Presenter owner = getOwner();
        // When the owner is a ParentPresenter and can be copied, the cloned label is reparented to
        // the owner's copy; otherwise it keeps the parent set by the base copy.
        if (owner instanceof ParentPresenter) {
            Presenter parentClone =
                ((ParentPresenter) owner).copyWithParent();

            if (parentClone != null) {
                clone.setParent(parentClone);
            }
        }

        return clone;
    }

    @Override
    public void setZOrder(int zorder) {
        super.setZOrder(zorder);
        figure.setZOrder(zorder);
    }

    @Override
    public void setActive(boolean active) {
        figure.setActive(active);
        super.setActive(active);
    }

    @Override
    public void activate() {
        super.activate();
    }

    public void setSelectable(boolean selectable) {
        // Only labels owned by a ContainerShapePresenter react, by switching the owner's active
        // state; for any other label the call does nothing.
        if (getOwner() instanceof ContainerShapePresenter) {
            getOwner().setActive(selectable);
        }
    }

    @Override
    public Handle createSelectionHandle(Point startPoint) {
        Presenter owner = getOwner();
        // Owners that are weight shapes and provide handles supply the handle, so selecting the
        // label selects the owner.
        if (owner instanceof WeightShapeEditPart
            && owner instanceof HandleProvider) {
            return ((HandleProvider) owner).createSelectionHandle(startPoint);
        }

        if (owner instanceof ContainerShapePresenter) {
            return null;
        }

        // Other labels get their own ShapeHandle.
        return new ShapeHandle(this, startPoint);
    }
}
