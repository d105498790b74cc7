package solver;

/**
 * A solver variable as the goal row's accessor prints it: its strengths per level, 0 to 8.
 */
public class VariableNode {
    public final float[] strengths = new float[9];
}
