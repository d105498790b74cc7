package app.math;

/**
 * Logger of one ML Kit library (not on the classpath), named by the library it reports for.
 */
public final class ng {
    public final String libraryName;

    public ng(String libraryName) {
        this.libraryName = libraryName;
    }
}
