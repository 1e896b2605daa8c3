// Stand-in for the host's view item.
package net.astah.jomt.jview;

public interface ViewItem {
}
