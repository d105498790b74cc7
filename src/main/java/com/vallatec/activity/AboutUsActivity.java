/*
 * Builds the About Us screen. onCreate inflates the layout and binds its seven required child
 * views into an AboutUsBinding. It then fills them with the toolbar title from the NavData intent
 * extra and contact details read from UserPrefs. getBinding is the accessor for the binding and
 * works only after onCreate has assigned it. A missing child view or missing NavData stops
 * creation with an exception.
 */
package com.vallatec.activity;

import row.CallRowBinding;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallatec.R;

import compat.IntentCompat;

import binding.AboutUsBinding;

import app.callback2.ActionClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.io.Serializable;

import androidx.viewbinding.ViewBindings;

import app.model.UserPrefs;

import app.async.ActionHandler2;

import model.NavData;

public final class AboutUsActivity extends ParentActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned once in onCreate after every required view is found; read it through getBinding,
     * which throws while it is still null.
     */
    public AboutUsBinding binding;

    /**
     * Returns the binding or throws UninitializedPropertyAccessException naming "binding"; the
     * trailing return null is never reached because that intrinsic always throws.
     */
    public final AboutUsBinding getBinding() {
        AboutUsBinding aboutUsBinding = this.binding;
        if (aboutUsBinding != null) {
            return aboutUsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and attachToRoot false, so the view is attached only later by
        // setContentView.
        View view = layoutInflater.inflate(R.layout.activity_about_us, null, false);
        // Each required child view is looked up in turn; missingId names the one that was not found
        int missingId = R.id.app_logo;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.app_logo) != null) {
            missingId = R.id.rowAdminCall;
            View rowAdminCall = ViewBindings.findChildViewById(view, R.id.rowAdminCall);
            if (rowAdminCall != null) {
                // The row is an included layout, so it gets its own nested CallRowBinding, whose
                // icon, title and description are filled further down.
                CallRowBinding callRowBinding = CallRowBinding.bind(rowAdminCall);
                missingId = R.id.tvAddress;
                TextView tvAddress = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddress);
                if (tvAddress != null) {
                    missingId = R.id.tvSupportCall;
                    TextView tvSupportCall = (TextView) ViewBindings.findChildViewById(view, R.id.tvSupportCall);
                    if (tvSupportCall != null) {
                        missingId = R.id.tvSupportEmail;
                        TextView tvSupportEmail = (TextView) ViewBindings.findChildViewById(view, R.id.tvSupportEmail);
                        if (tvSupportEmail != null) {
                            missingId = R.id.tvVersion;
                            TextView tvVersion = (TextView) ViewBindings.findChildViewById(view, R.id.tvVersion);
                            if (tvVersion != null) {
                                missingId = R.id.tvWebsite;
                                TextView tvWebsite = (TextView) ViewBindings.findChildViewById(view, R.id.tvWebsite);
                                if (tvWebsite != null) {
                                    // Reached only when all seven lookups succeeded; the root is
                                    // cast to LinearLayout, which the layout's top element must
                                    // be.
                                    this.binding = new AboutUsBinding((LinearLayout) view, callRowBinding, tvAddress,
                                            tvSupportCall, tvSupportEmail, tvVersion, tvWebsite);
                                    setContentView((LinearLayout) getBinding().root);
                                    Intent intent = getIntent();
                                    NavData navData;
                                    // On API 33 and above the extra is read through IntentCompat;
                                    // older versions read the "NAV_DATA" Serializable and keep it
                                    // only if it is a NavData, otherwise null.
                                    if (Build.VERSION.SDK_INT >= 33) {
                                        navData = (NavData) IntentCompat.getNavData(intent);
                                    } else {
                                        Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                        navData = serializableExtra instanceof NavData ? (NavData) serializableExtra : null;
                                    }
                                    // Throws NullPointerException when the starting intent carried
                                    // no usable NavData, so callers must always supply it.
                                    Intrinsics.checkNotNull(navData);
                                    // Concatenating with an empty string turns a null title into
                                    // the text "null" instead of failing.
                                    setToolbarTitle(navData.title + "");
                                    UserPrefs userPrefs = UserPrefs.INSTANCE;
                                    // The delegated-property array is indexed by position: 19 to
                                    // 26 select the support number, email, site and address fields
                                    // passed to each delegate.
                                    KProperty[] properties = UserPrefs.delegatedProperties;
                                    String cuEmail = (String) UserPrefs.cuEmailDelegate.getValue(userPrefs, properties[20]);
                                    ((TextView) getBinding().tvSupportEmail).setText(cuEmail.length() == 0 ? "N/A" : cuEmail);
                                    String cuNo = (String) UserPrefs.cuNoDelegate.getValue(userPrefs, properties[19]);
                                    ((TextView) getBinding().tvSupportCall).setText(cuNo.length() == 0 ? "N/A" : cuNo);
                                    String cuSite = (String) UserPrefs.cuSiteDelegate.getValue(userPrefs, properties[21]);
                                    ((TextView) getBinding().tvWebsite).setText(cuSite.length() == 0 ? "N/A" : cuSite);
                                    String cuAdd1 = (String) UserPrefs.cuAdd1Delegate.getValue(userPrefs, properties[22]);
                                    String cuAdd2 = (String) UserPrefs.cuAdd2Delegate.getValue(userPrefs, properties[23]);
                                    String cuAdd3 = (String) UserPrefs.cuAdd3Delegate.getValue(userPrefs, properties[24]);
                                    String cuCity = (String) UserPrefs.cuCityDelegate.getValue(userPrefs, properties[25]);
                                    String cuState = (String) UserPrefs.cuStateDelegate.getValue(userPrefs, properties[26]);
                                    ((TextView) getBinding().tvAddress).setText(cuAdd1 + " " + cuAdd2 + " " + cuAdd3 + " " + cuCity + " " + cuState);
                                    ((TextView) getBinding().tvVersion).setText("v1.0 (1)");
                                    ((ImageView) ((CallRowBinding) getBinding().rowAdminCall).ivIcon)
                                            .setImageDrawable(getDrawable(R.drawable.ic_landline));
                                    ((TextView) ((CallRowBinding) getBinding().rowAdminCall).tvTitle)
                                            .setText(getString(R.string.click_to_call));
                                    ((TextView) ((CallRowBinding) getBinding().rowAdminCall).tvDescription)
                                            .setText(getString(R.string.call_req_desc));
                                    // The whole call row is clickable; its listener, built with
                                    // code 14, wraps an ActionHandler2 built with code 4 and this
                                    // activity.
                                    ActionHandler2 handler2 = new ActionHandler2(4, this);
                                    ((LinearLayout) ((CallRowBinding) getBinding().rowAdminCall).root)
                                            .setOnClickListener(new ActionClickListener(14, handler2));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup; missingId holds the last ID tried, e.g.
        // R.id.tvVersion when tvVersion was absent, and its full resource name goes into the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
