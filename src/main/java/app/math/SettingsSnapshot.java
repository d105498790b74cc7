package app.math;

/**
 * Immutable snapshot that copies five values from the r through v slots of an
 * androidx.lifecycle.w0_2 builder, casting each; any of them may be null.
 */
public final class SettingsSnapshot {

    public final Boolean active;
    public final SnapshotMode mode;
    public final Boolean enabled;

    public final Boolean visible;
    public final Long limit;

    public SettingsSnapshot(final androidx.lifecycle.w0_2 builder) {
        this.limit = (Long) builder.r;
        this.mode = (SnapshotMode) builder.s;
        this.enabled = (Boolean) builder.t;
        this.visible = (Boolean) builder.u;
        this.active = (Boolean) builder.v;
    }
}
