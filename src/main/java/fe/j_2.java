package fe;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * Scanning state of a capture screen: a is the activity the result goes back to, d whether the scanned frame is saved
 * as an image and its path returned too. a() closes the screen once the result is set.
 */
public class j_2 {
    public final CaptureActivity a;
    public boolean d;

    public j_2(CaptureActivity activity) {
        this.a = activity;
    }

    public void a() {
        a.finish();
    }
}
