package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;

/**
 * View binding for activity_all_menu.xml.
 */
public final class AllMenuBinding implements ViewBinding {
    public final NestedScrollView root;
    public final ImageView ivBankingArrow;
    public final ImageView ivRechargeArrow;
    public final ImageView ivSupportArrow;
    public final ImageView ivUtilityArrow;
    public final LinearLayout llBanking;
    public final LinearLayout llRecharge;
    public final LinearLayout llSectionParent;
    public final LinearLayout llSupport;
    public final LinearLayout llUtility;
    public final RecyclerView rvBankingMenus;
    public final RecyclerView rvRechargeMenus;
    public final RecyclerView rvSupport;
    public final RecyclerView rvUtilityMenus;
    public final TextView tvEmptyBanking;
    public final TextView tvEmptyRecharge;
    public final TextView tvEmptySupport;
    public final TextView tvEmptyUtility;
    public final TextView tvLblBanking;
    public final TextView tvLblRechargeBill;
    public final TextView tvLblSupport;
    public final TextView tvLblUtility;
    // The same views under the other names their callers use.
    public final RecyclerView firstHeader;
    public final ImageView firstContent;
    public final RecyclerView secondHeader;
    public final ImageView secondContent;
    public final RecyclerView thirdHeader;
    public final ImageView thirdContent;
    public final RecyclerView fourthHeader;
    public final ImageView fourthContent;

    public AllMenuBinding(NestedScrollView rootView, ImageView ivBankingArrow, ImageView ivRechargeArrow, ImageView ivSupportArrow, ImageView ivUtilityArrow, LinearLayout llBanking, LinearLayout llRecharge, LinearLayout llSectionParent, LinearLayout llSupport, LinearLayout llUtility, RecyclerView rvBankingMenus, RecyclerView rvRechargeMenus, RecyclerView rvSupport, RecyclerView rvUtilityMenus, TextView tvEmptyBanking, TextView tvEmptyRecharge, TextView tvEmptySupport, TextView tvEmptyUtility, TextView tvLblBanking, TextView tvLblRechargeBill, TextView tvLblSupport, TextView tvLblUtility) {
        this.root = rootView;
        this.ivBankingArrow = ivBankingArrow;
        this.ivRechargeArrow = ivRechargeArrow;
        this.ivSupportArrow = ivSupportArrow;
        this.ivUtilityArrow = ivUtilityArrow;
        this.llBanking = llBanking;
        this.llRecharge = llRecharge;
        this.llSectionParent = llSectionParent;
        this.llSupport = llSupport;
        this.llUtility = llUtility;
        this.rvBankingMenus = rvBankingMenus;
        this.rvRechargeMenus = rvRechargeMenus;
        this.rvSupport = rvSupport;
        this.rvUtilityMenus = rvUtilityMenus;
        this.tvEmptyBanking = tvEmptyBanking;
        this.tvEmptyRecharge = tvEmptyRecharge;
        this.tvEmptySupport = tvEmptySupport;
        this.tvEmptyUtility = tvEmptyUtility;
        this.tvLblBanking = tvLblBanking;
        this.tvLblRechargeBill = tvLblRechargeBill;
        this.tvLblSupport = tvLblSupport;
        this.tvLblUtility = tvLblUtility;
        this.firstHeader = rvBankingMenus;
        this.firstContent = ivBankingArrow;
        this.secondHeader = rvRechargeMenus;
        this.secondContent = ivRechargeArrow;
        this.thirdHeader = rvSupport;
        this.thirdContent = ivSupportArrow;
        this.fourthHeader = rvUtilityMenus;
        this.fourthContent = ivUtilityArrow;
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    public static AllMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AllMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_all_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AllMenuBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivBankingArrow;
            ImageView ivBankingArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivBankingArrow == null) {
                break missingId;
            }

            id = R.id.ivRechargeArrow;
            ImageView ivRechargeArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRechargeArrow == null) {
                break missingId;
            }

            id = R.id.ivSupportArrow;
            ImageView ivSupportArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportArrow == null) {
                break missingId;
            }

            id = R.id.ivUtilityArrow;
            ImageView ivUtilityArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivUtilityArrow == null) {
                break missingId;
            }

            id = R.id.llBanking;
            LinearLayout llBanking = ViewBindings.findChildViewById(rootView, id);
            if (llBanking == null) {
                break missingId;
            }

            id = R.id.llRecharge;
            LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
            if (llRecharge == null) {
                break missingId;
            }

            id = R.id.llSectionParent;
            LinearLayout llSectionParent = ViewBindings.findChildViewById(rootView, id);
            if (llSectionParent == null) {
                break missingId;
            }

            id = R.id.llSupport;
            LinearLayout llSupport = ViewBindings.findChildViewById(rootView, id);
            if (llSupport == null) {
                break missingId;
            }

            id = R.id.llUtility;
            LinearLayout llUtility = ViewBindings.findChildViewById(rootView, id);
            if (llUtility == null) {
                break missingId;
            }

            id = R.id.rvBankingMenus;
            RecyclerView rvBankingMenus = ViewBindings.findChildViewById(rootView, id);
            if (rvBankingMenus == null) {
                break missingId;
            }

            id = R.id.rvRechargeMenus;
            RecyclerView rvRechargeMenus = ViewBindings.findChildViewById(rootView, id);
            if (rvRechargeMenus == null) {
                break missingId;
            }

            id = R.id.rvSupport;
            RecyclerView rvSupport = ViewBindings.findChildViewById(rootView, id);
            if (rvSupport == null) {
                break missingId;
            }

            id = R.id.rvUtilityMenus;
            RecyclerView rvUtilityMenus = ViewBindings.findChildViewById(rootView, id);
            if (rvUtilityMenus == null) {
                break missingId;
            }

            id = R.id.tvEmptyBanking;
            TextView tvEmptyBanking = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyBanking == null) {
                break missingId;
            }

            id = R.id.tvEmptyRecharge;
            TextView tvEmptyRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyRecharge == null) {
                break missingId;
            }

            id = R.id.tvEmptySupport;
            TextView tvEmptySupport = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptySupport == null) {
                break missingId;
            }

            id = R.id.tvEmptyUtility;
            TextView tvEmptyUtility = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyUtility == null) {
                break missingId;
            }

            id = R.id.tvLblBanking;
            TextView tvLblBanking = ViewBindings.findChildViewById(rootView, id);
            if (tvLblBanking == null) {
                break missingId;
            }

            id = R.id.tvLblRechargeBill;
            TextView tvLblRechargeBill = ViewBindings.findChildViewById(rootView, id);
            if (tvLblRechargeBill == null) {
                break missingId;
            }

            id = R.id.tvLblSupport;
            TextView tvLblSupport = ViewBindings.findChildViewById(rootView, id);
            if (tvLblSupport == null) {
                break missingId;
            }

            id = R.id.tvLblUtility;
            TextView tvLblUtility = ViewBindings.findChildViewById(rootView, id);
            if (tvLblUtility == null) {
                break missingId;
            }

            return new AllMenuBinding((NestedScrollView) rootView, ivBankingArrow, ivRechargeArrow, ivSupportArrow, ivUtilityArrow, llBanking, llRecharge, llSectionParent, llSupport, llUtility, rvBankingMenus, rvRechargeMenus, rvSupport, rvUtilityMenus, tvEmptyBanking, tvEmptyRecharge, tvEmptySupport, tvEmptyUtility, tvLblBanking, tvLblRechargeBill, tvLblSupport, tvLblUtility);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
