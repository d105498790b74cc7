package com.google.android.material.datepicker;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

/**
 * View binding of the profile edit dialog (R.layout.dialog_edit_profile), built by app.actions.ProfileClickHandler
 * and shared by the state-list callback and the save handler: a_2 Aadhaar, b address, c city, d first name, e last
 * name, f PAN, g pin code, h the state spinner.
 */
public final class e_2 implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnCancel;
    public final Button btnSave;
    public final SmartInputField a_2;
    public final SmartInputField b;
    public final SmartInputField c;
    public final SmartInputField d;
    public final SmartInputField e;
    public final SmartInputField f;
    public final SmartInputField g;
    public final CommonSpinnerView h;

    public e_2(LinearLayout rootView, Button btnCancel, Button btnSave, SmartInputField etAadhaar,
            SmartInputField etAddress, SmartInputField etCity, SmartInputField etFirstName, SmartInputField etLastName,
            SmartInputField etPan, SmartInputField etPinCode, CommonSpinnerView spState) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.a_2 = etAadhaar;
        this.b = etAddress;
        this.c = etCity;
        this.d = etFirstName;
        this.e = etLastName;
        this.f = etPan;
        this.g = etPinCode;
        this.h = spState;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
