package r6;

/** The operator logo loader under the name the report rows import; see {@link images.ImageLoader}. */
public final class ImageLoader extends images.ImageLoader {
}
