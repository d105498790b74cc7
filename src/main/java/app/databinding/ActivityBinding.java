package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;

/**
 * View binding for activity_npp_bene_list.xml. activity_dmrcmnbene_list has the same views; DMRCMNBeneListActivity builds this binding from it.
 */
public final class ActivityBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout rootView;
    public final ImageView ivAddBene;
    public final LinearLayout llAddBene;
    public final RecyclerView rvList;
    public final TextView tvLimit;
    public final TextView tvSenderMobNo;
    public final TextView tvSenderName;
    // The same views under the other names their callers use.
    public final TextView senderNameView;
    public final TextView senderMobileView;
    public final TextView etMobile;
    public final TextView mobileText;
    public final TextView mobileInput;

    public ActivityBinding(LinearLayout rootView, ImageView ivAddBene, LinearLayout llAddBene, RecyclerView rvList, TextView tvLimit, TextView tvSenderMobNo, TextView tvSenderName) {
        this.root = rootView;
        this.rootView = rootView;
        this.ivAddBene = ivAddBene;
        this.llAddBene = llAddBene;
        this.rvList = rvList;
        this.tvLimit = tvLimit;
        this.tvSenderMobNo = tvSenderMobNo;
        this.tvSenderName = tvSenderName;
        this.senderNameView = tvSenderName;
        this.senderMobileView = tvSenderMobNo;
        this.etMobile = tvSenderMobNo;
        this.mobileText = tvSenderMobNo;
        this.mobileInput = tvSenderMobNo;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_npp_bene_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivAddBene;
            ImageView ivAddBene = ViewBindings.findChildViewById(rootView, id);
            if (ivAddBene == null) {
                break missingId;
            }

            id = R.id.llAddBene;
            LinearLayout llAddBene = ViewBindings.findChildViewById(rootView, id);
            if (llAddBene == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tvLimit;
            TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvLimit == null) {
                break missingId;
            }

            id = R.id.tvRemaining;
            TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
            if (tvRemaining == null) {
                break missingId;
            }

            id = R.id.tvSenderMobNo;
            TextView tvSenderMobNo = ViewBindings.findChildViewById(rootView, id);
            if (tvSenderMobNo == null) {
                break missingId;
            }

            id = R.id.tvSenderName;
            TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
            if (tvSenderName == null) {
                break missingId;
            }

            id = R.id.tvUsed;
            TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
            if (tvUsed == null) {
                break missingId;
            }

            return new ActivityBinding((LinearLayout) rootView, ivAddBene, llAddBene, rvList, tvLimit, tvSenderMobNo, tvSenderName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
