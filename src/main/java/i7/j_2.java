package i7;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.vallatec.R;

import le.ActionCallback;

/**
 * Message dialog: a coloured header with an icon, a title, a message and up to two buttons. The
 * setters apply to the dialog at once; n() shows it. A button click runs its action (if any) and
 * closes the dialog.
 */
public class j_2 {
    /** The dialog itself. */
    public final AlertDialog b;
    /** The dialog's content view. */
    public final View c;

    private final Context context;
    private final LinearLayout header;
    private final ImageView icon;
    private final TextView title;
    private final TextView message;
    private final Button positive;
    private final Button negative;
    private ActionCallback positiveAction;
    private ActionCallback negativeAction;

    public j_2(Context context) {
        this.context = context;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(pad, pad, pad, pad);
        icon = new ImageView(context);
        icon.setVisibility(View.GONE);
        header.addView(icon);
        root.addView(header);

        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setPadding(pad, pad, pad, 0);
        root.addView(title);

        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setPadding(pad, pad, pad, pad);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(pad, 0, pad, pad);
        LinearLayout.LayoutParams weight = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        negative = new Button(context);
        negative.setVisibility(View.GONE);
        buttons.addView(negative, weight);
        positive = new Button(context);
        positive.setVisibility(View.GONE);
        buttons.addView(positive, new LinearLayout.LayoutParams(weight));
        root.addView(buttons);

        c = root;
        b = new AlertDialog.Builder(context).setView(root).create();

        positive.setOnClickListener(v -> {
            if (positiveAction != null) {
                positiveAction.onAction();
            }
            b.dismiss();
        });
        negative.setOnClickListener(v -> {
            if (negativeAction != null) {
                negativeAction.onAction();
            }
            b.dismiss();
        });
    }

    /** Title text. */
    public j_2 m(CharSequence text) {
        title.setText(text);
        return this;
    }

    /** Message text. */
    public j_2 d(CharSequence text) {
        message.setText(text);
        return this;
    }

    /** Header background colour (a colour resource). */
    public j_2 b(int colorRes) {
        header.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    /** Header icon (a drawable resource). */
    public j_2 c(int drawableRes) {
        icon.setImageResource(drawableRes);
        icon.setVisibility(View.VISIBLE);
        return this;
    }

    /** Positive button text; shows the button. */
    public j_2 j(CharSequence text) {
        positive.setText(text);
        positive.setVisibility(View.VISIBLE);
        return this;
    }

    /** Positive button background colour (a colour resource). */
    public j_2 l(int colorRes) {
        positive.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    /** Positive button text in white. */
    public j_2 k() {
        positive.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        return this;
    }

    /** Negative button text; shows the button. */
    public j_2 f(CharSequence text) {
        negative.setText(text);
        negative.setVisibility(View.VISIBLE);
        return this;
    }

    /** Negative button background in the error colour. */
    public j_2 h() {
        negative.setBackgroundColor(ContextCompat.getColor(context, R.color.dialogErrorBackgroundColor));
        return this;
    }

    /** Negative button text in white. */
    public j_2 g() {
        negative.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        return this;
    }

    /** Action of the positive button. */
    public j_2 i(ActionCallback action) {
        positiveAction = action;
        return this;
    }

    /** Action of the negative button. */
    public j_2 e(ActionCallback action) {
        negativeAction = action;
        return this;
    }

    /** Shows the dialog. */
    public AlertDialog n() {
        b.show();
        return b;
    }

    // The same setters under the names the AEPS response handler (app.handler.CallbackHandler) calls.

    public j_2 setTitle(CharSequence text) {
        return m(text);
    }

    public j_2 setMessage(CharSequence text) {
        return d(text);
    }

    public j_2 setBackgroundColor(int colorRes) {
        return b(colorRes);
    }

    public j_2 setIcon(int drawableRes) {
        return c(drawableRes);
    }

    public j_2 setPositiveText(CharSequence text) {
        return j(text);
    }

    public j_2 setNegativeText(CharSequence text) {
        return f(text);
    }

    public j_2 showNegativeButton() {
        return h();
    }

    public j_2 setButtonColor(int colorRes) {
        return l(colorRes);
    }

    public j_2 applyButtonStyle() {
        return k();
    }

    public j_2 applyNegativeStyle() {
        return g();
    }

    public j_2 setPositiveListener(ActionCallback action) {
        return i(action);
    }

    public j_2 setNegativeListener(ActionCallback action) {
        return e(action);
    }

    public AlertDialog show() {
        return n();
    }

    // The same members under the names the bill-verify response (app.bridge.DispatchCallback) uses.

    public j_2 setTitleText(CharSequence text) {
        return m(text);
    }

    public AlertDialog getBuilder() {
        return b;
    }

    public j_2 create() {
        return k();
    }
}
