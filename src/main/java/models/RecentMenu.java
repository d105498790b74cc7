package models;

/**
 * One entry of the recent-menu list stored under KEY_RECENTS as "group-name": the menu's name and
 * the group it belongs to. ParentActivity matches it against the full menu by both.
 */
public final class RecentMenu {
    public final String name;
    public final String group;

    public RecentMenu(String name, String group) {
        this.name = name;
        this.group = group;
    }
}
