package com.vallatec.activity;

import static com.vallatec.activity.JobSteps.TYPING;
import static com.vallatec.activity.JobSteps.backend;
import static com.vallatec.activity.JobSteps.choose;
import static com.vallatec.activity.JobSteps.dialogText;
import static com.vallatec.activity.JobSteps.enterPin;
import static com.vallatec.activity.JobSteps.find;
import static com.vallatec.activity.JobSteps.follow;
import static com.vallatec.activity.JobSteps.home;
import static com.vallatec.activity.JobSteps.login;
import static com.vallatec.activity.JobSteps.open;
import static com.vallatec.activity.JobSteps.screenText;
import static com.vallatec.activity.JobSteps.tap;
import static com.vallatec.activity.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import com.vallatec.R;
import com.vallatec.customViews.CommonSpinnerView;
import com.vallatec.customViews.SmartInputField;

import databinding.RegistrationBinding;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A distributor's member jobs from Home: registering a new retailer (who then shows in the member list and logs in
 * with the password sent by SMS), and a top-up transfer to a retailer reached through the menu search; the super
 * distributor registering a distributor (no scheme asked for, the form scrolled to Register on a phone's screen); the
 * commission structure of a retailer's own pattern and of the patterns a distributor holds and gives (not its parent's).
 */
