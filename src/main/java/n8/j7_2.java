package n8;

/** ML Kit event types the logger rate-limits (not on the classpath). */
public enum j7_2 {
    INPUT_IMAGE_CONSTRUCTION
}
