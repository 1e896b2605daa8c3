/*
 * Finds a model object's adapter factory through its editing domain and adapts objects with that
 * factory. Both methods return null when the object has no domain or the domain is not an
 * AdapterFactoryEditingDomain.
 */
package app.syvatec.view;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;

public class AdapterFactoryUtil {
    /** The adapter factory of the object's editing domain, null without one. */
    public static AdapterFactory getAdapterFactory(EObject object) {
        EditingDomain domain = AdapterFactoryEditingDomain.getEditingDomainFor(object);
        return domain instanceof AdapterFactoryEditingDomain
            ? ((AdapterFactoryEditingDomain) domain).getAdapterFactory() : null;
    }

    public static Object adapt(Object object, Class<?> type) {
        // Any object that is not an EObject throws ClassCastException here.
        AdapterFactory factory = getAdapterFactory((EObject) object);
        return factory != null ? factory.adapt(object, type) : null;
    }
}
