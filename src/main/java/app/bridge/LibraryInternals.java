package app.bridge;

import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentController;

/**
 * The non-public library state ResponseHandler's library callbacks work on (AppCompat's delegate
 * and menu presenters, FragmentActivity's fragment controller). Each method reads or calls the
 * library's own member of the same meaning, so the callbacks act on the objects the library uses.
 */
final class LibraryInternals {

    private LibraryInternals() {
    }

    private static Class<?> delegateImpl() {
        try {
            return Class.forName("androidx.appcompat.app.AppCompatDelegateImpl");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The window the delegate works on (AppCompatDelegateImpl.mWindow). */
    static Window window(AppCompatDelegate delegate) {
        return (Window) LibraryAccess.INSTANCE.get(delegate, delegateImpl(), "mWindow");
    }

    /** Closes the delegate's action menu presenter once the menu has closed (checkCloseActionMenu). */
    static void checkCloseActionMenu(AppCompatDelegate delegate, MenuBuilder menu) {
        LibraryAccess.INSTANCE.call(delegate, delegateImpl(), "checkCloseActionMenu",
                new Class<?>[]{MenuBuilder.class}, menu);
    }

    /** The menu the presenter was set up for (BaseMenuPresenter.mMenu). */
    static MenuBuilder menu(BaseMenuPresenter presenter) {
        return (MenuBuilder) LibraryAccess.INSTANCE.get(presenter, BaseMenuPresenter.class, "mMenu");
    }

    /** Marks the activity's fragment state as changed since it was last saved. */
    static void noteStateNotSaved(FragmentActivity activity) {
        FragmentController fragments =
                (FragmentController) LibraryAccess.INSTANCE.get(activity, FragmentActivity.class, "mFragments");
        fragments.noteStateNotSaved();
    }
}
