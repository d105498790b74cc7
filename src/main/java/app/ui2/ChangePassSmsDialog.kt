/*
 * Bottom-sheet dialog that lets the user change either a password or an SMS PIN, chosen by the
 * nav_type argument. onCreateView inflates the layout and builds the binding by hand from the
 * required child views. onViewCreated then reveals the matching form section and wires the submit
 * button, and onDestroyView clears the binding, so both later callbacks rely on the binding made
 * in onCreateView.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.async.ActionHandler2
import app.callback2.ActionClickListener
import app.dispatch2.ShowTopupAction
import databinding.changepasssms.AboutUsBinding
import com.vallatec.R
import com.vallatec.customViews.SmartInputField
import app.model.MenuAction as FuncType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChangePassSmsDialog : BottomSheetDialogFragment() {
    @JvmField var viewModel: ShowTopupAction?            = null
    @JvmField var binding:   AboutUsBinding?                   = null
    /**
     * Set in onViewCreated from the nav_type argument and null until then.
     */
    @JvmField var funcType:  FuncType?       = null

    // -- onCreateView ------------------------------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.dialog_change_pass_sms, container, false)
        // Fails like a generated view binding when a required child view is missing
        fun <T : View> requireChild(id: Int): T =
            v.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
        // The inflated root must be a LinearLayout or the cast throws ClassCastException; each
        // requireChild call throws with the resource name if that ID is absent from the layout.
        binding = AboutUsBinding(
             v as LinearLayout,
             requireChild<Button>(R.id.btnSubmit),
             requireChild<SmartInputField>(R.id.etCurrPass),
             requireChild<SmartInputField>(R.id.etCurrSMSPin),
             requireChild<SmartInputField>(R.id.etNewPass),
             requireChild<SmartInputField>(R.id.etNewSMSPin),
             requireChild<LinearLayout>(R.id.llChangePass),
             requireChild<LinearLayout>(R.id.llChangeSMS)
        )
        return v
    }

    // -- onDestroyView -----------------------------------------------------
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null   // prevent memory leak
    }

    // -- onViewCreated -----------------------------------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        funcType = (arguments?.getSerializable("nav_type") as FuncType)
        // CHANGE_PASS reveals only llChangePass and CHANGE_SMS only llChangeSMS; any other value
        // shows an error status dialog and reveals neither section.
        when (funcType) {
            FuncType.CHANGE_PASS -> {
                binding!!.llChangePass.visibility   = View.VISIBLE
            }
            FuncType.CHANGE_SMS -> {
                binding!!.llChangeSMS.visibility  = View.VISIBLE
            }
            else -> {
                StatusDialogs.showStatusDialog(
                    2, requireActivity(), "Error!", "Unknown Type"
                )
            }
        }
        // The submit listener is attached whatever the type, even after the error dialog; clicks
        // go to an ActionHandler2 built with this fragment.
        binding!!.btnSubmit.setOnClickListener(ActionClickListener(14, ActionHandler2(12, this)))

    }
}
