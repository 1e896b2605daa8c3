/*
 * An immutable flag telling a presenter whether its model is active.
 */
package app.syvatec.view;

public class ModelState {
    private final boolean active;

    public ModelState(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
