// Stand-in for the host's adapter factory: the adapters the host hands the plug-in for its model.
package net.astah.scdl.provider;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import app.syvatec.view.EditableValue;
import app.syvatec.view.PresenterRegistry;
import app.syvatec.view.RendererLookup;
import app.syvatec.view.StyleProvider;
import net.astah.scdl.SCDLElement;
import net.astah.scdl.SCDLPackage;
import net.astah.scdl.notation.SCDLLabel;

import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

public class ViewAdapterFactory extends AdapterFactoryImpl {
    /** Style values per element, filled by the host. */
    public final Map<Object, Map<StyleProvider.StyleKey, Object>> styles = new HashMap<>();
    /** The presenter registry the host configured. */
    public PresenterRegistry registry;

    @Override
    public Object adapt(Object target, Object type) {
        if (type == StyleProvider.class) {
            return (StyleProvider) (model, key) -> styles.getOrDefault(model, Map.of()).get(key);
        }
        if (type == RendererLookup.class) {
            return (RendererLookup) element -> registry;
        }
        if (type == EditableValue.class) {
            // the edit value of a label is its first labeled element's name
            return (EditableValue) model -> ((SCDLLabel) model).getLabeledElements().stream()
                .findFirst().map(SCDLElement::getName).orElse(null);
        }
        return type == IItemPropertySource.class || type == IEditingDomainItemProvider.class ? new ItemProvider() : null;
    }

    /** The host's item provider: parents, children features and property descriptors. */
    private class ItemProvider extends ItemProviderAdapter implements IItemPropertySource, IEditingDomainItemProvider {
        ItemProvider() {
            super(ViewAdapterFactory.this);
        }

        @Override
        protected Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
            return ((EObject) object).eClass().getEAllContainments();
        }

        @Override
        public IItemPropertyDescriptor getPropertyDescriptor(Object object, Object feature) {
            boolean multiLine = feature == SCDLPackage.Literals.COMMENT__BODY
                || feature == SCDLPackage.Literals.SCDL_ELEMENT__TEXT;
            return new ItemPropertyDescriptor(adapterFactory, null, "", "", (EStructuralFeature) feature,
                true, multiLine, false, null, null, null);
        }
    }
}
