package n8;

/**
 * Options of the ML Kit logger (not on the classpath): Firelog logging on, with the default
 * event type. Equal option sets share one logger.
 */
public final class ia {
    @Override
    public boolean equals(Object other) {
        return other instanceof ia;
    }

    @Override
    public int hashCode() {
        return ia.class.hashCode();
    }
}
