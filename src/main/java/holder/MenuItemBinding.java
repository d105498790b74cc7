package holder;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Accessibility side of a ViewPager2: the pager its page-left/page-right commands act on.
 */
public final class MenuItemBinding {
    public final ViewPager2 viewPager;

    public MenuItemBinding(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
