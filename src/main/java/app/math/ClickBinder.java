package app.math;

import android.content.Context;
import android.view.View;

import com.vallatec.R;

import java.util.Locale;

import app.callback2.ActionClickListener;
import kotlin.jvm.functions.Function1;

/**
 * Click and colour helpers shared by the screens. A bound view runs its action through
 * ActionClickListener kind 14, which ignores a click that comes within 800 ms of the last accepted
 * one; lastClickTime is that shared time, so the window covers every view bound here.
 */
public final class ClickBinder {
    /** Time in milliseconds of the last accepted click of any bound view; 0 before the first. */
    public static long lastClickTime;

    private ClickBinder() {
    }

    /** Runs action with the clicked view, at most once per 800 ms across all bound views. */
    public static void bind(View view, Function1 action) {
        view.setOnClickListener(new ActionClickListener(14, action));
    }

    /** The name some screens use for bind. */
    public static void setOnClick(View view, Function1 action) {
        bind(view, action);
    }

    /** The name some screens use for bind. */
    public static void bindClick(View view, Function1 action) {
        bind(view, action);
    }

    /**
     * Colour of a status text: success green, pending or in-progress yellow, failed or rejected
     * red, anything else orange. Case is ignored. context must be a Context.
     */
    public static int statusColor(Object context, String status) {
        return getStatusColor((Context) context, status);
    }

    /** See statusColor. */
    public static int getStatusColor(Context context, String status) {
        int color = statusColorRes(status);
        return context.getColor(color == 0 ? R.color.orange : color);
    }

    /**
     * Accent of a receipt for a status: the status colour, or the app accent for a status with no
     * colour of its own (the top-up receipts pass "other").
     */
    public static int resolveAccent(Context context, String status) {
        int color = statusColorRes(status);
        return context.getColor(color == 0 ? R.color.colorAccentApp : color);
    }

    // 0 when the status has no colour of its own
    private static int statusColorRes(String status) {
        String s = status == null ? "" : status.toLowerCase(Locale.ROOT);
        if (s.contains("fail") || s.contains("reject") || s.contains("unsuccess")) {
            return R.color.red;
        }
        if (s.contains("success")) {
            return R.color.green;
        }
        if (s.contains("pending") || s.contains("initiat") || s.contains("process")) {
            return R.color.yellow;
        }
        return 0;
    }
}
