package security;

import android.content.Context;

/**
 * What ParentActivity's developer-options check looks for: the packages of hooking frameworks and their managers.
 */
public final class RuntimeChecker {
    public static final String[] hookPackages = {
            "de.robv.android.xposed.installer", "org.lsposed.manager", "io.github.lsposed.manager",
            "org.meowcat.edxposed.manager", "com.saurik.substrate", "io.va.exposed", "top.canyie.dreamland.manager",
            "com.android.vending.billing.InAppBillingService.LUCK", "me.weishu.exp"
    };

    public final Context context;

    public RuntimeChecker(Context context) {
        this.context = context;
    }
}
