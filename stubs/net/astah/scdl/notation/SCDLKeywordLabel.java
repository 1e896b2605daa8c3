// Stand-in for the host's SCDL keyword label.
package net.astah.scdl.notation;

public interface SCDLKeywordLabel extends SCDLLabel {
}
