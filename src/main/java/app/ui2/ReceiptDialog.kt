/*
 * Bottom-sheet dialog that builds a receipt from its arguments, plays a printer animation while
 * the receipt image is prepared, then reveals the receipt with print, share and download buttons.
 * onViewCreated reads the arguments into config, starts an 1800 ms animator and launches
 * loadReceipt on a main-thread scope. The reveal in showReceiptIfReady waits until the animation
 * has ended and viewReady is true. The buttons pass previewBitmap to the save and share extension
 * functions, and onDestroyView cancels pending animations and the scope before dropping the
 * binding.
 */
package app.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import databinding.receipt.AboutUsBinding
import com.vallatec.R
import com.vallatec.receiptUtils.PrinterAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import receipt.ReceiptConfig
import receipt.ReceiptItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ReceiptDialog : BottomSheetDialogFragment() {
    @JvmField
    var binding:       AboutUsBinding?                   = null
    /**
     * Filled in onViewCreated; reading it earlier throws UninitializedPropertyAccessException, and
     * shareReceipt reads config.number from it.
     */
    lateinit var                  config: ReceiptConfig
    @JvmField
    var previewBitmap:                      Bitmap?       = null
    @JvmField
    var viewReady      = false
    private var animationDone  = false
    /**
     * The Main dispatcher lets coroutine bodies touch views, and SupervisorJob keeps one failed
     * child from cancelling the others; the scope is cancelled in onDestroyView.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // -- onCreateView ------------------------------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.dialog_receipt, container, false)
        // Fails like a generated view binding when a required child view is missing
        fun <T : View> requireChild(id: Int): T =
            v.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
        // The inflated root must be a NestedScrollView or the cast throws.
        binding = AboutUsBinding(
            v as NestedScrollView,
            requireChild<Button>(R.id.btnDownload),
            requireChild<Button>(R.id.btnPrint),
            requireChild<Button>(R.id.btnShare),
            requireChild<ImageView>(R.id.imgReceiptPreview),
            requireChild<LinearLayout>(R.id.layoutReceiptReady),
            requireChild<PrinterAnimationView>(R.id.printerAnimationView)
        )

        return v
    }

    // -- onDestroyView -----------------------------------------------------
    override fun onDestroyView() {
        // Pending animations are cancelled while the binding is still set; end actions that may
        // still run use binding?. because the binding is cleared a few lines later.
        binding!!.root.clearAnimation()
        binding!!.printerAnimationView.animate().cancel()
        binding!!.btnPrint.animate().cancel()
        binding!!.btnShare.animate().cancel()
        binding!!.btnDownload.animate().cancel()
        // Stops an unfinished loadReceipt or button action once the view is gone.
        scope.cancel()
        binding = null   // prevent memory leak
        super.onDestroyView()
    }
    // -- onViewCreated -----------------------------------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog as BottomSheetDialog

        // ── Extract arguments ────────────────────────────────────────────
        val args            = requireArguments()
        // A missing argument falls back to the default given beside it; the colors fall back to
        // the app's primary and accent colors.
        val appName: String  = args.getString("arg_app_name",       "App")
        val title: String    = args.getString("arg_title",          "Receipt")
        val number: String   = args.getString("arg_number",         "")
        val status: String   = args.getString("arg_status",         "Completed")
        val footer: String   = args.getString("arg_footer",         "Thank you")
        val totalLbl: String = args.getString("arg_total_label",    "")
        val totalVal: String = args.getString("arg_total_value",    "")
        val primaryColor    = args.getInt("arg_primary_color", requireContext().getColor(R.color.colorPrimaryApp))
        val accentColor     = args.getInt("arg_accent_color", requireContext().getColor(R.color.colorAccentApp))
        val fieldLabels     = args.getStringArray("arg_field_labels") ?: emptyArray()

        val fieldValues     = args.getStringArray("arg_field_values") ?: emptyArray()
        // Labels and values are paired by index and zip stops at the shorter array, so 3 labels
        // with 2 values give 2 items; a null entry in either array throws on !!.
        fun getConfig() = ReceiptConfig(
            appName, title, number, status,
            footer,
            fieldLabels.zip(fieldValues).map { (l, v) -> ReceiptItem(l!!, v!!) },
            totalLbl, totalVal,
            primaryColor, accentColor
        )

        config = getConfig()
        // ── Show animation, hide buttons ─────────────────────────────────
        binding!!.printerAnimationView.visibility = View.VISIBLE
        binding!!.layoutReceiptReady.visibility   = View.INVISIBLE
        binding!!.layoutReceiptReady.alpha        = 0f

        binding!!.printerAnimationView.setPrinterColor(config.primaryColor)
        binding!!.printerAnimationView.setAccentColor(config.accentColor)

        val printerView = binding!!.printerAnimationView
        // Cancels any animator left on the view by an earlier run before the new one is stored on
        // it.
        printerView.progressAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 1800L
        animator.interpolator = DecelerateInterpolator(1.2f)
        // Each frame only invalidates the printer view; the running animator is handed to the view
        // below as progressAnimator.
        animator.addUpdateListener { printerView.invalidate() }
        animator.addListener(object : AnimatorListenerAdapter() {
            // Runs after the 1800 ms run. If viewReady is already true the receipt is revealed
            // now; otherwise the reveal waits for a later showReceiptIfReady call once the preview
            // is ready.
            override fun onAnimationEnd(animation: Animator) {
                animationDone = true
                showReceiptIfReady()
            }
        })
        animator.start()
        printerView.progressAnimator = animator

        // Loading runs at the same time as the animation, so either one may finish first.
        scope.launch { loadReceipt() }


        // ── Button listeners ─────────────────────────────────────────────
        binding!!.btnPrint.setOnClickListener    { scope.launch { printReceipt(previewBitmap!!) }     }
        binding!!.btnShare.setOnClickListener    { scope.launch { shareReceipt(previewBitmap!!) }   }
        binding!!.btnDownload.setOnClickListener { scope.launch { saveReceipt(previewBitmap!!) } }
    }

    // Reveals the receipt once the preview is ready and the printing animation has finished
    fun showReceiptIfReady() {
        // isAdded stops the reveal when the animation ends after the fragment has left its
        // activity.
        if (viewReady && animationDone && isAdded) {
            // Timing: the printer fades out over 280 ms and is then removed from the layout. The
            // ready layout waits 160 ms, then rises 80 px with a slight overshoot over 380 ms,
            // ending 540 ms after this call. The three buttons then fade in together over 200 ms.
            binding!!.printerAnimationView.animate().alpha(0f).setDuration(280L)
                .withEndAction { binding?.printerAnimationView?.visibility = View.GONE }
                .start()
            val readyLayout = binding!!.layoutReceiptReady
            readyLayout.visibility = View.VISIBLE
            readyLayout.alpha = 0f
            readyLayout.translationY = 80f
            readyLayout.animate().alpha(1f).translationY(0f).setDuration(380L).setStartDelay(160L)
                .setInterpolator(OvershootInterpolator(1.1f))
                .withEndAction {
                    binding?.let { b ->
                        b.btnPrint.animate().alpha(1f).setDuration(200L).start()
                        b.btnShare.animate().alpha(1f).setDuration(200L).start()
                        b.btnDownload.animate().alpha(1f).setDuration(200L).start()
                    }
                }
                .start()
        }
    }

    // Draws the receipt off the main thread, then shows it once the printer animation is done
    suspend fun loadReceipt() {
        app.async.LoadCoroutine(this, 12).run()
    }

    fun showToast(message: String) {
        // Needs an attached context; the callers shown here check isAdded before calling it.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

}
