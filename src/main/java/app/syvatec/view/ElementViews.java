/*
 * Keeps one static map from each element to its presenters, in registration order with duplicates
 * kept; only this package registers and unregisters.
 */
package app.syvatec.view;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Multimaps;

import java.util.List;

/**
 * The presenters created for each element.
 */
public class ElementViews {
    private static final ListMultimap<Object, Presenter> VIEWS =
        Multimaps.synchronizedListMultimap(ArrayListMultimap.create());

    public static List<Presenter> viewsOf(Object element) {
        return VIEWS.get(element);
    }

    static void register(Object element, Presenter presenter) {
        VIEWS.put(element, presenter);
    }

    static void unregister(Object element, Presenter presenter) {
        // Removes a single matching entry, so a presenter registered twice needs two calls.
        VIEWS.remove(element, presenter);
    }
}
