package com.vallatec.activity;

import static com.vallatec.activity.JobSteps.TYPING;
import static com.vallatec.activity.JobSteps.backend;
import static com.vallatec.activity.JobSteps.dialogText;
import static com.vallatec.activity.JobSteps.find;
import static com.vallatec.activity.JobSteps.follow;
import static com.vallatec.activity.JobSteps.home;
import static com.vallatec.activity.JobSteps.tap;
import static com.vallatec.activity.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;

import app.merchant.UPICollectBottomSheet;
import app.model.AppConstants;

import com.vallatec.upiCollectDialog.UPIATMReportActivity;

import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import stubs.host.Host;

/**
 * UPI ATM (UPI cash withdrawal) from Home: the retailer searches the menu for "UPI ATM"; the stand-in says the
 * merchant is not onboarded, so the onboarding step opens (prefilled from the profile); the retailer adds PAN, PAN
 * name and date of birth and submits; the KYC step follows, the fingerprint comes from the RD stand-in; then the
 * customer's mobile and amount make a QR, which the stand-in records as a pending UPI ATM withdrawal until the
 * customer pays and the push says so; the UPI ATM report lists it paid. Before onboarding, the merchant's mobile
 * number is changed with the OTP sent to the new number.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the mobile change and onboarding first: they find the merchant not yet onboarded
public class UpiAtmJobTest {
    static final String RETAILER = "9800000003";

    @BeforeClass
    public static void startBackend() throws Exception {
        JobSteps.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSteps.stopBackend();
    }

    /**
     * Home → menu search "UPI ATM" → the entry; the sheet the KYC status answer opens. On the phone's first use the
     * state list is not stored yet: the app fetches it and the retailer taps the entry again.
     */
    static UPICollectBottomSheet openUpiAtm(HomeActivity home) throws Exception {
        tapMenuEntry(home, "UPI ATM");
        if (!waitFor(() -> sheet(home) != null && sheet(home).getView() != null, 60)) tapMenuEntry(home, "UPI ATM");
        assertTrue("no UPI ATM sheet\n" + dialogText(), waitFor(() -> sheet(home) != null && sheet(home).getView() != null));
        waitFor(() -> false, 10);
        return sheet(home);
    }

    static void tapMenuEntry(HomeActivity home, String name) throws Exception {
        Thread.sleep(TYPING);
        if (home.getEtSearch().getVisibility() != View.VISIBLE) home.getIvSearch().performClick();
        waitFor(() -> false, 4);
        home.getEtSearch().setText("");
        home.getEtSearch().setText(name);
        assertTrue("no " + name + " entry in the menu search", waitFor(() -> find(home.getRvSearchMenu(), name) != null));
        Thread.sleep(TYPING);
        View entry = find(home.getRvSearchMenu(), name);
        while (!entry.isClickable() && entry.getParent() instanceof View) entry = (View) entry.getParent();
        entry.performClick();
    }

    static UPICollectBottomSheet sheet(HomeActivity home) {
        return home.getBiometricSheet();
    }

    /** The onboarding step, prefilled from the profile: PAN, the name on it, date of birth and state, then Submit. */
    static void onboard(HomeActivity home) throws Exception {
        UPICollectBottomSheet sheet = sheet(home);
        assertEquals("Ravi Mobile Shop", sheet.etFirmName.getText().toString());
        assertTrue("no states", waitFor(() -> sheet.spState.selectItemById("7")));
        Thread.sleep(TYPING);
        sheet.etPanNo.setText("ABCDE1234F");
        sheet.etPanName.setText("RAVI KUMAR");
        sheet.tvDob.setText("10/10/1990");
        tap(home, "Submit");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Merchant onboarded")));
        assertEquals("ONBOARDED", backend.member(RETAILER).get("UPIST"));
        tap(home, "OK");
        assertTrue(dialogText(), waitFor(() -> sheet(home).sheetType == UPICollectBottomSheet.BottomSheetType.KYC));
    }

    /** The KYC step: an L1 fingerprint device (its RD service app installed on the phone), Capture, the PID. */
    static void kyc(HomeActivity home) throws Exception {
        PackageInfo rd = new PackageInfo();
        rd.packageName = AppConstants.l1PackageNames.get(1);
        shadowOf(home.getPackageManager()).installPackage(rd);
        Thread.sleep(TYPING);
        sheet(home).getSpinnerDevice().selectItemById(rd.packageName);
        waitFor(() -> false, 4);
        tap(home, "Capture");
        waitFor(() -> false, 4);
        Host.answerRdService(home);
        Host.answerRdService(home);
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("KYC completed successfully")));
        assertEquals("KYC", backend.member(RETAILER).get("UPIST"));
        tap(home, "OK");
        assertTrue(dialogText(), waitFor(() -> sheet(home).sheetType == UPICollectBottomSheet.BottomSheetType.INPUT));
    }

    /** Opens UPI ATM and goes through onboarding and KYC where the stand-in says they are due, to the amount step. */
    static void openToAmount(HomeActivity home) throws Exception {
        openUpiAtm(home);
        if (sheet(home).sheetType == UPICollectBottomSheet.BottomSheetType.ONBOARD) onboard(home);
        if (sheet(home).sheetType == UPICollectBottomSheet.BottomSheetType.KYC) kyc(home);
        assertEquals(UPICollectBottomSheet.BottomSheetType.INPUT, sheet(home).sheetType);
    }

    static void enterWithdrawal(HomeActivity home, String customer, String amount) throws Exception {
        UPICollectBottomSheet input = sheet(home);
        Thread.sleep(TYPING);
        input.getEtMobile().setText(customer);
        input.getEtAmount().setText(amount);
        tap(home, "Generate QR");
    }

    @Test
    public void aBeforeOnboardingTheRetailerChangesTheMobileNumberWithItsOtp() throws Exception {
        HomeActivity home = home(RETAILER, "Retail@123");
        openUpiAtm(home);
        tap(home, "Change Mobile Number");
        UPICollectBottomSheet sheet = sheet(home);
        assertEquals(RETAILER, sheet.etOldMobile.getText().toString());
        Thread.sleep(TYPING);
        sheet.etNewMobile.setText("9800000033");
        tap(home, "Submit");
        assertTrue(dialogText(), waitFor(() -> backend.lastOtp("9800000033") != null && sheet.etOtp.getVisibility() == View.VISIBLE));
        Thread.sleep(TYPING);
        sheet.etOtp.setText(backend.lastOtp("9800000033"));
        tap(home, "Submit");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Mobile number changed")));
        assertEquals("9800000033", backend.member(RETAILER).get("UPIMOB"));
    }

    @Test
    public void bTheRetailerOnboardsDoesKycAndAQrWithdrawalIsRecordedPaidAndReported() throws Exception {
        HomeActivity home = home(RETAILER, "Retail@123");
        openUpiAtm(home);
        assertEquals(UPICollectBottomSheet.BottomSheetType.ONBOARD, sheet(home).sheetType); // not onboarded yet
        onboard(home);
        kyc(home);

        // the customer's mobile and the amount: a QR
        enterWithdrawal(home, "9700000011", "1500");
        assertTrue(dialogText(), waitFor(() -> sheet(home).sheetType == UPICollectBottomSheet.BottomSheetType.QR));
        assertEquals(View.VISIBLE, sheet(home).getImgQrCode().getVisibility());
        List<Map<String, String>> done = backend.rows("upiatm", "MEMBERCODE", "M1002");
        assertEquals(1, done.size());
        assertEquals("1500.00", done.get(0).get("AMT"));
        assertEquals("9700000011", done.get(0).get("CUSTNO"));
        assertEquals("4", done.get(0).get("STATUS")); // pending: the customer has not paid yet
        assertTrue(sheet(home).txtTimer.getText().toString(), sheet(home).txtTimer.getText().toString().startsWith("QR Valid For : 0"));
        assertTrue(dialogText(), !dialogText().contains("Verification Failed!"));

        // the customer pays by UPI; the push that tells the app so is shown over the open sheet
        String[] push = backend.upiAtmPaid(done.get(0).get("TID"));
        Host.deliverPush(com.vallatec.services.MessagingService.class, push[0], push[1], null);
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Rs 1500.00 received from 9700000011")));
        tap(home, "OK");

        // close the sheet, then Reports → UPI ATM Report → Search (today, any status)
        Thread.sleep(TYPING);
        sheet(home).getIvClose().performClick();
        tap(home, "Confirm");
        assertTrue(dialogText(), waitFor(() -> sheet(home).getView() == null));
        tap(home, "Reports");
        AllReportActivity reports = follow(home, AllReportActivity.class);
        androidx.recyclerview.widget.RecyclerView menus = reports.findViewById(com.vallatec.R.id.rvReportMenus);
        int row = 0; // the entry is further down the list: scroll to it
        while (row < reports.reportMenus.size() && !"UPI ATM Report".equals(((app.data.MenuItem2) reports.reportMenus.get(row)).title)) row++;
        menus.scrollToPosition(row);
        waitFor(() -> false, 4);
        tap(reports, "UPI ATM Report");
        tap(reports, "Search");
        UPIATMReportActivity report = follow(reports, UPIATMReportActivity.class);
        String tid = "TID: " + done.get(0).get("TID");
        assertTrue("the report lists no withdrawal", waitFor(() -> find(report, tid) != null));
        StringBuilder shown = new StringBuilder();
        JobSteps.collect(report.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("1500") && shown.toString().contains("9700000011")
                && shown.toString().contains("Success") && !shown.toString().contains("Pending"));
    }

    @Test
    public void cAnAmountNotInWholeHundredsMakesNoQr() throws Exception {
        HomeActivity home = home(RETAILER, "Retail@123");
        openToAmount(home);
        int before = backend.rows("upiatm", "MEMBERCODE", "M1002").size();
        enterWithdrawal(home, "9700000012", "250");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Custom amounts like ₹210, ₹250")));
        assertEquals(UPICollectBottomSheet.BottomSheetType.INPUT, sheet(home).sheetType);
        assertEquals(before, backend.rows("upiatm", "MEMBERCODE", "M1002").size());
    }
}
