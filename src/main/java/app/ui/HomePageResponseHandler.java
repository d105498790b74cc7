/*
 * Callback for a JSON response on the home page. Mode 0 ignores the payload and refreshes the home
 * screen. Any other mode forwards the payload to NPHomePage.handleServiceResponse, labelled with
 * the aadharpay string resource.
 */
package app.ui;

import com.vallatec.R;
import com.nornenix.NPHomePage;

import org.json.JSONObject;

import oe.JsonCallback;
import kotlin.jvm.internal.Intrinsics;

public final class HomePageResponseHandler implements JsonCallback {
    public final int mode;
    public final NPHomePage homePage;

    public HomePageResponseHandler(NPHomePage npHomePage, int mode) {
        this.mode = mode;
        this.homePage = npHomePage;
    }

    @Override // api.JsonCallback
    public final void l(JSONObject jsonObject) {
        int mode = this.mode;
        NPHomePage homePage = this.homePage;
        switch (mode) {
            case 0: {
                int flag = NPHomePage.homeDefaultFlag;
                homePage.refreshHome();
                return;
            }
            default: {
                // The label is read from resources at call time, so it follows the active locale.
                String string = homePage.getResources().getString(R.string.aadharpay);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.aadharpay)");
                NPHomePage.handleServiceResponse(homePage, jsonObject, string);
                return;
            }
        }
    }
}
