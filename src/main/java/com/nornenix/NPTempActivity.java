/*
 * An activity driven by activity results and permission results. An activity result other than
 * RESULT_OK (-1) finishes it; with RESULT_OK, request codes 69 and 200 take their own branches and
 * any other code is ignored. On SDK 35 and above, onCreate attaches TaskDispatcher(12, this) as
 * the window-insets listener of the content view. A permission result finishes the activity unless
 * its request code is 201.
 */
package com.nornenix;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.dispatch.TaskDispatcher;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class NPTempActivity extends AppCompatActivity {
    private final LinkedHashMap _$_findViewCache = new LinkedHashMap();

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is RESULT_OK; a cancelled or failed result closes the activity.
        if (i2 != -1) {
            finish();
        } else if (i == 69) {
            Intrinsics.checkNotNull(null);
            Intrinsics.checkNotNull(null);
            throw null;
        } else if (i != 200) {
            return;
        } else {
            if (intent != null) {
                intent.getData();
                Intrinsics.checkNotNull(null);
                throw null;
            }
            Intrinsics.checkNotNull(null);
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // SDK 35 is Android 15; the insets listener is attached only from that level up.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new TaskDispatcher(12, this));
        }
        Intrinsics.checkNotNull(null);
        throw null;
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        // Both arrays are checked for null before any branch runs.
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        if (i == 201) {
            Intrinsics.checkNotNull(null);

            throw null;
        }
        finish();
    }
}
