/*
 * Finds the PresenterRegistry whose typed entries apply to an SCDL diagram element.
 */
package app.syvatec.view;

import net.astah.scdl.notation.SCDLDiagramElement;

public interface RendererLookup {
    PresenterRegistry getRegistry(SCDLDiagramElement element);
}
