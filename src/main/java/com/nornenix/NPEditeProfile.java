package com.nornenix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import app.bridge.DispatchCallback;
import app.handler.CallbackHandler;
import app.ui.CropResultHandler;
import app.ui.ProfileActionListener;
import app.ui.ProfileDialogListener;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.vallatec.R;

import config.ApiConfig;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Agent profile and KYC of the payments module. It loads the agent's details (CallbackHandler
 * mode 13), lets the agent edit and submit them with the PAN, Aadhaar and shop images
 * (ProfileActionListener 0 to 7; images are picked or photographed and cropped through
 * CropResultHandler) and starts the eKYC capture (ActionClickListener mode 5).
 *
 * The listeners written in Kotlin name some values differently from the Java ones; the getters
 * and setters below are those names.
 */
public final class NPEditeProfile extends MainActivity {
    /** Read by the listeners; they carry no value of their own. */
    public static int PROFILE_REQUEST;
    public static int profileDefaultFlag;
    public static int clinitTrigger;

    public final String logTag = "NPEditeProfile";
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /** The agent's details as the server sent them. */
    public String firmName = "", agentCode = "", agentName = "", mobileNo = "", address = "", stateId = "0", city = "";
    public String pincode = "", panNo = "", aadharNo = "", kycStatus = "", kycMessage = "", email = "", panName = "", panDob = "";
    /** The form's values as read at submit time. */
    public String lastName = "", address1 = "", aadhaarNo = "", pinCode = "", emailId = "", panCardName = "";
    public HashMap<String, String> stateMap = new HashMap<>();
    public Spinner stateSpinner;
    public int dobDay, dobMonth, dobYear;

    /** The KYC image dialog's views and the images picked so far (Base64 JPEG). */
    public ImageView panImageView, aadharImageView, aadharBackImageView, shopImageView;
    public TextView tv_panSize, tv_aadharSize, tv_aadharBackSize, tv_shopSize;
    public String panBase64 = "", aadharBase64 = "", aadharBackBase64 = "", shopBase64 = "";
    /** Which proof the next image is for: "pancard", "aadhar", "aadharback" or "shop". */
    public String imageType;
    public Uri imageUri;
    public Uri cameraImageUri;
    public ActivityResultLauncher galleryLauncher;
    public ActivityResultLauncher cameraLauncher;
    public ActivityResultLauncher cropLauncher;

    /** The eKYC dialog, the dialog of the eKYC reply, and the device chosen for the capture. */
    public Dialog ekycDialog;
    public Dialog dialog;
    public String pendingText = "";
    /** Package of the RD service app chosen for the fingerprint capture. */
    public String selectedService = "";
    public final int fingerprintRequestCode = 1;
    public final int faceRequestCode = 2;

