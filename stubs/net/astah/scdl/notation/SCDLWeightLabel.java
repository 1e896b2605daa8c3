// Stand-in for the host's SCDL weight label.
package net.astah.scdl.notation;

public interface SCDLWeightLabel extends SCDLLabel {
}
