// Stand-in for the host's Interaction.
package net.astah.scdl;

public interface Interaction extends SCDLModelElement {
}
