package dd;

/**
 * Options of the Latin-script text recognizer (ML Kit TextRecognizerOptions, not on the
 * classpath); c is the default set. b() names the library the recognizer logs under.
 */
public final class a {
    public static final a c = new a("play-services-mlkit-text-recognition");

    private final String libraryName;

    private a(String libraryName) {
        this.libraryName = libraryName;
    }

    public String b() {
        return libraryName;
    }
}
