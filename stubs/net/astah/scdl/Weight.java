// Stand-in for the host's Weight.
package net.astah.scdl;

public interface Weight extends SCDLElement {
    default SCDLElement getOwner() {
        return (SCDLElement) eContainer();
    }
}
