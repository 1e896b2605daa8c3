// Replacement for EMF Transaction, whose only served build cannot run outside OSGi.
package org.eclipse.emf.transaction.impl;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class TransactionalEditingDomainImpl extends AdapterFactoryEditingDomain
    implements TransactionalEditingDomain {
    public TransactionalEditingDomainImpl(AdapterFactory adapterFactory) {
        // Plain command stack: unlike EMF Transaction, changes need no write transaction.
        super(adapterFactory, new BasicCommandStack());
    }
}
