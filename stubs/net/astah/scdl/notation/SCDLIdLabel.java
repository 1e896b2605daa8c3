// Stand-in for the host's SCDL id label.
package net.astah.scdl.notation;

public interface SCDLIdLabel extends SCDLLabel {
}
