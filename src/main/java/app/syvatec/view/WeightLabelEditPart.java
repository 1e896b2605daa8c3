/*
 * Shows a requirement's weight as a single-line label that is hidden while its text is empty and
 * editable only when its notifier resolves to a Requirement. Editing runs through content assist:
 * WeightChoiceProvider lists the weights from WeightPropertyDescriptor and narrows them by typed
 * prefix. WeightCommandListener then turns the picked item into a command that sets, assigns or
 * removes the weight, and runs it later in a CommandJob on the requirement's transactional editing
 * domain.
 */
package app.syvatec.view;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.astah.scdl.Requirement;
import net.astah.scdl.SCDLPackage;
import net.astah.scdl.SafetyArchitecture;
import net.astah.scdl.Weight;
import net.astah.scdl.notation.SCDLDiagramElement;
import net.astah.scdl.notation.SCDLLabel;
import net.astah.scdl.provider.WeightPropertyDescriptor;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;

public class WeightLabelEditPart extends LabelPresenter {
	public WeightLabelEditPart(SCDLLabel model) {
		super(model);
	}

	@Override
	protected void initFigure() {
		super.initFigure();
		figure.setMultiLine(false);
		// Content assist is installed only when this holds and the figure is a ContentAssistField.
		figure.setEditable(RequirementUtil.hasModelElement(getNotifier(), Requirement.class));
		if (figure.isEditable() && figure instanceof ContentAssistField) {
			((ContentAssistField) figure).installContentAssist(new WeightChoiceFactory(), ContentAssistKeys.ACTIVATION_KEY,
					new CompletionRangeProvider(), null, new WeightCommandListener());
		}
	}

	@Override
	protected void update() {
		super.update();
		// Runs after the base update, hiding the label whenever the notifier text is null or "".
		figure.setVisible(!Strings.isNullOrEmpty(getNotifier().getText()));
	}

	private static final byte PADDING_TOP = 2;
	private static final byte PADDING_BOTTOM = 2;

	@Override
	protected void updateStyle() {
		// PADDING_TOP goes through applyPadding, while PADDING_BOTTOM is used both as the text
		// inset and as the figure's bottom padding.
		EditPolicyUtil.applyPadding(figure, getNotifier(), PADDING_TOP);
		EditPolicyUtil.applyAlignment(figure.textFigure, getNotifier(), (byte) 0);
		EditPolicyUtil.applyInset(figure.textFigure, getNotifier(), PADDING_BOTTOM);
		figure.setBottomPadding(PADDING_BOTTOM);
	}

	private class WeightChoiceFactory implements ChoiceFactory {
		public ChoiceContentProvider createProvider(Object model) {
			return new WeightChoiceProvider(model);
		}

		private class WeightChoiceProvider extends ChoiceProviderBase {
			final Requirement requirement;
			private static final String UNSET_KEY = "-"; //$NON-NLS-1$

			public WeightChoiceProvider(Object model) {
				requirement = RequirementUtil.getModelElement((SCDLDiagramElement) model, Requirement.class);
			}

			@Override
			protected List<ChoiceItem> buildChoices(CompletionStyle style) {
				List<ChoiceItem> choices = new ArrayList<>();
				// With no requirement behind the model, no choices are offered.
				if (requirement == null) {
					return choices;
				}
				// Unless the preference hides it, an "<<Unspecified>>" entry with a null value
				// comes first; choosing it clears the weight.
				if (!PreferenceRegistry.STORE.getBoolean("scdl.requirement.hide_weight_unset_value")) { //$NON-NLS-1$
					choices.add(new ChoiceItem("<<Unspecified>>", "", null)); //$NON-NLS-1$ //$NON-NLS-2$
				}
				AdapterFactory adapterFactory = AdapterFactoryUtil.getAdapterFactory(requirement);
				WeightPropertyDescriptor descriptor = new WeightPropertyDescriptor(adapterFactory,
						ArchitectureUtil.getArchitecture(getNotifier()));
				// Values that are not Weights are skipped; each Weight is listed by name, with its
				// owner's name as the second field and itself as the value.
				for (Object weight : descriptor.getChoiceOfValues(requirement)) {
					if (weight instanceof Weight) {
						Weight w = (Weight) weight;
						choices.add(
								new ChoiceItem(w.getName(), w.getOwner().getName(), w));
					}
				}
				return choices;
			}

