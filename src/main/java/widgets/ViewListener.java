package widgets;

/** Told about the pages of a paged view: which page was selected, and which page is now shown. */
public interface ViewListener {
    void onPageSelected(int position);

    void onPageChanged(int position);
}
