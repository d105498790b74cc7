/*
 * Reacts to spinner selections on the payment screen by showing or hiding its views and resetting
 * the request state the activity holds. Mode 0 switches between the two capture button captions
 * and shows the npserviceOption spinner only for the first entry. Any other mode sets up the
 * screen for the chosen transaction. It writes the action title, shows or hides the amount, stores
 * a code in responseData, clears both capture data strings and resets the capture button
 * background, so an earlier capture does not carry over to a new transaction type.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.vallatec.R;
import com.nornenix.NPAeps;
import com.nornenix.customEditTextView.NPCustomEditText;

public final class AepsSpinnerListener implements AdapterView.OnItemSelectedListener {
    // 0 handles the service option spinner, any other value the transaction type spinner
    public final int mode;
    /**
     * The activity whose cached views and public fields the branches below read and write.
     */
    public final NPAeps aeps;

    public AepsSpinnerListener(NPAeps aeps, int mode) {
        this.mode = mode;
        this.aeps = aeps;
    }

    private final void noSelectionForServiceOption(AdapterView adapterView) {
    }

    private final void noSelectionForTransactionType(AdapterView adapterView) {
    }

    /**
     * Runs on each selection; the visibility values 0 and 8 are View.VISIBLE and View.GONE.
     */
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        int mode = this.mode;
        NPAeps nPAeps = this.aeps;
        switch (mode) {
            case 0:
                // The first entry shows the npserviceOption spinner with the standard caption; any
                // later entry hides it and uses the face caption.
                if (position == 0) {
                    Spinner spinner = (Spinner) nPAeps._$_findCachedViewById(R.id.npserviceOption);
                    spinner.setVisibility(0);
                    ((TextView) nPAeps._$_findCachedViewById(R.id.buttoncustcap)).setText(nPAeps.getResources().getString(R.string.npbtn_cust));
                } else {
                    Spinner spinner = (Spinner) nPAeps._$_findCachedViewById(R.id.npserviceOption);
                    spinner.setVisibility(8);
                    ((TextView) nPAeps._$_findCachedViewById(R.id.buttoncustcap)).setText(nPAeps.getResources().getString(R.string.npbtn_cust_face));
                }
                return;
            default:
                // Branches are tested in order, so position 0 always takes the cash-withdraw setup
                // even if optionCodeOne or optionCodeTwo is 0, and optionCodeOne wins if it equals
                // optionCodeTwo.
                if (position == 0) {
                    int flag = NPAeps.DEFAULT_FLAG;
                    ((TextView) nPAeps._$_findCachedViewById(R.id.txnaction)).setText("Cash Withdraw");
                    nPAeps.getAmountEditText().setVisibility(0);
                    ((TableRow) nPAeps._$_findCachedViewById(R.id.trbankdetails)).setVisibility(0);
                    ((AutoCompleteTextView) nPAeps._$_findCachedViewById(R.id.bankList)).setVisibility(0);
                    // This branch stores "2"; the balance enquiry branch stores "3" and the mini
                    // statement branch "4".
                    nPAeps.responseData = "2";
                    // Clearing both capture strings forces a fresh capture after the type changes.
                    nPAeps.customerCaptureData = "";
                    nPAeps.agentCaptureData = "";
                    ((TextView) nPAeps._$_findCachedViewById(R.id.buttoncustcap)).setBackground(nPAeps.getDrawable(R.drawable.np_edittext_background));
                    ((LinearLayout) nPAeps._$_findCachedViewById(R.id.lltvamtref1)).setVisibility(0);
                    ((LinearLayout) nPAeps._$_findCachedViewById(R.id.lltvamtref2)).setVisibility(0);
                    ((AutoCompleteTextView) nPAeps._$_findCachedViewById(R.id.bankList)).requestFocus();
                    // Only this branch passes true; the enquiry and statement branches pass false
                    // before anything else.
                    nPAeps.toggleCaptureState(true);
                } else if (position == nPAeps.optionCodeOne) {
                    nPAeps.toggleCaptureState(false);
                    ((TextView) nPAeps._$_findCachedViewById(R.id.txnaction)).setText("Balance Enquiry");
                    // No amount is used here: the field is hidden and also emptied below, so an
                    // amount typed earlier is not left behind.
                    nPAeps.getAmountEditText().setVisibility(8);
                    ((TableRow) nPAeps._$_findCachedViewById(R.id.trbankdetails)).setVisibility(0);
                    ((AutoCompleteTextView) nPAeps._$_findCachedViewById(R.id.bankList)).setVisibility(0);
                    nPAeps.responseData = "3";
                    ((LinearLayout) nPAeps._$_findCachedViewById(R.id.lltvamtref1)).setVisibility(8);
                    ((LinearLayout) nPAeps._$_findCachedViewById(R.id.lltvamtref2)).setVisibility(8);
                    nPAeps.customerCaptureData = "";
                    nPAeps.agentCaptureData = "";
                    ((TextView) nPAeps._$_findCachedViewById(R.id.buttoncustcap)).setBackground(nPAeps.getDrawable(R.drawable.np_edittext_background));
                    nPAeps.getAmountEditText().setText("");
                    ((AutoCompleteTextView) nPAeps._$_findCachedViewById(R.id.bankList)).requestFocus();
                } else if (position != nPAeps.optionCodeTwo) {
                    if (position == 0) {
                        nPAeps.toggleCaptureState(false);
                        nPAeps.responseData = "2";
                        nPAeps.getAmountEditText().setText("");
                        ((Spinner) nPAeps._$_findCachedViewById(R.id.sp_trntype)).setSelection(0);
                        ((Button) nPAeps._$_findCachedViewById(R.id.npaepsaddmoney_btn)).setVisibility(0);
                        ((Button) nPAeps._$_findCachedViewById(R.id.buttonConfirm)).setVisibility(8);
                        ((NPCustomEditText) nPAeps._$_findCachedViewById(R.id.npet_uid)).setText("");
                        ((NPCustomEditText) nPAeps._$_findCachedViewById(R.id.npet_mobile)).setText("");
                        ((AutoCompleteTextView) nPAeps._$_findCachedViewById(R.id.bankList)).setText("");
                        nPAeps.bankName = "";
                        nPAeps.binNumber = 0L;
                        nPAeps.amount = 0;
                        nPAeps.customerCaptureData = "";
                        nPAeps.agentCaptureData = "";
                        ((TextView) nPAeps._$_findCachedViewById(R.id.buttoncustcap)).setBackground(nPAeps.getDrawable(R.drawable.np_edittext_background));
                        ((NPCustomEditText) nPAeps._$_findCachedViewById(R.id.npet_mobile)).setText("");
                        ((Spinner) nPAeps._$_findCachedViewById(R.id.npserviceOption)).setSelection(0);
                        ((LinearLayout) nPAeps._$_findCachedViewById(R.id.llbank)).setVisibility(8);
                        ((NPCustomEditText) nPAeps._$_findCachedViewById(R.id.npet_uid)).requestFocus();
                    }
                } else {
                    // Mini statement repeats the balance enquiry setup, changing only the title
                    // and writing responseData "4".
                    nPAeps.toggleCaptureState(false);
                    ((TextView) nPAeps._$_findCachedViewById(R.id.txnaction)).setText("Mini Statement");
                    nPAeps.getAmountEditText().setVisibility(8);
                    ((TableRow) nPAeps._$_findCachedViewById(R.id.trbankdetails)).setVisibility(0);
                    ((AutoCompleteTextView) nPAeps._$_findCachedViewById(R.id.bankList)).setVisibility(0);
                    nPAeps.responseData = "4";
                    nPAeps.customerCaptureData = "";
                    nPAeps.agentCaptureData = "";
                    ((TextView) nPAeps._$_findCachedViewById(R.id.buttoncustcap)).setBackground(nPAeps.getDrawable(R.drawable.np_edittext_background));
                    ((LinearLayout) nPAeps._$_findCachedViewById(R.id.lltvamtref1)).setVisibility(8);
                    ((LinearLayout) nPAeps._$_findCachedViewById(R.id.lltvamtref2)).setVisibility(8);
                    nPAeps.getAmountEditText().setText("");
                    ((AutoCompleteTextView) nPAeps._$_findCachedViewById(R.id.bankList)).requestFocus();
                }
                return;
        }
    }

    /**
     * Losing the selection changes nothing; the screen keeps the setup from the last selection.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        int mode = this.mode;
    }
}
