package app.math;

/**
 * One recognized text element (a word) as the text recognizer reports it: its text, its box and the
 * BCP 47 tag of its language. Text and language may be null or empty.
 */
public final class RecognizedElement {
    public final String text;
    public final ElementBounds bounds;
    public final String language;

    public RecognizedElement(String text, ElementBounds bounds, String language) {
        this.text = text;
        this.bounds = bounds;
        this.language = language;
    }
}
