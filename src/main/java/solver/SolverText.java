package solver;

/**
 * String building shared by the solver's debug output.
 */
public final class SolverText {
    private SolverText() {
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
