// Stand-in for the host's diagram shape.
package net.astah.notation;

import net.astah.dd.dc.Bounds;
import net.astah.dd.di.DiagramElement;
import net.astah.scdl.SCDLPackage;

public interface Shape extends DiagramElement {
    default Bounds getBounds() {
        return SCDLPackage.get(this, "bounds");
    }

    default boolean isVisible() {
        return !Boolean.FALSE.equals(SCDLPackage.get(this, "visible"));
    }
}
