// Stand-in for the host's Element.
package net.astah.scdl;

public interface Element extends SCDLModelElement {
}
