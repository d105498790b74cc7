package com.vallatec.activity;

import static com.vallatec.activity.JobSteps.choose;
import static com.vallatec.activity.JobSteps.screenText;
import static com.vallatec.activity.JobSteps.TYPING;
import static com.vallatec.activity.JobSteps.backend;
import static com.vallatec.activity.JobSteps.dialogText;
import static com.vallatec.activity.JobSteps.follow;
import static com.vallatec.activity.JobSteps.home;
import static com.vallatec.activity.JobSteps.login;
import static com.vallatec.activity.JobSteps.nextScreen;
import static com.vallatec.activity.JobSteps.open;
import static com.vallatec.activity.JobSteps.tap;
import static com.vallatec.activity.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.canhub.cropper.CropImage;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.internal.TextRecognizerTaskWithResource;
import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import stubs.host.ShadowTextRecognizerTask;

/**
 * The retailer's own profile from Home's drawer ("My Profile"): the details the stand-in holds, the KYC upload
 * (document numbers and pictures picked through the crop screen; a distributor's form also offers its members) and
 * the member's own bank accounts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProfileJobTest.PictureText.class)
public class ProfileJobTest {

    /** The text recognition reads {@link #text} from the next picture (the host's stand-in reads none). */
    @Implements(value = TextRecognizerTaskWithResource.class, isInAndroidSdk = false)
    public static class PictureText extends ShadowTextRecognizerTask {
        static String text = "";

        @Implementation
        @Override
        protected Text zze(InputImage image) {
            return new Text(text, Collections.emptyList());
        }
    }

    @Before
    public void startBackend() throws Exception {
        PictureText.text = "";
        JobSteps.startBackend();
    }

    @After
    public void stopBackend() {
        JobSteps.stopBackend();
    }

    /** The member with an OTP at login reaches Home. */
    static HomeActivity homeWithOtp(String user, String password) throws Exception {
        LoginActivity screen = open();
        login(screen, user, password);
        assertTrue(waitFor(() -> LoginJobTest.otpSheet() != null));
        LoginJobTest.typeOtp(backend.lastOtp(user));
        Intent next = nextScreen(screen);
        assertNotNull("no screen was started\n" + dialogText(), next);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        waitFor(() -> false, 20);
        return home;
    }

    /** Home's drawer (the toolbar's menu icon) → "My Profile". */
    static ProfileActivity profile(HomeActivity home) throws Exception {
        Thread.sleep(TYPING);
        home.findViewById(R.id.ivDrawer).performClick();
        waitFor(() -> false, 10);
        tap(home, "My Profile");
        return follow(home, ProfileActivity.class);
    }

    /** The user picks a picture (a small image file on the phone) and crops it: the crop screen's answer. */
    static void pickPicture(Activity screen, String name) throws Exception {
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        assertTrue("no picture picker", waitFor(() -> (started[0] = shadow.getNextStartedActivityForResult()) != null));
        File file = new File(System.getProperty("java.io.tmpdir"), name);
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, (x * 4) << 16 | (y * 4) << 8);
        ImageIO.write(image, "png", file);
        Uri uri = Uri.fromFile(file);
        Intent answer = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(uri, uri, null, new float[0], null, 0, null, 1));
        Thread.sleep(TYPING);
        shadow.receiveResult(started[0].intent, Activity.RESULT_OK, answer);
        waitFor(() -> false, 20);
    }

    /** The stand-in again, from the seed with the distributor's own KYC still pending (the seed has it done). */
    static void distributorKycPending() throws Exception {
        JobSteps.startBackend(line -> line.contains("MEMBERCODE=M1001|") ? line.replace("|KYCS=1|", "|KYCS=0|") : line);
    }

    @Test
    public void theProfileShowsTheMembersDetailsAndTheKycUploadIsStored() throws Exception {
        HomeActivity home = homeWithOtp("9800000004", "Otp@1234");
        ProfileActivity profile = profile(home);
        String shown = screenText(profile);
        assertEquals("Asha Communication", profile.getBinding().tvFirmName.getText().toString());
        assertEquals("Asha Mehta", profile.getBinding().tvName.getText().toString());
        assertEquals("9800000004", profile.getBinding().tvUserPhone.getText().toString());
        assertEquals("asha@mail.example", profile.getBinding().tvUserEmail.getText().toString());
        assertEquals("3 Lake View, Vadodara", profile.getBinding().tvUserLocation.getText().toString());
        assertEquals(shown, "M1003", profile.getBinding().tvMemCode.getText().toString());

        tap(profile, "KYC Upload");
        KYCActivity kyc = follow(profile, KYCActivity.class);
        SmartInputField pan = (SmartInputField) kyc.getBinding().etPan;
        SmartInputField aadhaar = (SmartInputField) kyc.getBinding().etAadhaar;
        assertTrue("a number field before its picture", !pan.isShown() && !aadhaar.isShown());
        assertTrue("a retailer's member choice", !kyc.getBinding().rbSelf.isShown() && !kyc.getBinding().spMember.isShown());
        tap(kyc, "PAN Card"); // in the screen's order: each picture, then the number it shows
        pickPicture(kyc, "pan.png");
        assertEquals("", pan.getText()); // the number read: none, not the file name
        Thread.sleep(TYPING);
        pan.setText("ABCDE1234F");
        tap(kyc, "Aadhaar Front");
        pickPicture(kyc, "aadhaar-front.png");
        aadhaar.setText("234567890123");
        tap(kyc, "Aadhaar Back");
        pickPicture(kyc, "aadhaar-back.png");
        assertTrue(dialogText(), kyc.panDoc != null && kyc.aadhaarFrontDoc != null && kyc.aadhaarBackDoc != null);
        assertEquals("ABCDE1234F", pan.getText());
        kyc.getBinding().etGST.setText("24ABCDE1234F1Z5"); // a GSTIN typed before its certificate is picked
        Thread.sleep(TYPING);
        tap(kyc, "Submit");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("GST certificate not found")));
        tap(kyc, "OK");
        PictureText.text = "Government of India\nForm GST REG-06\nRegistration Number\n24ABCDE1234F1Z5\nLegal Name\nAsha Mehta";
        tap(kyc, "GST Certificate");
        pickPicture(kyc, "gst.png");
        assertEquals("24ABCDE1234F1Z5", kyc.getBinding().etGST.getText()); // its GSTIN, not the text cut to 15
        tap(kyc, "Submit");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("KYC documents uploaded successfully")));

        List<Map<String, String>> uploads = backend.rows("kyc", "MEMBERCODE", "M1003");
        assertEquals(1, uploads.size());
        assertEquals("ABCDE1234F", uploads.get(0).get("PAN"));
        assertEquals("234567890123", uploads.get(0).get("ACN"));
        assertEquals("24ABCDE1234F1Z5", uploads.get(0).get("GST"));
        assertEquals("jpg", uploads.get(0).get("PANE"));
        assertTrue(!uploads.get(0).get("PANI").isEmpty() && !uploads.get(0).get("ACI").isEmpty()
                && !uploads.get(0).get("ACBI").isEmpty());
        assertEquals("1", backend.member("9800000004").get("KYCS"));
    }

    /**
     * Edit profile → a new address and pin code (the stored Aadhaar is kept, the PAN typed) → Save → OK: the profile
     * keeps the firm and the mobile, the next request goes through, and the stand-in holds the member's own numbers.
     */
    @Test
    public void theEditedProfileKeepsTheFirmAndMobileAndTheNextRequestGoesThrough() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        ProfileActivity profile = profile(home);
        for (int save = 0; save < 2; save++) {
            tap(profile, "Edit profile");
            android.app.Dialog edit = JobSteps.dialogs().get(JobSteps.dialogs().size() - 1);
            assertTrue("no states", waitFor(() -> ((CommonSpinnerView) edit.findViewById(R.id.spState)).getValidatedValue() != null));
            Thread.sleep(TYPING);
            if (save == 0) {
                ((SmartInputField) edit.findViewById(R.id.etPan)).setText("BQRPK1234L");
                ((SmartInputField) edit.findViewById(R.id.etAddress)).setText("8 Ring Road");
                ((SmartInputField) edit.findViewById(R.id.etPinCode)).setText("395008");
            }
            tap(profile, "Save");
            assertTrue(dialogText(), waitFor(() -> dialogText().contains("Profile updated successfully")));
            tap(profile, "OK");
        }
        assertEquals("Ravi Mobile Shop", profile.getBinding().tvFirmName.getText().toString());
        assertEquals("9800000003", profile.getBinding().tvUserPhone.getText().toString());
        assertEquals("8 Ring Road, Surat", profile.getBinding().tvUserLocation.getText().toString());
        Map<String, String> member = backend.member("9800000003");
        assertEquals("999988887777", member.get("AADHARNO"));
        assertEquals("BQRPK1234L", member.get("PANNO"));
        assertEquals("395008", member.get("PC"));
    }

    @Test
    public void theMembersOwnBankAccountIsStoredAndListed() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123");
        ProfileActivity profile = profile(home);
        tap(profile, "Self Bank");
        SelfBankActivity bank = follow(profile, SelfBankActivity.class);
        choose((CommonSpinnerView) bank.findViewById(R.id.spBanks), "HDFC Bank");
        choose((CommonSpinnerView) bank.findViewById(R.id.spAcType), "Saving");
        Thread.sleep(TYPING);
        ((SmartInputField) bank.findViewById(R.id.etHolderName)).setText("Ravi Kumar");
        ((SmartInputField) bank.findViewById(R.id.etAcNo)).setText("50100012349999");
        ((SmartInputField) bank.findViewById(R.id.etIfsc)).setText("HDFC0001234");
        ((SmartInputField) bank.findViewById(R.id.etBranchName)).setText("Ring Road, Surat");
        tap(bank, "Set as default");
        Thread.sleep(TYPING);
        bank.findViewById(R.id.ivCanCheque).performClick(); // the cancelled cheque's picture
        pickPicture(bank, "cheque.png");
        tap(bank, "Submit");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Bank account saved")));

        List<Map<String, String>> accounts = backend.rows("selfbank", "MEMBERCODE", "M1002");
        assertEquals(1, accounts.size());
        assertEquals("12", accounts.get(0).get("BANKID"));
        assertEquals("50100012349999", accounts.get(0).get("ACNO"));
        assertEquals("HDFC0001234", accounts.get(0).get("IFSC"));
        assertEquals("Saving", accounts.get(0).get("ACTY"));
        assertEquals("1", accounts.get(0).get("ISD"));
        assertEquals("jpg", accounts.get(0).get("CCE"));
        assertTrue(!accounts.get(0).get("CCI").isEmpty());

        tap(bank, "OK");
        tap(bank, "Bank accounts");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("50100012349999")));
        assertTrue(dialogText(), dialogText().contains("Bank accounts\n"));
    }

    /**
     * A distributor whose own KYC is pending opens KYC Upload: the form offers "Self / Retailer" and the Member list;
     * a GST certificate's picture with no GSTIN on it leaves the GST field empty for typing.
     */
    @Test
    public void aDistributorsKycFormOffersItsMembers() throws Exception {
        distributorKycPending();
        ProfileActivity profile = profile(home("9800000002", "Dist@123"));
        tap(profile, "KYC Upload");
        KYCActivity kyc = follow(profile, KYCActivity.class);
        assertTrue("the member choice", kyc.getBinding().rbSelf.isShown() && kyc.getBinding().spMember.isShown());
        PictureText.text = "Government of India\nForm GST REG-06\nRegistration Certificate";
        tap(kyc, "GST Certificate");
        pickPicture(kyc, "gst.png");
        assertEquals("", kyc.getBinding().etGST.getText());
    }

    @Test
    public void aMemberWhoseKycIsDoneIsNotLetIntoTheKycUpload() throws Exception {
        HomeActivity home = home("9800000003", "Retail@123"); // KYCS=1 in the seed
        ProfileActivity profile = profile(home);
        tap(profile, "KYC Upload");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("KYC Already Completed")));
        assertEquals(null, shadowOf(profile).getNextStartedActivity());
        assertTrue(backend.rows("kyc", "MEMBERCODE", "M1002").isEmpty());
    }
}
