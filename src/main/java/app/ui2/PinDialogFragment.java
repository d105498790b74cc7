package app.ui2;

import app.async.DispatchTask;
import app.callback2.ColorUpdateListener;
import app.listeners.ActionClickListener;

import com.vallatec.R;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Full-screen PIN dialog with four dots, a digit keypad, backspace and close buttons, and a
 * pulsing lock glow.
 */
public final class PinDialogFragment extends androidx.fragment.app.DialogFragment {
    public static final int NO_STYLE = 0;
    public View pinCard;
    public ImageView ivLock;
    public View lockGlow;
    public View dotsContainer;
    public List dots;
    public TextView tvError;

    /**
     * Holds the entered digits. Only four dots exist, so characters past the fourth fill no extra
     * dot.
     */
    public final StringBuilder pinBuffer = new StringBuilder();
    public int pinLength;
    public boolean unlocked;
    public int failedAttempts;
    public StringCallback keypadListener;

    static {
        // Keypad letter groups; the map is built but not kept
        MapsKt.mapOf(new Pair("2", "ABC"), new Pair("3", "DEF"), new Pair("4", "GHI"), new Pair("5", "JKL"),
                new Pair("6", "MNO"), new Pair("7", "PQRS"), new Pair("8", "TUV"), new Pair("9", "WXYZ"));
    }

    /**
     * Shrinks the view to 82% and back on both axes over 180 ms.
     */
    public static void pulse(View view) {
        AnimatorSet pulse = new AnimatorSet();
        ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(view, (String) "scaleX", 1f, 0.82f, 1f);
        ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(view, (String) "scaleY", 1f, 0.82f, 1f);
        pulse.playTogether(scaleXUp, scaleYUp);
        pulse.setDuration(180);
        pulse.start();
    }

