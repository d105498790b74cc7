package k4;

/**
 * One ML Kit log event (not on the classpath): its event type code and, in u, the details it
 * carries.
 */
public final class h {
    public final char flags;
    public final int eventType;
    public Object u;

    public h(char flags, int eventType) {
        this.flags = flags;
        this.eventType = eventType;
    }

    @Override
    public String toString() {
        return "event " + eventType + ": " + u;
    }
}