    public final View findCachedViewById(int viewId) {
        View view = viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                viewCache.put(viewId, view);
            }
        }
        return view;
    }

    public final View getCachedView(int viewId) {
        return findCachedViewById(viewId);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.np_editprofile);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(ApiConfig.primaryColor));
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(colorDrawable);

        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CropResultHandler(this, 0));
        // The photo is written to imageUri; the crop reads it as cameraImageUri.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), success -> {
            cameraImageUri = imageUri;
            new CropResultHandler(this, 1).onActivityResult(success);
        });
        cropLauncher = registerForActivityResult(new CropImageContract(), new CropResultHandler(this, 2));

        // The date picker opens on today until a date of birth is picked.
        Calendar calendar = Calendar.getInstance();
        dobYear = calendar.get(Calendar.YEAR);
        dobMonth = calendar.get(Calendar.MONTH) + 1;
        dobDay = calendar.get(Calendar.DAY_OF_MONTH);

        stateSpinner = (Spinner) findCachedViewById(R.id.sp_npState);
        // The states, each at the position of its id (CallbackHandler mode 13 selects the agent's by it).
        String[] states = getResources().getStringArray(R.array.np_stateOption);
        for (int i = 1; i < states.length; i++) {
            stateMap.put(states[i], String.valueOf(i));
        }
        stateSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, states));
        ((Button) findCachedViewById(R.id.npbtn_kyc)).setOnClickListener(new ProfileActionListener(this, 0));
        ((Button) findCachedViewById(R.id.npbtn_ekyc)).setOnClickListener(new ProfileActionListener(this, 5));
        findCachedViewById(R.id.npedt_dobpan).setOnClickListener(new ProfileActionListener(this, 6));
        ((Button) findCachedViewById(R.id.btn_npeditpro)).setOnClickListener(new ProfileActionListener(this, 7));

        sendRequest("<REQTYPE>NPWAGAI</REQTYPE>", "NPWA_GetAgentInfo", this, new CallbackHandler(13, this));
    }

    public final boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** No proof is pending until the next one is named. */
    public final void prepareImagePicker() {
        imageType = null;
    }

    /** Asks for the image source: a photo (ProfileDialogListener "which" 0) or the gallery (1). */
    public final void openImagePicker() {
        new AlertDialog.Builder(this)
                .setTitle(ApiConfig.appName)
                .setItems(new CharSequence[]{"Take Photo", "Choose from Gallery"}, new ProfileDialogListener(this, 1))
                .show();
    }

    public final void openGallery() {
        galleryLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    @Override
    public void onBackPressed() {
        // With an open session the session is closed first (DispatchCallback mode 15).
        if (ApiConfig.sessionActive && !ApiConfig.sessionType.equals("")) {
            sendRequest("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new DispatchCallback(15, this));
            return;
        }
        super.onBackPressed();
        startActivity(new Intent(this, NPHomePage.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    /**
     * The session-close reply: RESULT_OK with the current "Sertype" goes back to the caller and the
     * screen closes.
     */
    public static final void handleProfileUpdate(NPEditeProfile profile) {
        Intent intent = new Intent();
        intent.putExtra("Sertype", ApiConfig.serviceType);
        profile.setResult(-1, intent);
        profile.finish();
    }

    // The names the Kotlin listeners use.

    public final String getRdServicePackage() {
        return selectedService;
    }

    public final String getProofType() {
        return imageType;
    }

    public final void setProofType(String proofType) {
        imageType = proofType;
    }

    public final ImageView getPanCardImage() {
        return panImageView;
    }

    public final void setPanCardImage(ImageView view) {
        panImageView = view;
    }

    public final ImageView getAadhaarFrontImage() {
        return aadharImageView;
    }

    public final void setAadhaarFrontImage(ImageView view) {
        aadharImageView = view;
    }

    public final ImageView getAadhaarBackImage() {
        return aadharBackImageView;
    }

    public final void setAadhaarBackImage(ImageView view) {
        aadharBackImageView = view;
    }

    public final ImageView getShopImage() {
        return shopImageView;
    }

    public final void setShopImage(ImageView view) {
        shopImageView = view;
    }

    public final TextView getPanSizeText() {
        return tv_panSize;
    }

    public final void setPanSizeText(TextView view) {
        tv_panSize = view;
    }

    public final TextView getAadhaarSizeText() {
        return tv_aadharSize;
    }

    public final void setAadhaarSizeText(TextView view) {
        tv_aadharSize = view;
    }

    public final TextView getAadhaarBackSizeText() {
        return tv_aadharBackSize;
    }

    public final void setAadhaarBackSizeText(TextView view) {
        tv_aadharBackSize = view;
    }

    public final TextView getShopSizeText() {
        return tv_shopSize;
    }

    public final void setShopSizeText(TextView view) {
        tv_shopSize = view;
    }

    public final String getPanImageData() {
        return panBase64;
    }

    public final String getAadhaarFrontImageData() {
        return aadharBase64;
    }

    public final String getAadhaarBackImageData() {
        return aadharBackBase64;
    }

    public final String getShopImageData() {
        return shopBase64;
    }

    /** The date picker opens on the date of birth last picked (today at first). */
    public final int getYear() {
        return dobYear;
    }

    public final int getMonth() {
        return dobMonth;
    }

    public final int getDay() {
        return dobDay;
    }
}
