package registry;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The state of a saved-state registry that MultiRoleTask (kind 7) works on: the registered
 * providers by key, and the bundle restored for the owner until each key has been consumed.
 */
public class SavedStateController {
    /** Guards providers. */
    public final Object lock = new Object();
    /** Registered providers by key (String to SavedStateRegistry.SavedStateProvider). */
    public final Map providers = new HashMap();
    /** The restored bundle; null before restoring and once every key has been consumed. */
    public Bundle restoredState;
    /** Set once the owner has reached CREATED and its state was restored. */
    public boolean restored;
    /** Cleared once the owner's state has been saved; registering a recreator is refused then. */
    public boolean allowingSavingState = true;
}
