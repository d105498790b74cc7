package analytics;

/**
 * Logger of the measurement library; its tag decides whether debug output is written.
 */
public class DiagnosticLogger {
    private final String logTag;

    public DiagnosticLogger(String logTag) {
        this.logTag = logTag;
    }

    public String getLogTag() {
        return logTag;
    }
}
