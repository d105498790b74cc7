package app.bridge;

import android.content.Context;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.collection.SimpleArrayMap;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The package-private state of AppCompat's delegate (AppCompatDelegateImpl) and of the callback
 * wrapper of SupportActionModeWrapper that the action-mode callbacks of
 * app.dispatch2.TaggedHolder and g.q_2 work on (AppCompatDelegateImpl's ActionModeCallbackWrapperV9
 * and its fade-out listener). Each method reads, writes or calls the library's own member of the
 * same meaning.
 */
public final class ActionModeInternals {

    private ActionModeInternals() {
    }

    private static Class<?> delegateImpl() {
        try {
            return Class.forName("androidx.appcompat.app.AppCompatDelegateImpl");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The decor content root the delegate installed (mSubDecor). */
    public static ViewGroup subDecor(AppCompatDelegate delegate) {
        return (ViewGroup) LibraryAccess.INSTANCE.get(delegate, delegateImpl(), "mSubDecor");
    }

    /** The window the delegate works on (mWindow). */
    public static Window window(AppCompatDelegate delegate) {
        return LibraryInternals.window(delegate);
    }

    /** The popup the action-mode bar is shown in when the window has no action bar for it (mActionModePopup). */
    public static PopupWindow actionModePopup(AppCompatDelegate delegate) {
        return (PopupWindow) LibraryAccess.INSTANCE.get(delegate, delegateImpl(), "mActionModePopup");
    }

    /** The posted step that shows the action-mode popup (mShowActionModePopup). */
    public static Runnable showActionModePopup(AppCompatDelegate delegate) {
        return (Runnable) LibraryAccess.INSTANCE.get(delegate, delegateImpl(), "mShowActionModePopup");
    }

    /** The action-mode bar (mActionModeView), or null before an action mode was first shown. */
    public static ActionBarContextView actionModeView(AppCompatDelegate delegate) {
        return (ActionBarContextView) LibraryAccess.INSTANCE.get(delegate, delegateImpl(), "mActionModeView");
    }

    /** The running fade animation of the action-mode bar (mFadeAnim), or null. */
    public static ViewPropertyAnimatorCompat fadeAnim(AppCompatDelegate delegate) {
        return (ViewPropertyAnimatorCompat) LibraryAccess.INSTANCE.get(delegate, delegateImpl(), "mFadeAnim");
    }

    public static void setFadeAnim(AppCompatDelegate delegate, ViewPropertyAnimatorCompat animation) {
        LibraryAccess.INSTANCE.set(delegate, delegateImpl(), "mFadeAnim", animation);
    }

    /** Sets the delegate's current action mode (mActionMode); null once it ended. */
    public static void setActionMode(AppCompatDelegate delegate, ActionMode mode) {
        LibraryAccess.INSTANCE.set(delegate, delegateImpl(), "mActionMode", mode);
    }

    /**
     * Lets the delegate update its back-invoked callback now that the action mode ended
     * (updateBackInvokedCallbackState). AppCompat versions before 1.6, like the one in this build,
     * register no back-invoked callback and have no such step; then there is nothing to update.
     */
    public static void updateBackInvokedCallbackState(AppCompatDelegate delegate) {
        Method method;
        try {
            method = delegateImpl().getDeclaredMethod("updateBackInvokedCallbackState");
        } catch (NoSuchMethodException e) {
            return;
        }
        method.setAccessible(true);
        try {
            method.invoke(delegate);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    /** The framework callback the wrapper hands the events on to (mWrappedCallback). */
    public static android.view.ActionMode.Callback wrappedCallback(SupportActionModeWrapper.CallbackWrapper wrapper) {
        return (android.view.ActionMode.Callback) LibraryAccess.INSTANCE.get(wrapper,
                SupportActionModeWrapper.CallbackWrapper.class, "mWrappedCallback");
    }

    /** The context the wrapper makes menu wrappers with (mContext). */
    public static Context context(SupportActionModeWrapper.CallbackWrapper wrapper) {
        return (Context) LibraryAccess.INSTANCE.get(wrapper, SupportActionModeWrapper.CallbackWrapper.class, "mContext");
    }

    /** The framework menu wrappers the wrapper made, by the menu they wrap (mMenus). */
    @SuppressWarnings("unchecked")
    public static SimpleArrayMap<Menu, Menu> menus(SupportActionModeWrapper.CallbackWrapper wrapper) {
        return (SimpleArrayMap<Menu, Menu>) LibraryAccess.INSTANCE.get(wrapper,
                SupportActionModeWrapper.CallbackWrapper.class, "mMenus");
    }
}
