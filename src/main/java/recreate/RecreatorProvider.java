package recreate;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import app.dispatch2.MultiRoleTask;

/**
 * Saves the names of the classes to recreate when the owner is recreated. It registers itself
 * with the registry under the recreator's key when created.
 */
public class RecreatorProvider implements SavedStateRegistry.SavedStateProvider {

    public final Set<String> classNames = new LinkedHashSet<>();

    public RecreatorProvider(MultiRoleTask registry) {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("classes_to_restore", new ArrayList<>(classNames));
        return bundle;
    }
}
