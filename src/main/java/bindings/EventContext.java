package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.vallatec.R;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding for activity_login.xml. Named EventContext by LoginActivity.
 */
public final class EventContext implements ViewBinding {
    public final ScrollView root;
    public final AppCompatCheckBox cbRemember;
    public final SmartInputField etPassword;
    public final SmartInputField etUsername;
    public final LinearLayout llLogin;
    public final TextView tvEnquiry;
    public final TextView tvForgotPass;
    public final TextView tvVersion;
    public final ViewPager2 viewPager;
    // The same views under the other names their callers use.
    public final SmartInputField userIdField;
    public final SmartInputField inputField;
    public final SmartInputField passwordField;
    public final SmartInputField mobileNumberInput;

    public EventContext(ScrollView rootView, AppCompatCheckBox cbRemember, SmartInputField etPassword, SmartInputField etUsername, LinearLayout llLogin, TextView tvEnquiry, TextView tvForgotPass, TextView tvVersion, ViewPager2 viewPager) {
        this.root = rootView;
        this.cbRemember = cbRemember;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.llLogin = llLogin;
        this.tvEnquiry = tvEnquiry;
        this.tvForgotPass = tvForgotPass;
        this.tvVersion = tvVersion;
        this.viewPager = viewPager;
        this.userIdField = etUsername;
        this.inputField = etUsername;
        this.passwordField = etPassword;
        this.mobileNumberInput = etUsername;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static EventContext inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EventContext inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EventContext bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cbRemember;
            AppCompatCheckBox cbRemember = ViewBindings.findChildViewById(rootView, id);
            if (cbRemember == null) {
                break missingId;
            }

            id = R.id.etPassword;
            SmartInputField etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.etUsername;
            SmartInputField etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.ll_login;
            LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
            if (llLogin == null) {
                break missingId;
            }

            id = R.id.rlTop;
            LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tvEnquiry;
            TextView tvEnquiry = ViewBindings.findChildViewById(rootView, id);
            if (tvEnquiry == null) {
                break missingId;
            }

            id = R.id.tvForgotPass;
            TextView tvForgotPass = ViewBindings.findChildViewById(rootView, id);
            if (tvForgotPass == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new EventContext((ScrollView) rootView, cbRemember, etPassword, etUsername, llLogin, tvEnquiry, tvForgotPass, tvVersion, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
