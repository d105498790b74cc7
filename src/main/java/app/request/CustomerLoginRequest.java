package app.request;

import android.text.TextUtils;

import app.model.AppConstants;

/**
 * Request bodies of the money-transfer customer login steps (customer login, OTP generation,
 * customer OTP submission and customer verification) for the two DMR back ends: DMRCMN_* (with
 * the sender type SPTP) and NPP_* (without it). They follow the form of the other DMR bodies:
 * REQTYPE, SPTP, BNKPP (bank gateway), CM (customer mobile) and the location LT/LG/GAC.
 * The REQTYPE codes of these steps are not written anywhere else in the app; they are named like
 * their neighbours (DMRCO, NRCOTP, ...).
 */
public final class CustomerLoginRequest {

    private CustomerLoginRequest() {
    }

    /** Location part; AppConstants keeps latitude, longitude and accuracy in these three fields. */
    private static String location() {
        return "<LT>" + AppConstants.selectedDeviceName + "</LT><LG>" + AppConstants.selectedPackageName
                + "</LG><GAC>" + AppConstants.selectedDeviceCode + "</GAC>";
    }

    private static String text(String value) {
        return value == null ? "" : TextUtils.htmlEncode(value);
    }

    /** DMRCMN_CustomerLogin. */
    public static String build(String mobileNo, String sptp, String bankGateway) {
        return "<REQTYPE>DMRCL</REQTYPE><SPTP>" + text(sptp) + "</SPTP><BNKPP>" + text(bankGateway)
                + "</BNKPP><CM>" + text(mobileNo) + "</CM>" + location();
    }

    /** DMRCMN_GenerateOTP. */
    public static String buildOtpRequest(String mobileNo, String sptp, String bankGateway) {
        return "<REQTYPE>DMRGO</REQTYPE><SPTP>" + text(sptp) + "</SPTP><BNKPP>" + text(bankGateway)
                + "</BNKPP><CM>" + text(mobileNo) + "</CM>" + location();
    }

    /** DMRCMN_SubmitCOTP: the OTP the customer received for the login. */
    public static String build(String sptp, String bankGateway, String mobileNo, String otp) {
        return "<REQTYPE>DMRSCO</REQTYPE><SPTP>" + text(sptp) + "</SPTP><BNKPP>" + text(bankGateway)
                + "</BNKPP><CM>" + text(mobileNo) + "</CM><OTP>" + text(otp) + "</OTP>" + location();
    }

    /** NPP_CustomerLogin. */
    public static String build(String mobileNo, String bankGateway) {
        return "<REQTYPE>NCL</REQTYPE><BNKPP>" + text(bankGateway) + "</BNKPP><CM>" + text(mobileNo)
                + "</CM>" + location();
    }

    /** NPP_CustomerLogin. */
    public static String buildCustomerLoginRequest(String mobileNo, String bankGateway) {
        return build(mobileNo, bankGateway);
    }

    /** NPP_GenerateOTP. */
    public static String buildOtpRequest(String mobileNo, String bankGateway) {
        return "<REQTYPE>NGOTP</REQTYPE><BNKPP>" + text(bankGateway) + "</BNKPP><CM>" + text(mobileNo)
                + "</CM>" + location();
    }

    /** NPP_GenerateOTP. */
    public static String buildGenerateOtpRequest(String mobileNo, String bankGateway) {
        return buildOtpRequest(mobileNo, bankGateway);
    }

    /** NPP_VerifyCustomer: the customer's OTP for the login of mobileNo at bankGateway. */
    public static String buildVerifyCustomer(String bankGateway, String mobileNo, String otp) {
        return "<REQTYPE>NVC</REQTYPE><BNKPP>" + text(bankGateway) + "</BNKPP><CM>" + text(mobileNo)
                + "</CM><OTP>" + text(otp) + "</OTP>" + location();
    }

    /** The name the NPP send screen's OTP callback (app.dispatch3.CallbackDispatcher) uses. */
    public static String verifyCustomer(String bankGateway, String mobileNo, String otp) {
        return buildVerifyCustomer(bankGateway, mobileNo, otp);
    }
}
