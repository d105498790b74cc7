package n8;

/** Image formats ML Kit logs for an input image (not on the classpath). */
public enum y6_2 {
    BITMAP
}
