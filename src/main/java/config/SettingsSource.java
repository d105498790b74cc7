package config;

/**
 * The source MultiRoleTask kind 27 keeps beside its map of values. Nothing in the tree calls a
 * member of it yet, so it names the type only.
 */
public interface SettingsSource {
}
