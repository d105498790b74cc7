package sheet

import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The edge-to-edge callback of a bottom sheet dialog: while the sheet slides under the status bar
 * it pads the sheet by the part of the top inset it covers. This is the material library's own
 * callback (BottomSheetDialog.EdgeToEdgeCallback, which is not public), built for [bottomSheet]
 * and [insets].
 */
fun InsetsCallback(bottomSheet: View, insets: WindowInsetsCompat): BottomSheetBehavior.BottomSheetCallback {
    val type = Class.forName("com.google.android.material.bottomsheet.BottomSheetDialog\$EdgeToEdgeCallback")
    val constructor = type.getDeclaredConstructor(View::class.java, WindowInsetsCompat::class.java)
    constructor.isAccessible = true
    return constructor.newInstance(bottomSheet, insets) as BottomSheetBehavior.BottomSheetCallback
}
