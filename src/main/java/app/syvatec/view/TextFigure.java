/*
 * A figure that also carries an integer inset, zero until set.
 */
package app.syvatec.view;

public class TextFigure extends Figure {
    private int inset;

    public int getInset() { return inset; }
    public void setInset(int inset) { this.inset = inset; }
}
