/*
 * Row holder for the complaint list: it keeps the row's binding and the adapter that built it,
 * whose context the bind step uses to colour the status.
 */
package app.report.adapter2;

import android.widget.RelativeLayout;

import ab.CallRowBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ComplaintViewHolder extends ViewHolder {
    public final MultiLayoutAdapter adapter;
    public final CallRowBinding binding;

    public ComplaintViewHolder(MultiLayoutAdapter multiLayoutAdapter, CallRowBinding binding) {
        super((RelativeLayout)binding.rootView);
        adapter = multiLayoutAdapter;
        this.binding = binding;
    }
}
