// Stand-in for the host's system boundary shape; it has no model element.
package net.astah.scdl.notation;

public interface SCDLSystemBoundaryShape extends SCDLShape {
}
