/*
 * Sends a utility bill request from the utility details screen when a button is clicked: mode 0
 * verifies the bill and any other mode pays it. Each path first runs the screen's own validation
 * and refuses an empty billData with the allfild alert. It then builds a tagged string of request
 * type, service id, bill data and the ApiConfig location values, and passes it to sendRequest with
 * a method name and a response callback. Exceptions are printed, and the click then ends without a
 * message.
 */
package app.ui;

import android.view.View;

import com.vallatec.R;
import com.nornenix.MainActivity;
import com.nornenix.NPUtilityDetails;

import app.bridge.DispatchCallback;
import config.ApiConfig;
import app.handler.CallbackHandler;
import kotlin.jvm.internal.Intrinsics;

public final class UtilityClickListener implements View.OnClickListener {
    public final int mode;
    public final NPUtilityDetails details;

    public UtilityClickListener(NPUtilityDetails details, int mode) {
        this.mode = mode;
        this.details = details;
    }

    @Override
    public final void onClick(View view) {
        int res = this.mode;
        NPUtilityDetails screen = this.details;
        // i is declared before the switch because the payment branch's trim loop uses it as the
        // start index of the kept data.
        int i = 0;
        switch (res) {
            case 0 ->{
                int dispatchFlag = NPUtilityDetails.DISPATCH_ECHO;
                try {
                    if (screen.validateForVerify()) {
                        boolean isEmpty = false;
                        // The length check runs only when billData is non-null. Verify sends the
                        // data as it stands, unlike the payment path, which trims it.
                        if (screen.billData != null && screen.billData.length() == 0) {
                            isEmpty = true;
                        }
                        if (isEmpty) {
                            MainActivity.showAlertDialog(R.drawable.nperror, screen, screen.getResources().getString(R.string.allfild));
                            return;
                        }
                        // The verify request, like the payment request below, reads its
                        // coordinates from ApiConfig.
                        screen.sendRequest("<REQTYPE>NPWAUBBV</REQTYPE><SID>" + screen.serviceId + "</SID><DATA>" + screen.billData + "</DATA><LAT>" + ApiConfig.latitude + "</LAT><LONG>" + ApiConfig.longitude + "</LONG><GA>" + ApiConfig.ga + "</GA>", "NPWA_UBBillVerify", screen, new DispatchCallback(21, screen));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default -> {
                int dispatchFlag = NPUtilityDetails.DISPATCH_ECHO;
                try {
                    if (screen.validateForPayment()) {
                        boolean isEmpty = false;
                        boolean startFound = false;
                        String data = screen.billData;
                        // On this path billData must be non-null; a null throws from checkNotNull
                        // and ends in the catch below.
                        Intrinsics.checkNotNull(data);
                        if (data.length() == 0) {
                            isEmpty = true;
                        }
                        if (isEmpty) {
                            MainActivity.showAlertDialog(R.drawable.nperror, screen, screen.getResources().getString(R.string.allfild));
                            return;
                        }
                        StringBuilder builder = new StringBuilder().append("<REQTYPE>NPWAUBP</REQTYPE><SID>").append(screen.serviceId).append("</SID><DATA>");
                        String rawData = screen.billData;
                        Intrinsics.checkNotNull(rawData);
                        int length = rawData.length() - 1;
                        // Trim leading and trailing whitespace from the bill data
                        while (true) {
                            if (i <= length) {
                                // Characters with a code of 32 or below count as whitespace, so
                                // spaces, tabs and newlines are all trimmed. For " 12 ", i moves
                                // to 1, length drops from 3 to 2, and subSequence(1, 3) gives
                                // "12". An all-blank string ends with i past length and yields an
                                // empty string.
                                boolean isWhitespace = Intrinsics.compare(rawData.charAt(!startFound ? i : length), 32) <= 0;
                                if (!startFound) {
                                    if (!isWhitespace) {
                                        startFound = true;
                                    } else {
                                        i++;
                                    }
                                } else if (!isWhitespace) {
                                    break;
                                } else {
                                    length--;
                                }
                            } else {
                                break;
                            }
                        }
                        // The trimmed text goes into DATA; i and length + 1 mark the first kept
                        // character and the position just past the last.
                        screen.sendRequest(builder.append(rawData.subSequence(i, length + 1).toString()).append("</DATA><LAT>").append(ApiConfig.latitude).append("</LAT><LONG>").append(ApiConfig.longitude).append("</LONG><GA>").append(ApiConfig.ga).append("</GA>").toString(), "NPWA_UBBillPayment", screen, new CallbackHandler(19, screen));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }

        }
    }
}
