// Stand-in for the host's Comment.
package net.astah.scdl;

public interface Comment extends SCDLElement {
}
