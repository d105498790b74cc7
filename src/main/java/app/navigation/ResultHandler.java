/*
 * A LiveData observer whose kind selects one of two jobs. Kind 0 observes an ApiResponse for a
 * Context: it shows or dismisses the shared progress dialog and shows errors. On a success status
 * code it also clears stored preferences and restarts at LoginActivity. Any other kind observes a
 * lifecycle owner for a DialogFragment and sets the fragment's view as the dialog's content.
 */
package app.navigation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.vallatec.activity.LoginActivity;

import helpers.PreferenceHelper;

import app.math.ProgressDialogs;

import core.AppSession;

import app.ui2.StatusDialogs;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.ApiResponse;
import model.NavData;

public final class ResultHandler implements Observer {
  public final Object target;
  public final int kind;
  public ResultHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value) {
    try {
      switch (this.kind) {
        case 0:
          ApiResponse apiResponse = (ApiResponse) value;
          Intrinsics.checkNotNull(apiResponse);
          Context context = (Context) this.target;
          // Each emission either shows progress or dismisses a dialog that is showing, so the
          // dialog closes only when a non-loading emission arrives.
          if (apiResponse.isLoading) {
            ProgressDialogs.showProgress(context);
          } else {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null && dialog.isShowing()) {
              Dialog dialog2 = ProgressDialogs.progressDialog;
              Intrinsics.checkNotNull(dialog2);
              dialog2.dismiss();
            }
          }
          // error and data are checked independently, so an emission that carries both shows the
          // error dialog and still processes the data.
          String error = apiResponse.error;
          if (error != null) {
            Log.e("TAG", "Error: ".concat(error));
            StatusDialogs.showStatusDialog(2, context, "Error!", error);
          }
          JSONObject data = apiResponse.data;
          if (data != null) {
            JSONObject response = data.getJSONObject("MRRESP");
            // An STCODE of "0" takes the success path; any other code shows STMSG in an error
            // dialog.
            if (response.getString("STCODE").equals("0")) {
              PreferenceHelper prefStore = AppSession.prefStore;
              // AppSession must be initialised before a successful response arrives, or this
              // throws.
              if (prefStore == null) {
                throw new IllegalStateException("Call init() first");
              }
              app.prefs.PrefsEditor editor = prefStore.store.edit();
              // Every stored key is removed, not only login data, before the login screen starts.
              editor.clear();
              editor.apply();
              NavData navData = new NavData("", null, 6);
              Intrinsics.checkNotNullParameter(context, "activity");
              Intent intent = new Intent(context, LoginActivity.class);
              intent.putExtra("NAV_DATA", navData);
              context.startActivity(intent);
              // Only an Activity can be finished; any other context just starts the login screen.
              if (context instanceof Activity) {
                ((Activity) context).finish();
                break;
              }
            } else {
              String string = response.getString("STMSG");
              Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
              StatusDialogs.showStatusDialog(2, context, "Error!", string);
              break;
            }
          }
          break;
        default:
          androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) value;
          androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) this.target;
          // Only a fragment that shows as a dialog and has a non-null owner gets its view moved
          // into the dialog. A view that already has a parent cannot be moved, which is why the
          // exception below is thrown.
          if (owner != null && dialogFragment.getShowsDialog()) {
            View view = dialogFragment.requireView();
            if (view.getParent() == null) {
              if (dialogFragment.getDialog() != null) {
                if (FragmentManager.isLoggingEnabled(3)) {
                  Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.getDialog());
                }
                dialogFragment.getDialog().setContentView(view);
                return;
              }
              return;
            }
            throw new IllegalStateException("DialogFragment can not be attached to a container view");
          }
          break;
      }
    } catch (JSONException e) {
      // A JSONException from a missing MRRESP, STCODE or STMSG key escapes unwrapped, because
      // onChanged cannot declare checked exceptions.
      throw sneakyThrow(e);
    }
  }

  // rethrows the checked exception unchanged
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original exception propagates as is. The
    // RuntimeException return type lets the caller write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
