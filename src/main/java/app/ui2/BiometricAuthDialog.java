/*
 * Shows a non-cancelable bottom sheet that asks the user to authenticate, then drives an androidx
 * BiometricPrompt from the host activity. onViewCreated binds the views, starts an endless alpha
 * pulse on the fingerprint icon and wires the button, cancel text and show listener.
 * startAuthentication switches the UI to an "Authenticating..." state and puts the executor and
 * AuthCallbackAdapter into the activity-scoped BiometricViewModel. It then builds the prompt info
 * and shows the prompt through a shared BiometricFragment. Every animator started along the way
 * goes into iconAnimators, and onDismiss cancels them all.
 */
package app.ui2;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

import com.vallatec.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.async.ActionRunner;
import app.cache.ActivityHolder;
import app.callback.DispatchFunction2;
import app.callback2.ActionClickListener;
import app.math.StatementLoader;
import app.math.TransactionHandle;
import app.npp.util.CommonUtils;
import app.response.MainThreadExecutor;
import androidx.lifecycle.viewmodel.CreationExtras;
import auth.AuthCallbackAdapter;
import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricViewModel;
import androidx.biometric.BiometricAccess;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.biometric.BiometricManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import androidx.biometric.BiometricPrompt;
import app.auth.BiometricAuthManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class BiometricAuthDialog extends BottomSheetDialogFragment {
    /**
     * Created fresh in onViewCreated from the fragment's context, so startAuthentication must only
     * run after the view exists.
     */
    public BiometricAuthManager biometricAuthManager;

    public ImageView fingerprintIcon;

    public TextView statusText;

    public Button authenticateButton;

    public TextView cancelText;

    /**
     * Read once in onViewCreated to choose VISIBLE or GONE for the cancel text, so it must be set
     * before the view is created to take effect.
     */
    public boolean cancelVisible;

    public ReceiptCallback resultCallback;

    /**
     * Re-entry guard for startAuthentication: while it is true, further calls return at once, so a
     * second tap cannot stack animators or launch a second prompt.
     */
    public boolean authenticating;

    /**
     * Holds every animator this dialog starts (one alpha pulse, plus two scale pulses per
     * authentication start) so onDismiss can cancel them together.
     */
    private final List<ObjectAnimator> iconAnimators = new ArrayList<>();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With cancelable false, back presses and outside taps do not dismiss the sheet, so it
        // closes only through code such as the click handlers.
        setCancelable(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.dialog_biometric_auth, viewGroup, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Only a BottomSheetDialog exposes the design_bottom_sheet container, so any other dialog
        // type skips the resizing below.
        AppCompatDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        if (sheetDialog == null) {
            return;
        }
        View viewFindViewById = sheetDialog.findViewById(R.id.design_bottom_sheet);
        if (viewFindViewById != null) {
            // Let the sheet wrap its content and open fully expanded
            viewFindViewById.getLayoutParams().height = -2;
            BottomSheetBehavior behavior = BottomSheetBehavior.from(viewFindViewById);
            // fitToContents plus STATE_EXPANDED opens the sheet at its full content height instead
            // of a peek height.
            behavior.setFitToContents(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The manager is built here instead of onCreate because it needs a live context and is
        // used only once the view exists.
        this.biometricAuthManager = new BiometricAuthManager(requireContext());
        View viewFindViewById = view.findViewById(R.id.iv_fingerprint);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.fingerprintIcon = (ImageView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.tv_status);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.statusText = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.btn_authenticate);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.authenticateButton = (Button) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        TextView textView = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.tv_cancel);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
        this.cancelText = (TextView) viewFindViewById5;
        TextView textView2 = this.statusText;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statusText");
            throw null;
        }
        textView2.setText("Authenticate ");
        ImageView imageView = this.fingerprintIcon;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
            throw null;
        }
        // Endless pulse from full to half opacity and back every 2000 ms; a repeat count of -1
        // means infinite.
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(imageView, "alpha", 1.0f, 0.5f, 1.0f);
        objectAnimatorOfFloat.setDuration(2000L);
        objectAnimatorOfFloat.setRepeatCount(-1);
        objectAnimatorOfFloat.start();
        this.iconAnimators.add(objectAnimatorOfFloat);
        // Each null check on a bound view throws Kotlin's uninitialized-property exception instead
        // of a bare NullPointerException; the names in those messages do not always match the
        // field names.
        if (this.cancelVisible) {
            TextView textView3 = this.cancelText;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvCancel");
                throw null;
            }
            textView3.setVisibility(View.VISIBLE);
        } else {
            TextView textView4 = this.cancelText;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvCancel");
                throw null;
            }
            textView4.setVisibility(View.GONE);
        }
        Button button = this.authenticateButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authenticateButton");
            throw null;
        }
        // The button and the cancel text share one ClickHandler class, told apart by the second
        // argument (0 for the button, 1 for cancel).
        button.setOnClickListener(new ActionClickListener(14, new ClickHandler(this, 0)));
        TextView textView5 = this.cancelText;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCancel");
            throw null;
        }
        textView5.setOnClickListener(new ActionClickListener(14, new ClickHandler(this, 1)));
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The listener is registered before the DialogFragment shows the dialog in onStart, so
            // it is in place for the first show.
            dialog.setOnShowListener(new DialogShowListener(this));
        }
    }

    public final void startAuthentication() {
        // The flag is set before any UI or prompt work, so even a call that ends in the
        // unavailable branch blocks later calls.
        if (this.authenticating) {
            return;
        }
        this.authenticating = true;
        Button button = this.authenticateButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authenticateButton");
            throw null;
        }
        // Disabling the button keeps it from being tapped again while the prompt runs.
        button.setEnabled(false);
        TextView textView = this.statusText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statusText");
            throw null;
        }
        textView.setText("Authenticating...");
        TextView textView2 = this.statusText;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statusText");
            throw null;
        }
        textView2.setTextColor(requireActivity().getColor(R.color.colorAccentApp));
        ImageView imageView = this.fingerprintIcon;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
            throw null;
        }
        imageView.setColorFilter(requireActivity().getColor(R.color.colorAccentApp));
        ImageView imageView2 = this.fingerprintIcon;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
            throw null;
        }
        // The scale pulses run alongside the alpha pulse from onViewCreated; X and Y each go 1.0
        // to 1.2 to 1.0 over 1500 ms and repeat forever.
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(imageView2, "scaleX", 1.0f, 1.2f, 1.0f);
        ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(imageView2, "scaleY", 1.0f, 1.2f, 1.0f);
        long j = 1500;
        objectAnimatorOfFloat.setDuration(j);
        objectAnimatorOfFloat2.setDuration(j);
        objectAnimatorOfFloat.setRepeatCount(-1);
        objectAnimatorOfFloat2.setRepeatCount(-1);
        objectAnimatorOfFloat.start();
        objectAnimatorOfFloat2.start();
        this.iconAnimators.add(objectAnimatorOfFloat);
        this.iconAnimators.add(objectAnimatorOfFloat2);
        BiometricAuthManager biometricAuthManager = this.biometricAuthManager;
        if (biometricAuthManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("biometricAuthManager");
            throw null;
        }
        FragmentActivity activity = requireActivity();
        // Both the success handler and the error handler are given to AuthCallbackAdapter, and the
        // error handler is also called directly when biometrics are unavailable.
        ActionRunner actionRunner = new ActionRunner(21, this);
        DispatchFunction2 dispatchFunction2 = new DispatchFunction2(12, this);
        // When the device cannot authenticate, the error handler gets code 101 with the manager's
        // message, and no prompt is built.
        if (!biometricAuthManager.isAvailable()) {
            dispatchFunction2.invoke(101, biometricAuthManager.getUnavailableMessage());
            return;
        }
        Context context = biometricAuthManager.context;
        // On API 28 and above the context's main executor is used; older releases use a
        // MainThreadExecutor wrapping a Handler on the main looper.
        Executor executor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? ContextCompat.getMainExecutor(context) : new MainThreadExecutor(new Handler(context.getMainLooper()), 1);
        Intrinsics.checkNotNullExpressionValue(executor, "getMainExecutor(...)");
        AuthCallbackAdapter callback = new AuthCallbackAdapter(actionRunner, dispatchFunction2);
        // Builds the prompt view model and shows the prompt through the biometric fragment
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(factory, "factory");
        // The provider reads the activity's store, not the fragment's, so the view model is shared
        // with the BiometricFragment attached to that same activity.
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, creationExtras);
        KClass clazz = Reflection.getOrCreateKotlinClass(BiometricViewModel.class);
        String qualifiedName = clazz.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix plus the class's qualified name, the same key
        // ViewModelProvider.get(Class) would use, so this returns the existing activity-scoped
        // instance if there is one.
        BiometricViewModel viewModel = (BiometricViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), BiometricViewModel.class);
        // Executor and callback go into the shared view model before the fragment is found or
        // created, so the fragment delivers results to them.
        BiometricAccess.setClientExecutor(viewModel, executor);
        BiometricAccess.setClientCallback(viewModel, callback);
        int authenticators = biometricAuthManager.authenticators;
        if (TextUtils.isEmpty("Authentication Required")) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        // The error message names the combination: 15 as BIOMETRIC_STRONG, 255 as BIOMETRIC_WEAK,
        // 32768 as DEVICE_CREDENTIAL, 32783 and 33023 as the strong or weak form with
        // DEVICE_CREDENTIAL; any other value is printed as a decimal.
        if (!TransactionHandle.isSupportedCombination(authenticators)) {
            throw new IllegalArgumentException(CommonUtils.buildIntString(Build.VERSION.SDK_INT, "Authenticator combination is unsupported on API ", ": ").append(authenticators != 15 ? authenticators != 255 ? authenticators != 32768 ? authenticators != 32783 ? authenticators != 33023 ? String.valueOf(authenticators) : "BIOMETRIC_WEAK | DEVICE_CREDENTIAL" : "BIOMETRIC_STRONG | DEVICE_CREDENTIAL" : "DEVICE_CREDENTIAL" : "BIOMETRIC_WEAK" : "BIOMETRIC_STRONG").toString());
        }
        // An authenticators value of 0 counts as not allowing device credential.
        boolean credentialAllowed = authenticators != 0 ? TransactionHandle.isDeviceCredentialAllowed(authenticators) : false;
        // No negative-button text is given, so this check throws whenever device credential is not
        // among the allowed authenticators.
        if (TextUtils.isEmpty(null) && !credentialAllowed) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        }
        if (!TextUtils.isEmpty(null) && credentialAllowed) {
            throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
        }
        // Only a title and the allowed authenticators go into the prompt info, which matches the
        // null negative text checked above.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle("Authentication Required").setAllowedAuthenticators(authenticators).build();
        // If the fragment manager is missing or its state is already saved, the method logs and
        // returns without showing a prompt, because adding a fragment then would fail.
        if (fragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            return;
        }
        if (fragmentManager.isStateSaved()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            return;
        }
        // The fragment is looked up by its fixed tag so repeated starts reuse one instance instead
        // of adding another.
        BiometricFragment biometricFragment = (BiometricFragment) fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment");
        if (biometricFragment == null) {
            biometricFragment = new BiometricFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(biometricFragment, "androidx.biometric.BiometricFragment");
            transaction.commitAllowingStateLoss();
            // Running pending transactions at once attaches the new fragment, so getActivity below
            // returns the host instead of null.
            fragmentManager.executePendingTransactions();
        }
        FragmentActivity clientActivity = biometricFragment.getActivity();
        if (clientActivity == null) {
            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
            return;
        }
        // The fragment's own view model gets the prompt info, and below it gets the crypto object
        // and the negative-button override.
        BiometricViewModel fragmentViewModel = BiometricAccess.viewModel(biometricFragment);
        BiometricAccess.setPromptInfo(fragmentViewModel, promptInfo);
        // Below API 30 an authenticators value of 0 becomes 255, and only 15 gets a crypto object
        // from StatementLoader; from API 30 on, no crypto object is set.
        if (Build.VERSION.SDK_INT < 30) {
            if (authenticators == 0) {
                authenticators = 255;
            }
            if (authenticators == 15) {
                BiometricAccess.setCryptoObject(fragmentViewModel, StatementLoader.create());
            } else {
                BiometricAccess.setCryptoObject(fragmentViewModel, null);
            }
        } else {
            BiometricAccess.setCryptoObject(fragmentViewModel, null);
        }
        // When the fragment manages the device-credential button, its negative button shows the
        // confirm_device_credential_password string; otherwise the override is cleared.
        if (BiometricAccess.isManagingDeviceCredentialButton(biometricFragment)) {
            BiometricAccess.setNegativeButtonTextOverride(fragmentViewModel, biometricFragment.getString(R.string.confirm_device_credential_password));
        } else {
            BiometricAccess.setNegativeButtonTextOverride(fragmentViewModel, null);
        }
        // With the credential button managed and no weak biometric enrolled, the
        // confirm-credential screen opens directly and the view model is marked as awaiting a
        // result; otherwise the prompt is shown, after 600 ms if the view model asks for a delay.
        if (BiometricAccess.isManagingDeviceCredentialButton(biometricFragment) && BiometricManager.from(clientActivity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_SUCCESS) {
            BiometricAccess.setAwaitingResult(fragmentViewModel, true);
            BiometricAccess.launchConfirmCredentialActivity(biometricFragment);
        } else if (BiometricAccess.isDelayingPrompt(fragmentViewModel)) {
            BiometricAccess.handler(biometricFragment).postDelayed(BiometricAccess.showPromptRunnable(biometricFragment), 600L);
        } else {
            BiometricAccess.showPromptForAuthentication(biometricFragment);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Cancelling every tracked animator stops the infinite pulses from running after the sheet
        // closes, and clearing the list keeps them from being cancelled twice.
        ImageView imageView = this.fingerprintIcon;
        if (imageView != null) {
            imageView.clearAnimation();
            for (ObjectAnimator animator : this.iconAnimators) {
                animator.cancel();
            }
            this.iconAnimators.clear();
        } else {
            // Dismissing before onViewCreated bound the icon throws here, after super.onDismiss
            // has already run.
            Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
            throw null;
        }
    }
}
