package app.imaging;

/** The operator logo loader under the name the utility-bill screen imports; see {@link images.ImageLoader}. */
public final class ImageLoader extends images.ImageLoader {
}
