package b;

/**
 * The source of an androidx.activity back-event wrapper (b.w_2), an internal type of androidx.activity versions newer
 * than the one on this class path; ActionRunner kind 4 wraps it, and nothing in the app creates that kind.
 */
public class y_2 {
}
