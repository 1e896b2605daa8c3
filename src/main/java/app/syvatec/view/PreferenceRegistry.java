package app.syvatec.view;

/**
 * Preferences, read from the system properties of the same names.
 */
public class PreferenceRegistry {
    public static final PreferenceRegistry STORE = new PreferenceRegistry();
    /** Null until the host installs one. */
    public static PreferenceRegistry instance;

    public boolean getBoolean(String key) {
        // True only when the property is set and equals "true", ignoring case; an unset property
        // reads as false.
        return Boolean.getBoolean(key);
    }
}