			@Override
			protected List<ChoiceItem> filterChoices(String filter, List<ChoiceItem> choiceList) {
				// Typing "-" is treated as an empty filter, so matchByPrefix keeps every remaining
				// item that has a name.
				if (UNSET_KEY.equals(filter)) {
					return matchByPrefix("", super.filterChoices("", choiceList)); // -> unset //$NON-NLS-1$ //$NON-NLS-2$
				}
				return matchByPrefix(filter, super.filterChoices(filter, choiceList));
			}

			/**
			 * Keeps items whose name starts with the filter, ignoring case, and drops null items
			 * and null names; for example, filter "hi" keeps "High" but not "Very high".
			 */
			private List<ChoiceItem> matchByPrefix(String filter, List<ChoiceItem> preFiltered) {
				List<ChoiceItem> filtered = new ArrayList<>();
				for (ChoiceItem item : preFiltered) {
					if (item == null) {
						continue;
					}
					String name = item.getName();
					if (name == null || !name.toLowerCase().startsWith(filter.toLowerCase())) {
						continue;
					}
					filtered.add(item);
				}
				return filtered;
			}
		}
	}
	private class CompletionRangeProvider extends CompletionProviderBase {
		@Override
		protected CompletionRange createRange(String text, int caret, boolean selectAll) {
			if (text == null) {
				return null;
			}
			// With selectAll the whole text is replaced; otherwise the range runs from 0 to the
			// caret, e.g. text "High" with caret 2 replaces "Hi".
			return new CompletionRange(0, selectAll ? text.length() : caret,
					CompletionStyle.REPLACE);
		}
	}

	private class WeightCommandListener implements CompletionListener {
		@Override
		public void applyChoice(ChoiceItem item) {
			Requirement requirement = RequirementUtil.getModelElement(getNotifier(), Requirement.class);
			if (requirement != null) {
				Weight weight = toWeight(item);
				TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(requirement);
				Command command = createCommand(domain, requirement, weight);
				if (command.canExecute()) {
					new CommandJob(domain, command).schedule();
				}
			}
		}

		private Command createCommand(EditingDomain domain, Requirement requirement, Weight weight) {
			// If the requirement already has a weight reference among its related elements, the
			// first one found is set in place; a null weight sets it to null.
			for (Object element : requirement.getRelatedElements()) {
				if (SCDLPackage.Literals.WEIGHT_REFERENCE.isInstance(element)) {
					return SetCommand.create(domain, element, SCDLPackage.Literals.WEIGHT_REFERENCE__WEIGHT, weight);
				}
			}
			SafetyArchitecture architecture = ArchitectureUtil.getArchitecture(getNotifier());
			// Without a reference, clearing deletes every weight assignment in the architecture
			// that lists this requirement, and a chosen weight goes to AssignWeightCommand.
			if (weight == null) {
				return DeleteCommand.create(domain, architecture.getWeightAssignments().stream().filter(assignment -> assignment.getRequirements().contains(requirement)).collect(Collectors.toList()));
			} else {
				return new AssignWeightCommand(domain, requirement, architecture, weight);
			}
		}

		/**
		 * A null item gives null, and so does the unspecified entry because its value is null; any
		 * other value is cast to Weight.
		 */
		private Weight toWeight(ChoiceItem choice) {
			if (choice == null) {
				return null;
			}
			return (Weight) choice.getValue();
		}
	}
}
