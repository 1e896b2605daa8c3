/*
 * Wraps one command for the Eclipse job manager, so the command can be scheduled and waited on
 * like any other job; the domain and the command are fixed at construction.
 */
package app.syvatec.view;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Runs a command on the domain's command stack in a job.
 */
public class CommandJob extends Job {
    private final TransactionalEditingDomain domain;
    private final Command command;

    public CommandJob(TransactionalEditingDomain domain, Command command) {
        super(command.getLabel());
        this.domain = domain;
        this.command = command;
    }

    @Override
    protected IStatus run(IProgressMonitor monitor) {
        // Returns OK whatever the command stack did, so the status says nothing about the edit.
        domain.getCommandStack().execute(command);
        return Status.OK_STATUS;
    }
}