@RunWith(RobolectricTestRunner.class)
public class MemberJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        JobSteps.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        JobSteps.stopBackend();
    }

    static double balance(String mobile) {
        return Double.parseDouble(backend.member(mobile).get("BAL"));
    }

    /**
     * Registration tile, the form (pattern, group, scheme and state from their lists; a null scheme: the form offers
     * none), scrolled to Register, Register and Confirm.
     */
    static RegistrationActivity register(HomeActivity home, String pattern, String scheme, String mobile, String firm,
            String first, String last) throws Exception {
        tap(home, "Registration");
        RegistrationActivity screen = follow(home, RegistrationActivity.class);
        RegistrationBinding form = screen.getBinding();
        assertTrue("no patterns", waitFor(() -> form.spPattern.selectItemById(pattern)));
        assertTrue("no groups", waitFor(() -> form.spGroup.selectItemById("1")));
        if (scheme != null) assertTrue("no schemes", waitFor(() -> form.spScheme.selectItemById(scheme)));
        else assertEquals("a scheme is asked for", android.view.View.GONE, form.spScheme.getVisibility());
        assertTrue("no states", waitFor(() -> form.spState.selectItemById("14")));
        Thread.sleep(TYPING);
        form.etFirmName.setText(firm);
        form.etFirstName.setText(first);
        form.etLastName.setText(last);
        form.etMobileNo.setText(mobile);
        form.etEmail.setText(first.toLowerCase() + "@mail.example");
        form.etDate.setText("15/06/1995");
        form.etAddress.setText("2 Canal Road");
        form.etCity.setText("Pune");
        form.etPinCode.setText("411001");
        form.etAadhaar.setText("123456789012");
        form.etPan.setText("ABCDE1234F");
        scrollTo(form.btnRegister);
        tap(screen, "Register");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Name : " + first + "  " + last)));
        tap(screen, "Confirm");
        return screen;
    }

    @Test
    public void aDistributorRegistersARetailerWhoIsListedAndLogsInWithTheSmsPassword() throws Exception {
        HomeActivity home = home("9800000002", "Dist@123");
        RegistrationActivity screen = register(home, "3", "1", "9800000009", "Nisha Mobiles", "Nisha", "Rana");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("registered, login details sent by SMS")));
        Map<String, String> member = backend.member("9800000009");
        assertNotNull("no member", member);
        assertEquals("M1001", member.get("PARENTID"));
        assertEquals("Nisha Mobiles", member.get("FIRM"));
        assertEquals("14", member.get("STID"));
        assertEquals("3", member.get("PATTERN"));
        tap(screen, "OK");
        assertTrue("the form stays", waitFor(screen::isFinishing));

        tap(home, "Member List");
        MemberListActivity list = follow(home, MemberListActivity.class);
        assertTrue("no members", waitFor(() -> !list.members.isEmpty()));
        Thread.sleep(TYPING);
        list.binding.etSearch.setText("Nisha");
        String row = "Nisha Rana (" + member.get("MEMBERCODE") + ")";
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.rvReport);
        assertTrue("not listed", waitFor(() -> {
            if (rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0)
                rows.scrollToPosition(rows.getAdapter().getItemCount() - 1); // the newest member is the last
            return find(list, row) != null;
        }));
        assertTrue(screenText(list), find(list, "No records found") == null);

        Matcher sms = Pattern.compile("password (\\S+)").matcher(backend.lastSms("9800000009"));
        assertTrue(backend.lastSms("9800000009"), sms.find());
        LoginActivity login = open();
        login(login, "9800000009", sms.group(1));
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Please change your first password")));
    }

    /** Asks the view's form to bring it on screen, as a finger scrolls, and checks that it shows whole. */
    private static void scrollTo(View view) throws InterruptedException {
        Thread.sleep(TYPING);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        waitFor(() -> false, 4);
        Rect shown = new Rect();
        assertTrue("out of reach: " + shown, view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void theSuperDistributorRegistersADistributorWithoutAScheme() throws Exception {
        HomeActivity home = home("9800000001", "Super@123");
        register(home, "2", null, "9800000012", "Kamal Traders", "Kamal", "Desai");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("registered, login details sent by SMS")));
        Map<String, String> member = backend.member("9800000012");
        assertNotNull("no member", member);
        assertEquals("M1000", member.get("PARENTID"));
        assertEquals("4", member.get("MEMBERTYPE"));
        assertEquals("2", member.get("PATTERN"));
    }

    /** Home's menu search → Commission Tree: the matrix of a pattern, as rows of service and commission. */
    static DiscMatrixActivity commission(String user, String password) throws Exception {
        HomeActivity home = home(user, password);
        Thread.sleep(TYPING);
        home.findViewById(R.id.ivSearch).performClick();
        waitFor(() -> false, 10);
        ((EditText) home.findViewById(R.id.etSearch)).setText("Commission");
        tap(home, "Commission Tree (Discount Struct.)");
        return follow(home, DiscMatrixActivity.class);
    }

    @Test
    public void aRetailerSeesTheCommissionOfItsOwnPattern() throws Exception {
        DiscMatrixActivity screen = commission("9800000003", "Retail@123");
        assertTrue(screenText(screen), waitFor(() -> screenText(screen).contains("Tata Play")));
        String shown = screenText(screen);
        assertTrue(shown, shown.contains("Airtel") && shown.contains("2.5") && !shown.contains("0.5"));
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void aDistributorSeesTheCommissionOfItsPatternThenOfItsMembersButNotItsParents() throws Exception {
        DiscMatrixActivity screen = commission("9800000002", "Dist@123");
        assertTrue(screenText(screen), waitFor(() -> screenText(screen).contains("0.5"))); // its own pattern's
        CommonSpinnerView patterns = screen.getBinding().spPattern;
        Thread.sleep(TYPING);
        patterns.performContainerClick();
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Retailer Pattern")));
        assertFalse(dialogText(), dialogText().contains("Super Distributor Pattern"));
        JobSteps.dialogs().forEach(android.app.Dialog::cancel); // Back
        choose(patterns, "Retailer Pattern");
        assertTrue(screenText(screen), waitFor(() -> screenText(screen).contains("2.5")));
        String shown = screenText(screen);
        assertTrue(shown, shown.contains("Tata Play") && !shown.contains("0.5") && !shown.contains("0.2"));
    }

    @Test
    public void aMobileNumberAlreadyRegisteredIsRefused() throws Exception {
        HomeActivity home = home("9800000002", "Dist@123");
        register(home, "3", "1", "9800000003", "Second Shop", "Ravi", "Kumar");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Mobile number already registered")));
        assertEquals("Ravi Mobile Shop", backend.member("9800000003").get("FIRM"));
    }

    @Test
    public void threeTopupTransfersEachOpenTheListWithAllTheMembers() throws Exception {
        java.util.List<String> members = new java.util.ArrayList<>();
        for (Map<String, String> m : backend.rows("member", "PARENTID", "M1001")) members.add(m.get("MEMBERCODE"));
        HomeActivity home = home("9800000002", "Dist@123");
        for (String code : new String[] {"M1002", "M1003", "M1004"}) {
            Map<String, String> member = backend.rows("member", "MEMBERCODE", code).get(0);
            double before = balance(member.get("MOBNO"));
            VoucherAndNppJobTest.search(home, "Topup", "Topup Transfer");
            TopTransMemDebActivity screen = follow(home, TopTransMemDebActivity.class);
            CommonSpinnerView spinner = (CommonSpinnerView) screen.getBinding().spMember;
            assertTrue(waitFor(() -> !spinner.defaultIds.isEmpty()));
            assertEquals(new java.util.HashSet<>(members), new java.util.HashSet<>(spinner.defaultIds));
            assertEquals(members.size(), spinner.defaultIds.size());
            assertTrue(spinner.selectItemById(code));
            Thread.sleep(TYPING);
            ((SmartInputField) screen.getBinding().etAmount).setText("100");
            ((SmartInputField) screen.getBinding().etRemarks).setText("Stock");
            tap(screen, "Submit");
            tap(screen, "Confirm");
            enterPin("2222");
            assertTrue(dialogText(), waitFor(() -> dialogText().contains("Rs 100.00 transferred to " + member.get("FIRM"))));
            assertEquals(before + 100, balance(member.get("MOBNO")), 0.001);
            tap(screen, "OK");
        }
    }

    @Test
    public void aTopupTransferMovesBalanceFromTheDistributorToTheRetailer() throws Exception {
        double retailer = balance("9800000003");
        double distributor = balance("9800000002");
        topupTransferToTheRetailer("300", "Weekly stock");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Rs 300.00 transferred to Ravi Mobile Shop")));
        assertEquals(retailer + 300, balance("9800000003"), 0.001);
        assertEquals(distributor - 300, balance("9800000002"), 0.001);
    }

    /** The distributor's Home → Topup Transfer: the amount sent to the retailer M1002, confirmed with the PIN. */
    static void topupTransferToTheRetailer(String amount, String remarks) throws Exception {
        HomeActivity home = home("9800000002", "Dist@123");
        Thread.sleep(TYPING);
        home.findViewById(R.id.ivSearch).performClick();
        waitFor(() -> false, 10);
        ((EditText) home.findViewById(R.id.etSearch)).setText("Topup");
        tap(home, "Topup Transfer");
        TopTransMemDebActivity screen = follow(home, TopTransMemDebActivity.class);
        assertTrue(waitFor(() -> ((CommonSpinnerView) screen.getBinding().spMember).selectItemById("M1002")));
        Thread.sleep(TYPING);
        ((SmartInputField) screen.getBinding().etAmount).setText(amount);
        ((SmartInputField) screen.getBinding().etRemarks).setText(remarks);
        tap(screen, "Submit");
        assertTrue(dialogText(), waitFor(() -> dialogText().contains("Remarks : " + remarks)));
        tap(screen, "Confirm");
        enterPin("2222");
    }
}
