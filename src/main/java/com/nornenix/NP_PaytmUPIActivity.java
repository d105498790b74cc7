/*
 * Activity presenting a payment form with customer name, mobile number and email fields and a pay
 * button. onCreate colours the action bar and stores the fields and the button on the activity. It
 * then attaches an ActionClickListener, built with 11 and this activity, to the button. Back
 * navigation always goes to NPHomePage.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.callback2.ActionClickListener;

import com.vallatec.R;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

import config.ApiConfig;

public class NP_PaytmUPIActivity extends MainActivity {
    public EditText customerNameField;
    public EditText customerMobileField;
    public EditText customerEmailField;
    public Button payButton;

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, NPHomePage.class);
        // Unlike the other screens here, back skips super.onBackPressed. It passes "backpage" set
        // to "home" to NPHomePage and finishes this activity itself.
        intent.putExtra("backpage", "home");
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_npupipaytm_layout);

        int upiColor = Color.parseColor(ApiConfig.primaryColor);
        ColorDrawable upiColorDrawable = new ColorDrawable(upiColor);
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(upiColorDrawable);

        customerNameField = (EditText) findViewById(R.id.np_etcustname);
        customerMobileField = (EditText) findViewById(R.id.np_etcustmobno);
        customerEmailField = (EditText) findViewById(R.id.np_etcustemail);
        payButton = (Button) findViewById(R.id.nppaytmupi_btn);

        ImageView imageView = (ImageView) findViewById(R.id.img);
        Uri.parse("");

        View button = payButton;
        // Fails at once if the layout lacks the pay button, before any listener is attached.
        Intrinsics.checkNotNull(button);
        button.setOnClickListener(new ActionClickListener(11, this));
    }
}
