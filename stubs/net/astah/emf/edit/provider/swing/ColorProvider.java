// Stand-in for the host's colour provider.
package net.astah.emf.edit.provider.swing;

import java.awt.Color;

import org.eclipse.emf.common.util.URI;

public class ColorProvider {
    public ColorProvider(Object adapterFactory, Object object) {
    }

    /** Decodes color://rgb/R/G/B. */
    public Color getColor(URI uri) {
        return new Color(Integer.parseInt(uri.segment(0)), Integer.parseInt(uri.segment(1)),
            Integer.parseInt(uri.segment(2)));
    }
}
