package fe;

import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

/** A decoded barcode together with b, the camera frame it was decoded from. */
public class a extends BarcodeResult {
    public final u_2 b;

    public a(Result result, u_2 frame) {
        super(result, null);
        this.b = frame;
    }
}
