package permission;

import app.model.PermissionState;

/**
 * One runtime permission shown in the permission sheet: the Android permission name, the texts and
 * icon of its row, whether the app needs it, and its current state. PermissionSheet.updateUi
 * rebuilds every item with only the state changed.
 */
public final class PermissionItem {
    public final String permission;
    public final String title;
    public final String description;
    public final String rationaleMessage;
    public final int iconRes;
    public final boolean required;
    public final PermissionState state;
    /**
     * The array handed to the multiple-permission launcher when the row is clicked: this item's
     * one permission.
     */
    public final String[] permissions;

    public PermissionItem(String permission, String title, String description, String rationaleMessage, int iconRes, boolean required, PermissionState state) {
        this.permission = permission;
        this.title = title;
        this.description = description;
        this.rationaleMessage = rationaleMessage;
        this.iconRes = iconRes;
        this.required = required;
        this.state = state;
        this.permissions = new String[]{permission};
    }
}
