package n8;

/** Kinds of input image ML Kit logs (not on the classpath). */
public enum d7_2 {
    BITMAP
}
