// Stand-in for the host's paint cache.
package net.astah.golf.widget;

import java.awt.Color;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.syvatec.view.ColorPaint;

public class PaintCache {
    private static final PaintCache INSTANCE = new PaintCache();
    private final Map<Color, ColorPaint> paints = new ConcurrentHashMap<>();

    public static PaintCache getInstance() {
        return INSTANCE;
    }

    public ColorPaint getPaint(Color color) {
        return paints.computeIfAbsent(color, ColorPaint::new);
    }
}
