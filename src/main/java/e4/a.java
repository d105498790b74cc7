package e4;

/** Starts and stops work items; O stops the item of a token, with the stop reason. */
public interface a {
    void O(androidx.work.impl.StartStopToken token, int reason);
}
