package app.syvatec.view;

/**
 * The part of the text, from start to end, that a choice completes.
 */
public class CompletionRange {
    private final int start;
    private final int end;
    private final CompletionStyle style;

    /**
     * Start and end index the text as substring takes them, with end exclusive.
     */
    public CompletionRange(int start, int end, CompletionStyle style) {
        this.start = start;
        this.end = end;
        this.style = style;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public CompletionStyle getStyle() {
        return style;
    }
}
