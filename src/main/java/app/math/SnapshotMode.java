package app.math;

/**
 * The mode slot of a {@link SettingsSnapshot}. Only its type is used (the snapshot casts the
 * builder's second slot to it); no caller reads a constant or member of it.
 */
public final class SnapshotMode {
}
