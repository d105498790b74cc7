package app.math;

/**
 * Immutable holder that copies eleven values out of an n8.k9_2 builder once and casts each to its
 * declared type.
 */
public final class FormFields {

    public final String iconUrl;
    public final String name;
    public final FormCategory category;
    public final String note;
    public final String title;
    public final String url;
    public final Boolean active;
    public final Boolean required;
    public final Boolean visible;
    public final Integer minValue;
    public final Integer maxValue;

    public FormFields(final n8.k9_2 builder) {
        // Each cast throws ClassCastException if the builder slot holds another type; null slots
        // pass through, so any field may be null.
        this.name = (String) builder.a;
        this.title = (String) builder.b;
        this.note = (String) builder.c;
        this.url = (String) builder.d;
        this.category = (FormCategory) builder.k;
        this.iconUrl = (String) builder.e;
        this.active = (Boolean) builder.f;
        this.required = (Boolean) builder.g;
        this.visible = (Boolean) builder.h;
        this.minValue = (Integer) builder.i;
        this.maxValue = (Integer) builder.j;
    }
}
