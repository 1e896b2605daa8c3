// Stand-in for the host's RequirementGroup.
package net.astah.scdl;

public interface RequirementGroup extends SCDLModelElement {
}
