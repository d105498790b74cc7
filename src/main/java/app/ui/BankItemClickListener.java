/*
 * Handles a tap on an entry of the bank dropdown by copying the chosen bank's name and BIN onto
 * the hosting screen and showing the name in the bankList field and the txnbank label. The mode
 * picks the host: 0 treats the activity as NPAdharpay and reads its dataHolder through
 * getCachedView, while any other value treats it as NPAeps and reads activeRequest through
 * findCachedViewById. Both branches follow the same steps, and every path that finds no usable
 * entry blanks both views.
 */
package app.ui;

import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.vallatec.R;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;

import app.data.BankListHolder;
import app.model.BankItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance is bound to one activity and one mode at construction. The activity must be the
 * subclass that the mode expects, or the cast in onItemClick throws ClassCastException.
 */
public final class BankItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final int mode;
    public final MainActivity activity;

    public BankItemClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The position is used directly as an index into the holder's items, so it must be below
     * items.size(). A null holder fails the checkNotNull before any view is touched.
     */
    @Override
    public final void onItemClick(android.widget.AdapterView parent, android.view.View view, int position, long id) {
        int selected = this.mode;
        MainActivity host = this.activity;
        switch (selected) {
            case 0: {
                NPAdharpay screen = (NPAdharpay) host;
                int defaultValue = NPAdharpay.RESULT_NONE;
                BankListHolder dataPackage = screen.dataHolder;
                Intrinsics.checkNotNull(dataPackage);

                // An empty list blanks both views without indexing, so a tap on a dropdown whose
                // data is gone shows empty text rather than throwing IndexOutOfBoundsException.
                if (dataPackage.items.size() > 0) {
                    BankListHolder outerDataHolder = screen.dataHolder;
                    Intrinsics.checkNotNull(outerDataHolder);
                    BankItem bankItem = (BankItem) outerDataHolder.items.get(position);
                    Intrinsics.checkNotNull(bankItem);
                    // An entry without a name is handled like no selection. Only the two views are
                    // cleared, and binNumber and bankName keep whatever values they held before.
                    if (bankItem.bankName != null) {
                        // The screen's binNumber and bankName fields are overwritten with this
                        // entry's values. The name is then written to both views, so the editable
                        // field and the label agree.
                        screen.binNumber = bankItem.binNumber;
                        String bankNameValue = bankItem.bankName;
                        Intrinsics.checkNotNullExpressionValue(bankNameValue, "bankName.bankName");
                        screen.bankName = bankNameValue;
                        AutoCompleteTextView bankListView = (AutoCompleteTextView) screen.getCachedView(R.id.bankList);
                        bankListView.setText(screen.bankName);
                        TextView txnBankView = (TextView) screen.getCachedView(R.id.txnbank);
                        txnBankView.setText(screen.bankName);
                    } else {
                        AutoCompleteTextView bankListView = (AutoCompleteTextView) screen.getCachedView(R.id.bankList);
                        bankListView.setText("");
                        TextView txnBankView = (TextView) screen.getCachedView(R.id.txnbank);
                        txnBankView.setText("");
                    }
                } else {
                    AutoCompleteTextView bankListView = (AutoCompleteTextView) screen.getCachedView(R.id.bankList);
                    bankListView.setText("");
                    TextView txnBankView = (TextView) screen.getCachedView(R.id.txnbank);
                    txnBankView.setText("");
                }
                return;
            }
            default: {
                // Every mode other than 0 ends up here, so a mode such as 5 is also handled as
                // NPAeps.
                NPAeps screen = (NPAeps) host;
                int defaultValue = NPAeps.DEFAULT_FLAG;
                BankListHolder ma;
                ma = screen.activeRequest;
                Intrinsics.checkNotNull(ma);

                if (ma.items.size() > 0) {
                    BankItem bankItem = (BankItem) ma.items.get(position);

                    Intrinsics.checkNotNull(bankItem);
                    if (bankItem.bankName != null) {
                        screen.binNumber = bankItem.binNumber;
                        String bankNameValue = bankItem.bankName;
                        Intrinsics.checkNotNullExpressionValue(bankNameValue, "bankName.bankName");
                        screen.bankName = bankNameValue;
                        AutoCompleteTextView bankListView = (AutoCompleteTextView) screen.findCachedViewById(R.id.bankList);
                        bankListView.setText(screen.bankName);
                        TextView txnBankView = (TextView) screen.findCachedViewById(R.id.txnbank);
                        txnBankView.setText(screen.bankName);
                    } else {
                        AutoCompleteTextView bankListView = (AutoCompleteTextView) screen.findCachedViewById(R.id.bankList);
                        bankListView.setText("");
                        TextView txnBankView = (TextView) screen.findCachedViewById(R.id.txnbank);
                        txnBankView.setText("");
                    }
                } else {
                    AutoCompleteTextView bankListView = (AutoCompleteTextView) screen.findCachedViewById(R.id.bankList);
                    bankListView.setText("");
                    TextView txnBankView = (TextView) screen.findCachedViewById(R.id.txnbank);
                    txnBankView.setText("");
                }
                return;
            }
        }
    }
}
