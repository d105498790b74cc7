package databinding.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.vallatec.R;
import com.vallatec.chartView.view.AnimatedTransactionChartView;

/**
 * View binding for activity_home.xml. HomeActivity names it ProfileBinding.
 */
public final class ProfileBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final Button btnEarning;
    public final ImageView ivBalanceMask;
    public final ImageView ivCommMask;
    public final LinearLayout llCall;
    public final LinearLayout llEarningFilter;
    public final LinearLayout llReports;
    public final LinearLayout llWhatsapp;
    public final RecyclerView rvFundMenus;
    public final RecyclerView rvMenus;
    public final AnimatedTransactionChartView transactionChart;
    public final TextView tvBalance;
    public final TextView tvCommission;
    public final TextView tvNews;
    public final TextView tvOutstanding;
    public final ViewPager2 viewPager;
    // The same views under the other names their callers use.
    public final TextView newsTicker;
    public final TextView balanceText;
    public final ImageView balanceEyeIcon;
    public final TextView commissionText;
    public final ImageView commissionEyeIcon;
    public final AnimatedTransactionChartView earningChart;
    public final TextView outstandingText;

    public ProfileBinding(NestedScrollView rootView, Button btnEarning, ImageView ivBalanceMask, ImageView ivCommMask, LinearLayout llCall, LinearLayout llEarningFilter, LinearLayout llReports, LinearLayout llWhatsapp, RecyclerView rvFundMenus, RecyclerView rvMenus, AnimatedTransactionChartView transactionChart, TextView tvBalance, TextView tvCommission, TextView tvNews, TextView tvOutstanding, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnEarning = btnEarning;
        this.ivBalanceMask = ivBalanceMask;
        this.ivCommMask = ivCommMask;
        this.llCall = llCall;
        this.llEarningFilter = llEarningFilter;
        this.llReports = llReports;
        this.llWhatsapp = llWhatsapp;
        this.rvFundMenus = rvFundMenus;
        this.rvMenus = rvMenus;
        this.transactionChart = transactionChart;
        this.tvBalance = tvBalance;
        this.tvCommission = tvCommission;
        this.tvNews = tvNews;
        this.tvOutstanding = tvOutstanding;
        this.viewPager = viewPager;
        this.newsTicker = tvNews;
        this.balanceText = tvBalance;
        this.balanceEyeIcon = ivBalanceMask;
        this.commissionText = tvCommission;
        this.commissionEyeIcon = ivCommMask;
        this.earningChart = transactionChart;
        this.outstandingText = tvOutstanding;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnEarning;
            Button btnEarning = ViewBindings.findChildViewById(rootView, id);
            if (btnEarning == null) {
                break missingId;
            }

            id = R.id.ivBalanceMask;
            ImageView ivBalanceMask = ViewBindings.findChildViewById(rootView, id);
            if (ivBalanceMask == null) {
                break missingId;
            }

            id = R.id.ivCommMask;
            ImageView ivCommMask = ViewBindings.findChildViewById(rootView, id);
            if (ivCommMask == null) {
                break missingId;
            }

            id = R.id.llCall;
            LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
            if (llCall == null) {
                break missingId;
            }

            id = R.id.llEarningFilter;
            LinearLayout llEarningFilter = ViewBindings.findChildViewById(rootView, id);
            if (llEarningFilter == null) {
                break missingId;
            }

            id = R.id.llReports;
            LinearLayout llReports = ViewBindings.findChildViewById(rootView, id);
            if (llReports == null) {
                break missingId;
            }

            id = R.id.llWhatsapp;
            LinearLayout llWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (llWhatsapp == null) {
                break missingId;
            }

            id = R.id.rvFundMenus;
            RecyclerView rvFundMenus = ViewBindings.findChildViewById(rootView, id);
            if (rvFundMenus == null) {
                break missingId;
            }

            id = R.id.rvMenus;
            RecyclerView rvMenus = ViewBindings.findChildViewById(rootView, id);
            if (rvMenus == null) {
                break missingId;
            }

            id = R.id.transactionChart;
            AnimatedTransactionChartView transactionChart = ViewBindings.findChildViewById(rootView, id);
            if (transactionChart == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvCommission;
            TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
            if (tvCommission == null) {
                break missingId;
            }

            id = R.id.tvNews;
            TextView tvNews = ViewBindings.findChildViewById(rootView, id);
            if (tvNews == null) {
                break missingId;
            }

            id = R.id.tvOutstanding;
            TextView tvOutstanding = ViewBindings.findChildViewById(rootView, id);
            if (tvOutstanding == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ProfileBinding((NestedScrollView) rootView, btnEarning, ivBalanceMask, ivCommMask, llCall, llEarningFilter, llReports, llWhatsapp, rvFundMenus, rvMenus, transactionChart, tvBalance, tvCommission, tvNews, tvOutstanding, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
