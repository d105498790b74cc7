package scanner;

import com.vallatec.activity.ParentActivity;

import app.picker.AttachmentListener;
import app.scanner.DocScanner;

/** The document scanner under the name KYCActivity uses; see {@link DocScanner}. */
public final class AboutUsBinding extends DocScanner {
    public AboutUsBinding(ParentActivity activity, AttachmentListener listener) {
        super(activity, listener);
    }
}
