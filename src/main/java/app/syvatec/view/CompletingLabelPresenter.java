/*
 * Presents a label whose edit field offers completion over the types available to its model
 * element, and sets that element's type when a choice is picked. initFigure installs content
 * assist only on an editable ContentAssistField. The inner proposal list builds one choice per
 * available EClass and narrows it by name prefix. The selection strategy decides which text is
 * replaced, and the listener turns the chosen EClass into a new instance stored through an EMF
 * command. updateText refreshes display text and edit text separately, taking the edit text from
 * an EditableValue adapter when one exists.
 */
package app.syvatec.view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.astah.notation.Shape;
import net.astah.scdl.Element;
import net.astah.scdl.Requirement;
import net.astah.scdl.RequirementGroup;
import net.astah.scdl.SCDLModelElement;
import net.astah.scdl.SCDLPackage;
import net.astah.scdl.TypeSupport;
import net.astah.scdl.notation.SCDLDiagramElement;
import net.astah.scdl.notation.SCDLLabel;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;

public class CompletingLabelPresenter extends LabelPresenter {
    public CompletingLabelPresenter(SCDLLabel label) {
        super(label);
    }

    @Override
    protected void initFigure() {
        // The base figure must exist before it is configured here. Editability depends on the
        // notifier being linked to an SCDLModelElement, so labels without one show text but cannot
        // be edited or completed.
        super.initFigure();

        figure.setAutoFit(false);
        figure.setEditable(RequirementUtil.hasModelElement(getNotifier(), SCDLModelElement.class));

        // Content assist is installed only when both conditions hold; a figure of another kind
        // stays a plain editable label.
        if (figure.isEditable() && figure instanceof ContentAssistField) {
            ContentAssistField field = (ContentAssistField) figure;

            field.installContentAssist(new CompletionProposalListProvider(),
                 ContentAssistKeys.DEFAULT_TRIGGER,
                 new TextSelectionStrategy(),
                 null,
                 new CompletionListener());
        }
    }

    @Override
    protected void updateText() {
        // A null text from the provider becomes an empty string, so the figure never receives
        // null.
        String text = Objects.toString(LabelTextProvider.getText(getNotifier()), "");
        figure.setText(text);

        // The edit text can differ from the displayed text; without an EditableValue adapter the
        // edit text is left as it was.
        EditableValue editableValue =
            (EditableValue) AdapterFactoryUtil.adapt(getNotifier(),
                                                                EditableValue.class);
        if (editableValue != null) {
            figure.setEditText(Objects.toString(editableValue.getEditableValue(getNotifier()), ""));
        }

        // Visibility follows the owning Shape; an owner model of any other kind leaves visibility
        // unchanged.
        Object model = getOwner().getModel();
        if (model instanceof Shape) {
            figure.setVisible(((Shape) model).isVisible());
        }
    }

    private class CompletionProposalListProvider implements ChoiceFactory {
        public ChoiceContentProvider createProvider(Object input) {
            return new CompletionProposalList(input);
        }

        private class CompletionProposalList extends ChoiceProviderBase {
            /**
             * Resolved once, when the provider creates this list; null when the input diagram
             * element has no SCDLModelElement.
             */
            final SCDLModelElement model;

            public CompletionProposalList(Object input) {
                model = RequirementUtil
                    .getModelElement((SCDLDiagramElement) input, SCDLModelElement.class);
            }

            protected List<ChoiceItem> buildChoices(
                CompletionStyle completionStyle) {
                List<ChoiceItem> proposals = new ArrayList<>();
                // Without a model element there is nothing to propose, so an empty list is
                // returned.
                if (model == null) {
                    return proposals;
                }

                // One choice per available type: the shown text is the type label for this model,
                // the name is the EClass name used for prefix matching, and the value is the
                // EClass itself, which CompletionListener reads back.
                for (EClass eClass : TypeSupport.getAvailableTypes(model)) {
                    String text = TypeSupport.getTypeLabel(eClass, model);
                    String name = eClass.getName();
                    proposals.add(new ChoiceItem(text, name, eClass));
                }

                return proposals;
            }

