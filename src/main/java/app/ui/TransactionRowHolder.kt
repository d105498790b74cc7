/*
 * Holds the seven text views of one transaction report row, each looked up by id once when the
 * holder is built, so binding only sets their text.
 */
package app.ui

import android.view.View
import android.widget.TextView
import com.vallatec.R
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class TransactionRowHolder(view: View) : ViewHolder(view) {
    val trnId: TextView = view.findViewById(R.id.txt_trnid)
    val trnDate: TextView = view.findViewById(R.id.txt_trndate)
    val custName: TextView = view.findViewById(R.id.txt_trncustname)
    val custMobile: TextView = view.findViewById(R.id.txt_trncustmob)
    val custEmail: TextView = view.findViewById(R.id.txt_trncustemail)
    val discount: TextView = view.findViewById(R.id.txt_trndiscount)
    val status: TextView = view.findViewById(R.id.txt_trnstatus)
}
