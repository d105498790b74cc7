/*
 * Offers a bottom sheet for choosing between a wallet card and a UPI card. When
 * UserPrefs.isDmrWallet() is false, it skips the sheet and reports "1" with false to the
 * ResultListener at once. When shown, onViewCreated binds the views, forces the sheet fully open,
 * zooms in the header emoji and presses the default card. It then calls
 * selectOption(defaultOption) before wiring the cards, Confirm and Cancel to ActionClickListener
 * with codes 0 to 3. selectOption keeps selectedOption, the check icons, the card backgrounds and
 * Confirm in step, so the views must be found first.
 */
package app.ui2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.vallatec.R;
import app.model.UserPrefs;

public class PaymentSelectionSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * 0 until onViewCreated selects defaultOption; afterwards it holds the last value passed to
     * selectOption.
     */
    public int selectedOption = 0;

    public final int defaultOption = 1;

    // Header
    public TextView tvHeaderEmoji;

    // Views
    public FrameLayout cardWallet, cardUpi;
    public ImageView ivWalletCheck, ivUpiCheck;
    public Button btnConfirm;
    public TextView tvCancel;

    public ResultListener listener;


    /**
     * "2" gives the DMR wallet label; "1" and any other text fall to the regular wallet label. A
     * null option throws NullPointerException, as any switch on a null String does.
     */
    public static String getWalletLabel(Context ctx, String option) {
        switch (option) {
            case "2": return ctx.getString(R.string.dmr_wallet);
            case "1":
            default:  return ctx.getString(R.string.regular_wallet);
        }
    }

    /**
     * Without the DMR wallet flag no sheet is shown and the listener fires synchronously, before
     * show returns.
     */
    public static void show(androidx.fragment.app.FragmentManager fm, ResultListener listener) {
        PaymentSelectionSheet sheet = new PaymentSelectionSheet();
        if (UserPrefs.instance.isDmrWallet()) {
            sheet.listener = listener;
            sheet.show(fm, "PaymentSelectionSheet");
        } else {
            // No choice to offer: report the regular wallet ("1") right away
            listener.onResult("1", false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_selection_dialog, container, false);
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        // Find views
        cardWallet    = view.findViewById(R.id.card_wallet);
        cardUpi       = view.findViewById(R.id.card_upi);
        ivWalletCheck = view.findViewById(R.id.iv_wallet_check);
        ivUpiCheck    = view.findViewById(R.id.iv_upi_check);
        btnConfirm    = view.findViewById(R.id.btn_confirm);
        tvCancel      = view.findViewById(R.id.tv_cancel);

        tvHeaderEmoji = view.findViewById(R.id.tv_header_emoji);

        // Push up to expanded (3) by setting BottomSheetBehavior
        Dialog dialog = getDialog();
        if (dialog instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
            FrameLayout sheet =
                ((com.google.android.material.bottomsheet.BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
            if (sheet != null) {
                BottomSheetBehavior<FrameLayout> behavior =
                        BottomSheetBehavior.from(sheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // With collapsed skipped, dragging down hides the sheet instead of stopping at the
                // peek height.
                behavior.setSkipCollapsed(true);
            }
        }

        // Zeroing the scale first hides the emoji during the 150 ms start delay.
        tvHeaderEmoji.setScaleX(0f);
        tvHeaderEmoji.setScaleY(0f);
        ObjectAnimator sx =
        ObjectAnimator.ofFloat(tvHeaderEmoji, "scaleX", 0f, 1f);
        ObjectAnimator sy =
                ObjectAnimator.ofFloat(tvHeaderEmoji, "scaleY", 0f, 1f);
        AnimatorSet zoom = new AnimatorSet();
        zoom.playTogether(sx, sy);
        zoom.setDuration(450);
        zoom.setStartDelay(150);
        // Tension 1.5 carries the scale past 1 before it settles, so the pop ends 600 ms after
        // start().
        zoom.setInterpolator(new OvershootInterpolator(1.5f));
        zoom.start();

        // — Press‐down animation when sheet opens —
        if (defaultOption == 1) {
            animatePress(cardWallet);
        } else {
            animatePress(cardUpi);
        }
        selectOption(defaultOption);

        // Card click listeners
        cardWallet.setOnClickListener(new ActionClickListener(this, 0));
        cardUpi  .setOnClickListener(new ActionClickListener(this, 1));

        // Confirm
        btnConfirm.setOnClickListener(new ActionClickListener(this, 2));

        // Cancel
        tvCancel.setOnClickListener(new ActionClickListener(this, 3));
    }

    /**
     * Any value other than 1 means UPI, so selectOption(0) or selectOption(2) both check the UPI
     * card and uncheck the wallet card. Because it uses requireContext, it throws if the fragment
     * is detached.
     */
    public final void selectOption(int opt) {
        selectedOption = opt;

        boolean isWallet = (opt == 1);

        ivWalletCheck.setImageResource(isWallet ? R.drawable.ic_checked : R.drawable.ic_radio_unchecked);
        ivUpiCheck.setImageResource(!isWallet ? R.drawable.ic_checked : R.drawable.ic_radio_unchecked);

        cardWallet.setBackground(requireContext().getDrawable(isWallet ? R.drawable.ic_bg_edittext : R.drawable.dialog_round));
        cardUpi.setBackground(requireContext().getDrawable(!isWallet ? R.drawable.ic_bg_edittext : R.drawable.dialog_round));

        // The bounce plays only if Confirm was disabled before this call; it is enabled just
        // below, so later selections skip it.
        boolean firstTime = !btnConfirm.isEnabled();
        btnConfirm.setEnabled(true);
        btnConfirm.setAlpha(1f);

        if (firstTime) {
            // — Bounce‐in animation for Confirm button —
            btnConfirm.setScaleX(0.85f);
            btnConfirm.setScaleY(0.85f);
            btnConfirm.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(300)
                    .setInterpolator(new OvershootInterpolator(1.8f))
                    .start();
        }
    }

    /**
     * Dips the view to 96% over 100 ms, then the end action restores full size over another 100
     * ms.
     */
    public static void animatePress(View v) {
        v.animate()
                .scaleX(0.96f)
                .scaleY(0.96f)
                .setDuration(100)
                .withEndAction(() ->
                        v.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .setDuration(100)
                                .start()
                )
                .start();
    }
}
