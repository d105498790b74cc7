package imaging;

/**
 * Shared image-loading helpers.
 */
public final class ImageUtils {
    /** Builder for request keys, reused on the main thread so no new builder is made per request. */
    public static final StringBuilder keyBuilder = new StringBuilder();

    private ImageUtils() {
    }
}
