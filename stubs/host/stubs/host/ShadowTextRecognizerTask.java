package stubs.host;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.internal.TextRecognizerTaskWithResource;

import java.util.Collections;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for ML Kit's on-device text recognition engine under Robolectric: the phone runs the recognition model in
 * Google Play services, which this host does not have. The recognizer's own pipeline (input image, client, task queue,
 * size and closed checks) runs as it is; only the model is replaced, and it reads no text from any picture.
 */
@Implements(value = TextRecognizerTaskWithResource.class, isInAndroidSdk = false)
public class ShadowTextRecognizerTask {

    /** There is no model module to load on this host. */
    @Implementation
    protected void load() {
    }

    @Implementation
    protected void release() {
    }

    /** The text the engine finds in the picture: none (the task's recognition step; run, a bridge method, calls it). */
    @Implementation
    protected Text zze(InputImage image) {
        return new Text("", Collections.emptyList());
    }
}
