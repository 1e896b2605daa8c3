// Stand-in for the host's SCDL model element base.
package net.astah.scdl;

import org.eclipse.emf.ecore.EObject;

public interface SCDLElement extends EObject {
    default String getName() {
        return SCDLPackage.get(this, "name");
    }
}
