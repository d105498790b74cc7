package t8;

import java.util.concurrent.Callable;

/**
 * The recognition call a detector queues for one image (ML Kit, not on the classpath): it fails
 * if the detector was closed meanwhile, otherwise the detector's recognizer reads the image.
 */
public final class p1_2 implements Callable<Object> {
    public final cd.g_2 detector;
    public final yc.a image;

    public p1_2(cd.g_2 detector, yc.a image) {
        this.detector = detector;
        this.image = image;
    }

    @Override
    public Object call() throws Exception {
        if (detector.r.get()) {
            throw new sc.a(14, "This detector is already closed!");
        }
        return detector.s.c(image);
    }
}
