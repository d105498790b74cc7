package g;

import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import app.bridge.ActionModeInternals;
import app.dispatch2.TaggedHolder;

/**
 * Listener of the fade-out of AppCompat's action-mode bar, set when an action mode ends
 * (AppCompatDelegateImpl's action mode callback, app.dispatch2.TaggedHolder's onDestroyActionMode;
 * kind 2). Once the bar has faded it hides the bar and its popup, clears the ended mode from it and
 * lets the content take the insets the bar used. The owner is that TaggedHolder; its second is the
 * delegate.
 */
public final class q_2 extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public q_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(View view) {
        AppCompatDelegate delegate = (AppCompatDelegate) ((TaggedHolder) owner).second;
        ActionBarContextView actionModeView = ActionModeInternals.actionModeView(delegate);
        actionModeView.setVisibility(View.GONE);
        PopupWindow popup = ActionModeInternals.actionModePopup(delegate);
        if (popup != null) {
            popup.dismiss();
        } else if (actionModeView.getParent() instanceof View) {
            ViewCompat.requestApplyInsets((View) actionModeView.getParent());
        }
        actionModeView.killMode();
        ActionModeInternals.fadeAnim(delegate).setListener(null);
        ActionModeInternals.setFadeAnim(delegate, null);
        ViewCompat.requestApplyInsets(ActionModeInternals.subDecor(delegate));
    }
}
