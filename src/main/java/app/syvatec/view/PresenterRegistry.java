package app.syvatec.view;

import java.util.HashMap;
import java.util.Map;

public class PresenterRegistry {
    private final Map<String, Object> entries = new HashMap<>();

    public void register(String key, Object entry) {
        // A later registration under the same key replaces the earlier entry.
        entries.put(key, entry);
    }

    /** The entry under the key when it is of that type, else null. */
    public <T> T lookup(String key, Class<T> type) {
        Object entry = entries.get(key);
        // A missing key, a null entry or an entry of another type all give null.
        return type.isInstance(entry) ? type.cast(entry) : null;
    }
}
