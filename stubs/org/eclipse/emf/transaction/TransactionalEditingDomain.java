// Replacement for EMF Transaction, whose only served build cannot run outside OSGi.
package org.eclipse.emf.transaction;

import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Declares no methods, unlike EMF Transaction's interface, which has runExclusive and more.
 */
public interface TransactionalEditingDomain extends EditingDomain {
}
