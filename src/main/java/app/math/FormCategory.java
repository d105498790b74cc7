package app.math;

/** The category a FormFields entry belongs to; FormFields only keeps it. */
public final class FormCategory {
}
