package app.ui.input;

import app.async.DispatchTask;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ui.input.MenuReportBinding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the clipboard and forwards the first standalone run of 4 to 6 digits to the main thread.
 */
public final class OtpClipboardListener implements ClipboardManager.OnPrimaryClipChangedListener {

    public final MenuReportBinding holder;

    public OtpClipboardListener(MenuReportBinding menuReportBinding) {
        this.holder = menuReportBinding;
    }

    @Override
    public final void onPrimaryClipChanged() {
        ClipboardManager clipboardManager = (ClipboardManager) holder.clipboardManager;
        if (clipboardManager.hasPrimaryClip()) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            // Only the first clip item is read. coerceToText also turns non-text items into text.
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                CharSequence clipText = item.coerceToText((Context) holder.appContext);
                if (clipText != null) {

                    String otp = matchNumberSequence(clipText);

                    if (otp != null) {
                        // Posted to the main looper so the dispatch runs on the UI thread.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new DispatchTask(22, holder, otp));
                    }
                }
            }
        }
    }


    // Finds a standalone run of 4 to 6 digits
    private static String matchNumberSequence(CharSequence text) {
        // The word boundaries skip digits inside longer runs, e.g. "1234567" gives no match, while
        // "code 4821." gives "4821".
        Pattern pattern = Pattern.compile("\\b(\\d{4,6})\\b");
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            return matcher.group(1);
        } else {
            return null;
        }
    }
}