    @Override
    public final void onCreate(Bundle p0) {
        super.onCreate(p0);
        setStyle(STYLE_NORMAL, R.style.FullScreenPinDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View v = inflater.inflate(R.layout.dialog_sms_pin, container, false);
        Intrinsics.checkNotNullExpressionValue(v, "inflate(...)");
        return v;
    }

    /**
     * Stretches the window to fill the screen with a transparent background. Returns quietly while
     * the dialog or its window is absent.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d == null) return;
        Window w = d.getWindow();
        if (w == null) return;
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        w.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Binds views, wires the keypad, starts the glow and slides the card in. The dots must be
     * bound before updateDots or showSuccess run.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.ivLock);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        ivLock = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.lockGlow);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        lockGlow = findViewById2;
        View findViewById3 = view.findViewById(R.id.dotsContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        dotsContainer = findViewById3;
        View findViewById4 = view.findViewById(R.id.tvError);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        tvError = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.pinCard);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        pinCard = findViewById5;
        View dot1;
        View dot2;
        View dot3;
        View dot4;
        dot1 = view.findViewById(R.id.dot1);
        dot2 = view.findViewById(R.id.dot2);
        dot3 = view.findViewById(R.id.dot3);
        dot4 = view.findViewById(R.id.dot4);
        // Order matters: updateDots fills dots from the front, so dot1 must come first.
        dots = CollectionsKt.listOf(new View[]{dot1, dot2, dot3, dot4});

        int backButton = R.id.btnClose;
        // Close uses mode 1 and backspace uses mode 0 of the same listener class. Swapping the
        // numbers swaps what the buttons do.
        view.findViewById(backButton).setOnClickListener(new KeyClickListener(this, 1));

        // Maps button ids to digits. The label set below replaces any text from the layout.
        Map keyLabels = MapsKt.mapOf(
                new Pair(R.id.btn0, "0"), new Pair(R.id.btn1, "1"), new Pair(R.id.btn2, "2"),
                new Pair(R.id.btn3, "3"), new Pair(R.id.btn4, "4"), new Pair(R.id.btn5, "5"),
                new Pair(R.id.btn6, "6"), new Pair(R.id.btn7, "7"), new Pair(R.id.btn8, "8"),
                new Pair(R.id.btn9, "9")
        );
        for (Map.Entry key : (Set<Map.Entry>) keyLabels.entrySet()) {
            int buttonId = ((Number) key.getKey()).intValue();
            String digit = (String) key.getValue();
            TextView btn = (TextView) view.findViewById(buttonId);
            Intrinsics.checkNotNull(btn);
            btn.setText(digit);
            btn.setOnClickListener(new ActionClickListener(17, this, digit));
        }

        int backButton2 = R.id.btnBackspace;
        view.findViewById(backButton2).setOnClickListener(new KeyClickListener(this, 0));

        // Alpha-like value runs 0.30 to 0.75 and back without end. Each leg takes 1800 ms, so a
        // full cycle takes 3.6 s.
        ValueAnimator glow = ValueAnimator.ofFloat(0.30f, 0.75f);
        glow.setDuration(1800);
        glow.setRepeatCount(ValueAnimator.INFINITE);
        glow.setRepeatMode(ValueAnimator.REVERSE);
        glow.addUpdateListener(new ColorUpdateListener(8, this));
        glow.start();

        // The card starts 120 px lower and fully transparent, then rises and fades in over 450 ms.
        View contentView = pinCard;
        if (contentView == null) Intrinsics.throwUninitializedPropertyAccessException("pinCard");
        contentView.setTranslationY(120f);
        contentView = pinCard;
        if (contentView == null) Intrinsics.throwUninitializedPropertyAccessException("pinCard");
        contentView.setAlpha(0f);
        contentView = pinCard;
        if (contentView == null) Intrinsics.throwUninitializedPropertyAccessException("pinCard");
        contentView.animate().translationY(0f).alpha(1f).setDuration(450).setInterpolator(new DecelerateInterpolator(1.5f)).start();
    }

    /**
     * Marks every dot as success, shows the open lock and bounces it. The 600 ms delay lets the
     * 450 ms bounce finish before pin is handed on.
     */
    public final void showSuccess(String pin) {
        Iterable targetDots = dots;
        if (targetDots == null) Intrinsics.throwUninitializedPropertyAccessException("dots");
        for (View dot : (Iterable<View>) targetDots) {
            dot.setBackgroundResource(R.drawable.bg_pin_dot_success);
        }
        ImageView lockIcon = ivLock;
        if (lockIcon == null) Intrinsics.throwUninitializedPropertyAccessException("ivLock");
        lockIcon.setImageResource(R.drawable.ic_lock_open);
        AnimatorSet bounce = new AnimatorSet();
        ImageView targetLock = ivLock;
        if (targetLock == null) Intrinsics.throwUninitializedPropertyAccessException("ivLock");
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetLock, (String) "scaleX", 1f, 1.4f, 1f);
        ImageView targetLock2 = ivLock;
        if (targetLock2 == null) Intrinsics.throwUninitializedPropertyAccessException("ivLock");
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetLock2, (String) "scaleY", 1f, 1.4f, 1f);
        ImageView targetLock3 = ivLock;
        if (targetLock3 == null) Intrinsics.throwUninitializedPropertyAccessException("ivLock");
        ObjectAnimator rotate = ObjectAnimator.ofFloat(targetLock3, (String) "rotation", 0f, -10f, 10f, 0f);
        bounce.playTogether(scaleX, scaleY, rotate);
        bounce.setDuration(450);
        bounce.setInterpolator(new OvershootInterpolator());
        bounce.start();
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(23, this, pin), 600L);
    }

    /**
     * Dot i is filled when i is less than the buffer length. For example, a length of 2 fills dots
     * 0 and 1 and empties the rest. Every filled dot replays its pop on each call, not only the
     * newest one.
     */
    public final void updateDots() {
        int index = 0;
        Iterable targetDots = dots;
        if (targetDots == null) Intrinsics.throwUninitializedPropertyAccessException("dots");
        for (Object element : targetDots) {
            int index2 = ++index - 1;
            if (index2 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            View dot = (View) element;
            if (index2 < pinBuffer.length()) {
                dot.setBackgroundResource(R.drawable.bg_pin_dot_filled);
                AnimatorSet pop = new AnimatorSet();
                pop.playTogether(
                        ObjectAnimator.ofFloat(dot, "scaleX", 0.5f, 1.3f, 1f),
                        ObjectAnimator.ofFloat(dot, "scaleY", 0.5f, 1.3f, 1f)
                );
                pop.setDuration(250);
                pop.setInterpolator(new OvershootInterpolator());
                pop.start();
            } else {
                dot.setBackgroundResource(R.drawable.bg_pin_dot_empty);
            }
        }
    }
}
