/*
 * Reacts to a compound button's checked change in one of four ways chosen by kind, with view cast
 * to the type that kind expects. Kind 0 toggles a spinner on the KYC screen, kind 1 handles the
 * biometric-lock switch on the profile screen, and kind 2 refreshes the top-up request form. Any
 * other kind treats view as a Chip and notifies groupListener, then chipListener. If kind and the
 * real type of view do not match, the first change fails with ClassCastException.
 */
package app.actions;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.vallatec.activity.KYCActivity;
import com.vallatec.activity.ProfileActivity;
import com.vallatec.activity.TopupReqActivity;
import com.vallatec.customViews.CommonSpinnerView;
import com.google.android.material.chip.Chip;

import core.AppSession;
import app.handler.CallbackHandler;
import helpers.PreferenceHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checked-state listener shared by several views, selected by {@code kind}.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;

    public final KeyEvent.Callback view;

    /**
     * For a chip (any other kind): the chip group's listener (an o4.b_2), told first, and the
     * chip's own listener, told after it; either may be null.
     */
    public p9.f_2 groupListener;

    public CompoundButton.OnCheckedChangeListener chipListener;

    public CheckedChangeListener(KeyEvent.Callback callback, int i2) {
        this.kind = i2;
        this.view = callback;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i2 = this.kind;
        KeyEvent.Callback callback = this.view;
        switch (i2) {
            case 0:
                KYCActivity kYCActivity = (KYCActivity) callback;
                int i3 = KYCActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(compoundButton, "v");
                // Checked hides the spinner with View.GONE (8), and unchecked shows it with
                // View.VISIBLE (0).
                if (z) {
                    ((CommonSpinnerView) kYCActivity.getBinding().spinnerView).setVisibility(8);
                    return;
                } else {
                    ((CommonSpinnerView) kYCActivity.getBinding().spinnerView).setVisibility(0);
                    return;
                }
            case 1:
                ProfileActivity profileActivity = (ProfileActivity) callback;
                int i4 = ProfileActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(compoundButton, "buttonView");
                // Turning the switch off skips authentication only when the stored lock flag is
                // off, and in that case key_bio_lock is written as false. Turning it on, or
                // turning it off while isLockEnabled() still reports true, falls through to
                // biometric authentication.
                if (!z) {
                    PreferenceHelper store = AppSession.store;
                    // AppSession.store must be set before any change reaches this branch;
                    // otherwise an IllegalStateException is thrown.
                    if (store == null) {
                        throw new IllegalStateException("Call init() first");
                    }
                    if (!store.isLockEnabled()) {
                        PreferenceHelper store2 = AppSession.store;
                        if (store2 == null) {
                            throw new IllegalStateException("Call init() first");
                        }
                        store2.putBoolean("key_bio_lock", false);
                        return;
                    }
                }
                profileActivity.authenticateBiometric(true, new CallbackHandler(26, profileActivity));
                return;
            case 2:
                TopupReqActivity activity = (TopupReqActivity) callback;
                int i5 = TopupReqActivity.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // The new checked state is ignored, and the form is rebuilt from the mode
                // spinner's current position.
                activity.updateFormForMode(((CommonSpinnerView) activity.getBinding().modeSpinner).getSelectedPosition());
                return;
            default:
                Chip chip = (Chip) callback;
                p9.f_2 internalListener = this.groupListener;
                // When groupListener is set, its s field is read as an ed.e_2. A checked chip is
                // passed to a(chip) and an unchecked one to e(chip, c), and d() runs only when
                // that call returns true.
                if (internalListener != null) {
                    ed.e_2 checkableGroup = (ed.e_2) ((o4.b_2) internalListener).s;
                    if (z ? checkableGroup.a(chip) : checkableGroup.e(chip, checkableGroup.c)) {
                        checkableGroup.d();
                    }
                }
                // Runs after the group step with the same button and state, whether or not
                // groupListener was set.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.chipListener;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
