// Stand-in for the host's model element.
package net.astah.scdl;

public interface SCDLModelElement extends SCDLElement {
}
