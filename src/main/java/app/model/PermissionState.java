/*
 * Four permission outcomes. isGranted is true only for GRANTED, so PERMANENTLY_DENIED counts as
 * not granted.
 */
package app.model;

// Permission states
public enum PermissionState {
    NOT_DETERMINED,
    GRANTED,
    DENIED,
    PERMANENTLY_DENIED;

    public final boolean isGranted() {
        return this == PermissionState.GRANTED;
    }
}
