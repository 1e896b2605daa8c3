// Stand-in for the host's figure view factory.
package net.astah.jomt.jutil;

import app.syvatec.view.FigureView;

public class FigureViews {
    private static final FigureViews INSTANCE = new FigureViews();

    public static FigureViews getInstance() {
        return INSTANCE;
    }

    public FigureView createLabelView() {
        return new FigureView();
    }

    public FigureView createElementLabelView() {
        return new FigureView();
    }
}
