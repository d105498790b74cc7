package app.ui;

/**
 * Model holding dropdown entries label/value pairs.
 */
public final class DropdownItem {
    /**
     * Label/value pair; the "--- Select ---" placeholder has an empty value.
     */
    public String label;
    public String value;
}
