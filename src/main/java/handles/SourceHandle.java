package handles;

/**
 * What MultiRoleTask kind 1 holds in secondary when it was given a source rather than a plain
 * value. Nothing in the tree calls a member of it yet, so it names the type only.
 */
public interface SourceHandle {
}
