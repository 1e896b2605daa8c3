// Stand-in for the host's action target.
package net.astah.golf.control;

public interface ActionTarget {
    void performAction(Object data);
}