            @Override
            protected List<ChoiceItem> filterChoices(String word,
                                                       List<ChoiceItem> proposals) {
                // The base filter runs first; then only choices whose name starts with the typed
                // word, ignoring case, survive. For example, the word "func" keeps a choice named
                // "FunctionalReq" but drops one named "Requirement".
                return matchPrefix(word, super.filterChoices(word, proposals));
            }

            private List<ChoiceItem> matchPrefix(String prefix,
                                                 List<ChoiceItem> candidates) {
                List<ChoiceItem> matched = new ArrayList<>();

                for (ChoiceItem item : candidates) {
                    // Null entries and entries without a name are skipped rather than failing the
                    // match.
                    if (item == null) {
                        continue;
                    }
                    String name = item.getName();
                    if (name != null && name.toLowerCase()
                        .startsWith(prefix.toLowerCase())) {
                        matched.add(item);
                    }
                }

                return matched;
            }
        }
    }

    private class TextSelectionStrategy extends CompletionProviderBase {
        protected CompletionRange createRange(String text, int pos,
                                                  boolean selectAll) {
            // With no text there is no range, so nothing is replaced.
            if (text == null) {
                return null;
            }
            // The range always starts at 0. With selectAll it covers the whole text; otherwise it
            // ends at the caret. So for text "Func" with pos 2, the range runs from 0 to 2 and
            // those two characters are replaced by the chosen proposal.
            return new CompletionRange(0,
                                       selectAll ? text.length() : pos,
                                       CompletionStyle.REPLACE);
        }
    }

    private class CompletionListener
        implements
        ChoiceSelectionListener {
        public void onSelect(ChoiceItem choice) {
            // The model element is looked up again at selection time rather than taken from the
            // proposal list.
            SCDLModelElement model =
                RequirementUtil
                    .getModelElement(getNotifier(),
                       SCDLModelElement.class);
            if (model == null) {
                return;
            }

            EClass eClass = toEClass(choice);
            TransactionalEditingDomain editingDomain =
                TransactionUtil.getEditingDomain(model);
            // A fresh instance of the chosen EClass is created for every selection and becomes the
            // new type value.
            Command cmd =
                createCommand(editingDomain,
                              model,
                              EcoreUtil.create(eClass));

            // A command that cannot execute, including the unexecutable fallback, is dropped
            // without running. An executable one runs through a CommandJob on the element's
            // transactional editing domain.
            if (cmd.canExecute()) {
                new CommandJob(editingDomain, cmd).schedule();
            }
        }

        private Command createCommand(EditingDomain editingDomain,
                                      SCDLModelElement model, EObject choice) {
            // The new object is passed as a one-element list value to whichever type feature
            // matches.
            List<EObject> values = Collections.singletonList(choice);

            // The checks run in this order and the first match picks the feature: Requirement,
            // then Element, then RequirementGroup.
            if (model instanceof Requirement) {
                return SetCommand.create(editingDomain,
                                         model,
                                         SCDLPackage.Literals.REQUIREMENT__TYPE,
                                         values);
            }
            if (model instanceof Element) {
                return SetCommand.create(editingDomain,
                                         model,
                                         SCDLPackage.Literals.ELEMENT__TYPE,
                                         values);
            }
            if (model instanceof RequirementGroup) {
                return SetCommand.create(editingDomain,
                                         model,
                                         SCDLPackage.Literals.REQUIREMENT_GROUP__TYPE,
                                         values);
            }

            // Any other kind of model element gets a command that cannot execute, so onSelect does
            // nothing.
            return UnexecutableCommand.INSTANCE;
        }

        private EClass toEClass(ChoiceItem choice) {
            if (choice == null) {
                return null;
            }

            // The choice value is the EClass stored there by buildChoices.
            return (EClass) choice.getValue();
        }
    }
}
