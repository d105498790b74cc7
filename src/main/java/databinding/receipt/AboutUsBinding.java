package databinding.receipt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import com.vallatec.receiptUtils.PrinterAnimationView;

/**
 * View binding for dialog_receipt.xml. ReceiptDialog names it AboutUsBinding.
 */
public final class AboutUsBinding implements ViewBinding {
    public final NestedScrollView root;
    public final Button btnDownload;
    public final Button btnPrint;
    public final Button btnShare;
    public final ImageView imgReceiptPreview;
    public final ImageView receiptImage;
    public final LinearLayout layoutReceiptReady;
    public final PrinterAnimationView printerAnimationView;
    // The same views under the other names their callers use.
    public final PrinterAnimationView printerAnimation;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;

    public AboutUsBinding(NestedScrollView rootView, Button btnDownload, Button btnPrint, Button btnShare, ImageView imgReceiptPreview, LinearLayout layoutReceiptReady, PrinterAnimationView printerAnimationView) {
        this.root = rootView;
        this.btnDownload = btnDownload;
        this.btnPrint = btnPrint;
        this.btnShare = btnShare;
        this.imgReceiptPreview = imgReceiptPreview;
        this.receiptImage = imgReceiptPreview;
        this.layoutReceiptReady = layoutReceiptReady;
        this.printerAnimationView = printerAnimationView;
        this.printerAnimation = printerAnimationView;
        this.firstButton = btnPrint;
        this.secondButton = btnShare;
        this.thirdButton = btnDownload;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static AboutUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutUsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnDownload;
            Button btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btnPrint;
            Button btnPrint = ViewBindings.findChildViewById(rootView, id);
            if (btnPrint == null) {
                break missingId;
            }

            id = R.id.btnShare;
            Button btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.imgReceiptPreview;
            ImageView imgReceiptPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgReceiptPreview == null) {
                break missingId;
            }

            id = R.id.layoutReceiptReady;
            LinearLayout layoutReceiptReady = ViewBindings.findChildViewById(rootView, id);
            if (layoutReceiptReady == null) {
                break missingId;
            }

            id = R.id.printerAnimationView;
            PrinterAnimationView printerAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (printerAnimationView == null) {
                break missingId;
            }

            return new AboutUsBinding((NestedScrollView) rootView, btnDownload, btnPrint, btnShare, imgReceiptPreview, layoutReceiptReady, printerAnimationView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
