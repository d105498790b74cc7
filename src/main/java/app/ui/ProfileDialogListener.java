/*
 * Dialog button handler for the profile editor, with a behavior chosen by mode. Mode 0 shows the
 * eKYC button. Mode 1 takes a photo with the camera or opens the gallery, depending on which item
 * was chosen. Mode 2 and any other value hide that button, close the editor and open the home
 * page.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import androidx.core.content.FileProvider;

import com.vallatec.R;
import com.nornenix.NPEditeProfile;
import com.nornenix.NPHomePage;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final NPEditeProfile profile;

    public ProfileDialogListener(NPEditeProfile profile, int mode) {
        this.mode = mode;
        this.profile = profile;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The same class serves three dialogs, so mode, fixed at construction, picks the branch.
        switch (mode) {
            case 0:
                int i = NPEditeProfile.clinitTrigger;
                Intrinsics.checkNotNullParameter(profile, "this$0");
                ((Button) profile.findCachedViewById(R.id.npbtn_ekyc)).setVisibility(View.VISIBLE);
                break;

            case 1: // which: 0 takes a photo into the cache dir, 1 opens the gallery
                int j = NPEditeProfile.clinitTrigger;
                // Values of which other than 0 and 1 do nothing.
                if (which != 0) {
                    if (which == 1) {
                        profile.openGallery();
                    }
                } else {
                    // The millisecond timestamp gives each capture its own file name in the
                    // external cache directory.
                    String str = "IMG_" + System.currentTimeMillis() + ".jpg";
                    File file = new File(profile.getExternalCacheDir(), str);
                    // getUriForFile throws unless a FileProvider is declared with the authority
                    // "<package>.provider" and a path that covers this cache file.
                    Uri uri = FileProvider.getUriForFile(
                            profile,
                            profile.getPackageName() + ".provider",
                            file
                    );
                    Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(\n         …      imageFile\n        )");
                    // The URI is kept on the activity before the camera launcher is given it as
                    // the output location.
                    profile.imageUri = uri;
                    profile.cameraLauncher.launch(uri);
                }
                break;

            case 2:
            default:
                Intrinsics.checkNotNullParameter(profile, "this$0");

                Button npbtn = (Button) profile.findCachedViewById(R.id.npbtn_ekyc);
                npbtn.setVisibility(View.GONE);

                // The editor is finished before the home page starts, so back navigation from the
                // home page does not return to it.
                profile.finish();

                Intent intent = new Intent(profile, NPHomePage.class);
                // "backpage" = "home" tells the home page which screen it was reached from.
                intent.putExtra("backpage", "home");
                profile.startActivity(intent);

                // Applies the slide animations to the activity switch just started.
                profile.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
        }
    }
}
