package model;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Read-only view of a view model's state flow: the screens read the current value and collect
 * through source, but only the view model sets it.
 */
public final class ReadonlyStateFlow {
    public final StateFlow source;

    public ReadonlyStateFlow(StateFlow source) {
        this.source = source;
    }
}
