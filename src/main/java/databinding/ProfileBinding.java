package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallatec.R;
import profile.rows.CallRowBinding;

/**
 * View binding for activity_profile.xml.
 */
public final class ProfileBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final CardView cvEdit;
    public final CallRowBinding rowBiometricLock;
    public final CallRowBinding rowChangePass;
    public final CallRowBinding rowChangeSMSPass;
    public final CallRowBinding rowKYC;
    public final CallRowBinding rowLogout;
    public final CallRowBinding rowSelfBank;
    public final TextView tvBalance;
    public final TextView tvFirmName;
    public final TextView tvMemCode;
    public final TextView tvMemberID;
    public final TextView tvName;
    public final TextView tvUserEmail;
    public final TextView tvUserLocation;
    public final TextView tvUserPhone;
    // The same views under the other names their callers use.
    public final CallRowBinding switchRow;

    public ProfileBinding(RelativeLayout rootView, CardView cvEdit, CallRowBinding rowBiometricLock, CallRowBinding rowChangePass, CallRowBinding rowChangeSMSPass, CallRowBinding rowKYC, CallRowBinding rowLogout, CallRowBinding rowSelfBank, TextView tvBalance, TextView tvFirmName, TextView tvMemCode, TextView tvMemberID, TextView tvName, TextView tvUserEmail, TextView tvUserLocation, TextView tvUserPhone) {
        this.rootView = rootView;
        this.cvEdit = cvEdit;
        this.rowBiometricLock = rowBiometricLock;
        this.rowChangePass = rowChangePass;
        this.rowChangeSMSPass = rowChangeSMSPass;
        this.rowKYC = rowKYC;
        this.rowLogout = rowLogout;
        this.rowSelfBank = rowSelfBank;
        this.tvBalance = tvBalance;
        this.tvFirmName = tvFirmName;
        this.tvMemCode = tvMemCode;
        this.tvMemberID = tvMemberID;
        this.tvName = tvName;
        this.tvUserEmail = tvUserEmail;
        this.tvUserLocation = tvUserLocation;
        this.tvUserPhone = tvUserPhone;
        this.switchRow = rowBiometricLock;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cvEdit;
            CardView cvEdit = ViewBindings.findChildViewById(rootView, id);
            if (cvEdit == null) {
                break missingId;
            }

            id = R.id.rowBiometricLock;
            View rowBiometricLockView = ViewBindings.findChildViewById(rootView, id);
            if (rowBiometricLockView == null) {
                break missingId;
            }
            CallRowBinding rowBiometricLock = CallRowBinding.bind(rowBiometricLockView);

            id = R.id.rowChangePass;
            View rowChangePassView = ViewBindings.findChildViewById(rootView, id);
            if (rowChangePassView == null) {
                break missingId;
            }
            CallRowBinding rowChangePass = CallRowBinding.bind(rowChangePassView);

            id = R.id.rowChangeSMSPass;
            View rowChangeSMSPassView = ViewBindings.findChildViewById(rootView, id);
            if (rowChangeSMSPassView == null) {
                break missingId;
            }
            CallRowBinding rowChangeSMSPass = CallRowBinding.bind(rowChangeSMSPassView);

            id = R.id.rowKYC;
            View rowKYCView = ViewBindings.findChildViewById(rootView, id);
            if (rowKYCView == null) {
                break missingId;
            }
            CallRowBinding rowKYC = CallRowBinding.bind(rowKYCView);

            id = R.id.rowLogout;
            View rowLogoutView = ViewBindings.findChildViewById(rootView, id);
            if (rowLogoutView == null) {
                break missingId;
            }
            CallRowBinding rowLogout = CallRowBinding.bind(rowLogoutView);

            id = R.id.rowSelfBank;
            View rowSelfBankView = ViewBindings.findChildViewById(rootView, id);
            if (rowSelfBankView == null) {
                break missingId;
            }
            CallRowBinding rowSelfBank = CallRowBinding.bind(rowSelfBankView);

            id = R.id.tvBalance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvFirmName;
            TextView tvFirmName = ViewBindings.findChildViewById(rootView, id);
            if (tvFirmName == null) {
                break missingId;
            }

            id = R.id.tvMemberID;
            TextView tvMemberID = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberID == null) {
                break missingId;
            }

            id = R.id.tvMemCode;
            TextView tvMemCode = ViewBindings.findChildViewById(rootView, id);
            if (tvMemCode == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvUserEmail;
            TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvUserEmail == null) {
                break missingId;
            }

            id = R.id.tvUserLocation;
            TextView tvUserLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvUserLocation == null) {
                break missingId;
            }

            id = R.id.tvUserPhone;
            TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvUserPhone == null) {
                break missingId;
            }

            return new ProfileBinding((RelativeLayout) rootView, cvEdit, rowBiometricLock, rowChangePass, rowChangeSMSPass, rowKYC, rowLogout, rowSelfBank, tvBalance, tvFirmName, tvMemCode, tvMemberID, tvName, tvUserEmail, tvUserLocation, tvUserPhone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
