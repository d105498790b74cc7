package app.signal;

/**
 * What a CompletionSignal is tied to: ActionHandler2's (signal, source) constructor takes it but
 * does not keep it, completing the signal on the source's completion callback.
 */
public interface SignalSource {
}
