package sessions;

import android.content.Intent;

import com.nornenix.NPAdharpay;
import com.nornenix.NPHomePage;
import com.vallatec.R;

import config.ApiConfig;

import oe.JsonCallback;

import org.json.JSONObject;

/**
 * Answer of the NPWA_SessionClose request a screen sends when back is pressed during a session;
 * the kind names the screen. Kind 11 is NPAdharpay: with service type "6" the screen just closes,
 * otherwise it goes back to NPHomePage with the message and service type, as NPAeps does.
 */
public final class SessionCloseHandler implements JsonCallback {
    public final int kind;
    public final Object target;

    public SessionCloseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void l(JSONObject response) {
        switch (kind) {
            case 11: {
                NPAdharpay screen = (NPAdharpay) target;
                if (!"6".equals(ApiConfig.serviceType)) {
                    Intent intent = new Intent(screen, NPHomePage.class);
                    intent.putExtra("msg", screen.pendingValue1);
                    intent.putExtra("Sertype", ApiConfig.serviceType);
                    screen.startActivity(intent);
                    screen.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                }
                screen.finish();
                return;
            }
            default:
                throw new IllegalStateException("Unknown SessionCloseHandler kind " + kind);
        }
    }
}
