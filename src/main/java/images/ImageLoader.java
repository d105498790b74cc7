package images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.vallatec.R;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * Shows an operator logo on the recharge, bill and report screens. The logo is the one the app
 * saved from the GetServiceLogo answer as operator_images/opr_&lt;service id&gt;.png under the
 * files directory (PrepaidCallbacks, UtilityBillHandler; OperatorPicker reads the same file). A
 * logo not saved yet falls back to the bundled drawable named after the screen's operator type
 * and the operator code ("pr" and "1" give pr1), and without one to the placeholder; onMissing
 * then gets the service id.
 */
public class ImageLoader {

    public static void load(Context context, String type, String code, String serviceId, ImageView target, Function1 onMissing) {
        File logoFile = new File(new File(context.getFilesDir(), "operator_images"), "opr_" + serviceId + ".png");
        Bitmap logo = logoFile.exists() ? BitmapFactory.decodeFile(logoFile.getPath()) : null;
        if (logo != null) {
            target.setImageBitmap(logo);
            return;
        }
        // getIdentifier gives 0 when the app bundles no drawable of that name.
        int drawableId = context.getResources().getIdentifier(type + code, "drawable", context.getPackageName());
        target.setImageResource(drawableId != 0 ? drawableId : R.drawable.ic_placeholder);
        onMissing.invoke(serviceId);
    }

    /** The same as {@link #load}, under the name the postpaid and utility-bill screens use. */
    public static void loadImage(Context context, String type, String code, String serviceId, ImageView target, Function1 onMissing) {
        load(context, type, code, serviceId, target, onMissing);
    }
}
