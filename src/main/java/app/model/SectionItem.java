/*
 * Holds a section's id together with its container and header views, with key always equal to id.
 * equals and hashCode both use id and the two views. Since Android views compare by identity, two
 * items match only when they share the very same view objects.
 */
package app.model;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Data class that holds section information
 */
public final class SectionItem {
    public final String id;
    /** id under the name AllMenuActivity matches saved keys by. */
    public final String key;
    public final LinearLayout sectionView;
    public final TextView headerView;
    
    public SectionItem(String id, LinearLayout sectionView, TextView headerView) {
        this.id = id;
        this.key = id;
        this.sectionView = sectionView;
        this.headerView = headerView;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SectionItem)) return false;
        SectionItem that = (SectionItem) o;
        // Throws NullPointerException if this item's id is null. The constructor does not check
        // for it.
        return id.equals(that.id) &&
               sectionView.equals(that.sectionView) &&
               headerView.equals(that.headerView);
    }
    
    @Override
    public int hashCode() {
        // Combines the same three fields as equals with the usual multiplier of 31, so equal items
        // always get equal hashes.
        int result = id.hashCode();
        result = 31 * result + sectionView.hashCode();
        result = 31 * result + headerView.hashCode();
        return result;
    }
    
    @Override
    public String toString() {
        return "Section(id=" + id + ", sectionView=" + sectionView + ", headerView=" + headerView + ")";
    }
}
