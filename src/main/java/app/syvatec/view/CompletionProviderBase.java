package app.syvatec.view;

public abstract class CompletionProviderBase {
    protected abstract CompletionRange createRange(String text, int selection, boolean isComposite);
}
