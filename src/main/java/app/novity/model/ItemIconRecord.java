package app.novity.model;

/**
 * One tile of the NP home menu grid (MultiTypeReportAdapter, type 3): the shown title and the
 * drawable resource of its icon. NPHomePage builds them from string and drawable resources.
 */
public class ItemIconRecord {
    public String title;
    public int imageRes;

    /** The names the nornenix menu list (app.ui.ReportAdapter) reads. */
    public String getLabel() {
        return title;
    }

    public int getIconResId() {
        return imageRes;
    }
}
