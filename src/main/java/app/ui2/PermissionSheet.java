/*
 * Shows a full-screen dialog that lists the app's runtime permissions as cards, with a progress
 * bar, a status line and buttons to close, skip, grant all or open settings. The list starts as a
 * copy of PermissionItems.ALL. updateUi rebuilds every item's state from the live permission check
 * plus a "perm_denied_" flag in the "permission_prefs" SharedPreferences, then feeds the adapter
 * and sets the progress text and button visibility. onResume clears that flag for permissions that
 * are now granted and refreshes, so returning from system settings updates the sheet. Two result
 * launchers are registered at construction and routed to PermissionResultHandler with modes 0 and
 * 1.
 */
package app.ui2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallatec.R;
import databinding.DialogPermissionFullScreenBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;

import app.async.ActionHandler2;
import androidx.core.content.ContextCompat;
import permission.PermissionItem;
import androidx.fragment.app.DialogFragment;
import androidx.activity.result.ActivityResultLauncher;
import app.listeners.PermissionAdapter;
import app.listeners.PermissionItems;
import androidx.viewbinding.ViewBindings;
import app.model.PermissionState;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

/**
 * binding is non-null only between onCreateView and onDestroyView, so updateUi and playShieldPulse
 * may run only while the view exists. Both also call requireContext, which throws if the fragment
 * is not attached.
 */
public final class PermissionSheet extends DialogFragment {
    
    // ─── View Binding ────────────────────────────────────────────────────────

    public DialogPermissionFullScreenBinding binding;

    // ─── Adapter ─────────────────────────────────────────────────────────────

    public final PermissionAdapter adapter;

    // ─── State ───────────────────────────────────────────────────────────────

    public ArrayList items;

    public PermissionItem pendingItem = null;

    // ═══════════════════════════════════════════════════════════════════════════
    // Activity Result Launchers
    // ═══════════════════════════════════════════════════════════════════════════

    public final ActivityResultLauncher multiplePermissionLauncher;

    /**
     * Registered with RequestMultiplePermissions, so it is launched with an array of permission
     * strings and its callback receives a map from each permission to a Boolean.
     */
    public final ActivityResultLauncher singlePermissionLauncher;

    // ═══════════════════════════════════════════════════════════════════════════
    // Constructor
    // ═══════════════════════════════════════════════════════════════════════════

    public PermissionSheet() {
        // toCollection adds the elements of PermissionItems.ALL to a fresh ArrayList, so the sheet
        // owns a list separate from the shared one. updateUi later replaces this list instead of
        // mutating it.
        this.items = CollectionsKt.toCollection(PermissionItems.ALL, new ArrayList());
        
        // Built once per sheet instance, so it survives view recreation. updateUi hands it each
        // rebuilt list through submitList.
        this.adapter = new PermissionAdapter(new ActionHandler2(
                        13, this));

        // registerForActivityResult must be called before the fragment is created, and registering
        // in the constructor meets that. This launcher uses the single-permission
        // RequestPermission contract, so it takes one permission string and its callback gets one
        // Boolean, handled in mode 0.
        final ActivityResultContracts.RequestPermission multiContract = new ActivityResultContracts.RequestPermission();
        this.multiplePermissionLauncher = this.registerForActivityResult(
                multiContract, new PermissionResultHandler(this, 0));

        // The multiple-permissions contract is stored in the field named singlePermissionLauncher,
        // and its results are handled in mode 1.
        final ActivityResultContracts.RequestMultiplePermissions singleContract = new ActivityResultContracts.RequestMultiplePermissions();
        this.singlePermissionLauncher = this.registerForActivityResult(
                singleContract, new PermissionResultHandler(this, 1));
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Dialog Lifecycle  (DialogFragment overrides)
    // ═══════════════════════════════════════════════════════════════════════════

    @Override

    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if it runs before the Dialog is built, which is why it sits
        // in onCreate and not in a later callback.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog); // Set to full screen style
    }

    @Override 
    public final View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the returned view to the
        // dialog itself.
        final View rootView = inflater.inflate(
                R.layout.dialog_permission_full_screen, container, false);

        // Every child view looked up here is required
        int missingId;
        // Each lookup assigns missingId before it checks, so a break leaves the id of the first
        // absent view for the error after the block. Five views (bottom bar, progress container,
        // scroll view and both titles) are only checked for presence and are not kept in the
        // binding.
        bindViews: {
            missingId = R.id.bottomActionBar;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.btnClose;
            final ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
            if (btnClose == null) {
                break bindViews;
            }
            missingId = R.id.btnGrantAll;
            final Button btnGrantAll = (Button) ViewBindings.findChildViewById(rootView, missingId);
            if (btnGrantAll == null) {
                break bindViews;
            }
            missingId = R.id.btnOpenSettings;
            final Button btnOpenSettings = (Button) ViewBindings.findChildViewById(rootView, missingId);
            if (btnOpenSettings == null) {
                break bindViews;
            }
            missingId = R.id.btnSkip;
            final Button btnSkip = (Button) ViewBindings.findChildViewById(rootView, missingId);
            if (btnSkip == null) {
                break bindViews;
            }
            missingId = R.id.headerSection;
            final FrameLayout headerSection = (FrameLayout) ViewBindings.findChildViewById(rootView, missingId);
            if (headerSection == null) {
                break bindViews;
            }
            missingId = R.id.ivShield;
            final ImageView ivShield = (ImageView) ViewBindings.findChildViewById(rootView, missingId);
            if (ivShield == null) {
                break bindViews;
            }
            missingId = R.id.progressBar;
            final LinearProgressIndicator progressBar =
                    (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, missingId);
            if (progressBar == null) {
                break bindViews;
            }
            missingId = R.id.progressContainer;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.rvPermissions;
            final RecyclerView rvPermissions = (RecyclerView) ViewBindings.findChildViewById(rootView, missingId);
            if (rvPermissions == null) {
                break bindViews;
            }
            missingId = R.id.scrollContent;
            if ((NestedScrollView) ViewBindings.findChildViewById(rootView, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.tvDialogSubtitle;
            if ((TextView) ViewBindings.findChildViewById(rootView, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.tvDialogTitle;
            if ((TextView) ViewBindings.findChildViewById(rootView, missingId) == null) {
                break bindViews;
            }
            missingId = R.id.tvProgress;
            final TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, missingId);
            if (tvProgress == null) {
                break bindViews;
            }
            missingId = R.id.tvProgressSubtitle;
            final TextView tvProgressSubtitle = (TextView) ViewBindings.findChildViewById(rootView, missingId);
            if (tvProgressSubtitle == null) {
                break bindViews;
            }

            // The cast requires the layout's root to be a CoordinatorLayout; any other root type
            // throws ClassCastException here.
            final CoordinatorLayout root = (CoordinatorLayout) rootView;
            binding = new DialogPermissionFullScreenBinding(root, btnClose, btnGrantAll, btnOpenSettings, btnSkip,
                    headerSection, ivShield, progressBar, rvPermissions, tvProgress, tvProgressSubtitle);
            return root;
        }

        // Only reached through a break. getResourceName returns the full "package:type/entry" name
        // of the id that failed.
        final String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override 
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view tree be collected. Any later call to
        // updateUi or playShieldPulse before the next onCreateView would throw
        // NullPointerException.
        binding = null;
    }

    // Clears the stored denial flag of every permission that is granted now,
    // then refreshes the UI.
    @Override 
    public final void onResume() {
        super.onResume();
        
        final Context context = this.requireContext();
        final ArrayList list = items;
        
        // First pass: gather the items whose permission checks as granted right now. The second
        // pass clears their flags.
        final ArrayList grantedList = new ArrayList();
        final int size = list.size();
        int index = 0;
        while (index < size) {
            final Object element = list.get(index);
            index++;
            // 0 is PackageManager.PERMISSION_GRANTED.
            final boolean isGranted = ContextCompat.checkSelfPermission(context, ((PermissionItem) element).permission) == 0;
            if (isGranted) {
                grantedList.add(element);
            }
        }
        
        // Removing the flag means that if the user later revokes the permission, updateUi shows it
        // as NOT_DETERMINED instead of PERMANENTLY_DENIED.
        final int gSize = grantedList.size();
        int gIndex = 0;
        while (gIndex < gSize) {
            final Object item = grantedList.get(gIndex);
            gIndex++;
            // Mode 0 is MODE_PRIVATE. apply writes to disk in the background but updates the
            // in-memory map at once, so the updateUi call below already sees the removal.
            context.getSharedPreferences("permission_prefs", 0)
                    .edit()
                    .remove("perm_denied_" + ((PermissionItem) item).permission)
                    .apply();
        }

        // On first display onResume follows onViewCreated, so updateUi runs twice. On later
        // resumes, for example after returning from system settings, this call is the refresh.
        updateUi();
    }

    @Override 
    public final void onStart() {
        super.onStart();
        // Full-screen window with the app's status bar colour
        final Dialog d = getDialog();
        // getDialog and getWindow can both be null, for example when the fragment is not shown as
        // a dialog. The checks skip the window setup in that case.
        if (d != null) {
            final android.view.Window window = d.getWindow();
            if (window != null) {
                // Sizing the window after the dialog has started overrides any size taken from the
                // theme.
                window.setLayout(
                        android.view.WindowManager.LayoutParams.MATCH_PARENT,
                        android.view.WindowManager.LayoutParams.MATCH_PARENT);
                // 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, so nothing behind the sheet is
                // dimmed.
                window.clearFlags(2);
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // setStatusBarColor has an effect only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
                // set, as it is on the line above.
                window.setStatusBarColor(this.requireContext().getColor(R.color.colorPrimaryApp));
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Setup
    // ═══════════════════════════════════════════════════════════════════════════

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // onCreateView runs before this method and either sets binding or throws, so binding is
        // non-null here.
        final DialogPermissionFullScreenBinding b = binding;
        ((RecyclerView) b.rvPermissions).setAdapter(adapter);
        ((RecyclerView) binding.rvPermissions).setNestedScrollingEnabled(false);    // Use NestedScrollView
                                                                    // parent
        ((RecyclerView) binding.rvPermissions).addItemDecoration(
                new BottomSpacingDecoration());

        // ── Close button ──────────────────────────────────────────────────────
        ((ImageView) binding.btnClose).setOnClickListener(
                new PermissionClickListener(PermissionSheet.this, 0));

        // ── Skip button ───────────────────────────────────────────────────────
        ((Button) binding.btnSkip).setOnClickListener(
                new PermissionClickListener(PermissionSheet.this, 1));

        // ── Grant All ─────────────────────────────────────────────────────────
        ((Button) binding.btnGrantAll).setOnClickListener(
                new PermissionClickListener(PermissionSheet.this, 2));

        // ── Open Settings ─────────────────────────────────────────────────────
        ((Button) binding.btnOpenSettings).setOnClickListener(
                new PermissionClickListener(PermissionSheet.this, 3));

        // ── Initial render ────────────────────────────────────────────────────
        updateUi();

        // ── Entry animations ──────────────────────────────────────────────────
        final FrameLayout headerSection = (FrameLayout) binding.headerSection;
        // The header starts invisible and 40 px above its place, then fades and slides down over
        // 450 ms.
        headerSection.setAlpha(0f);
        headerSection.setTranslationY(-40f);
        headerSection.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(450L)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        final ImageView ivShield = (ImageView) binding.ivShield;
        // The shield grows from zero after a 250 ms delay, so it pops in while the header is still
        // settling. An overshoot tension of 1.5 makes it briefly exceed full size before it
        // settles.
        ivShield.setScaleX(0f);
        ivShield.setScaleY(0f);
        ivShield.setAlpha(0f);
        ivShield.animate()
                .scaleX(1f).scaleY(1f).alpha(1f)
                .setDuration(500L)
                .setStartDelay(250L)
                .setInterpolator(new OvershootInterpolator(1.5f))
                .start();
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Pulse shield — plays when all required permissions are granted
    // ═══════════════════════════════════════════════════════════════════════════

    public final void playShieldPulse() {
        final Context context = requireContext();
        final ArrayList required = items;
        
        // Collect the required items
        final ArrayList listRequired = new ArrayList();
        // Filter pass: keep only items flagged as required.
        final int sz1 = required.size();
        int i = 0;
        while (i < sz1) {
            final Object obj = required.get(i);
            i++;
            if (((PermissionItem) obj).required) {
                listRequired.add(obj);
            }
        }
        final boolean hasRequired = !listRequired.isEmpty();
        
        final boolean allRequired;
        if (hasRequired) {
            int r = 0;
            final int sz2 = listRequired.size();
            boolean isAll = true;
            while (r < sz2) {
                final Object item = listRequired.get(r);
                r++;
                // Reads the live permission instead of item.state, so the result does not depend
                // on updateUi having run since the last grant. The loop stops at the first missing
                // permission.
                if (ContextCompat.checkSelfPermission(context, ((PermissionItem) item).permission) != 0) {
                    isAll = false;
                    break;
                }
            }
            allRequired = isAll;
        } else {
            // With no required items the condition holds vacuously, so the pulse still plays.
            allRequired = true;
        }

        if (!allRequired) return;

        final AnimatorSet pulseSet = new AnimatorSet();
        ImageView ivShield = (ImageView) binding.ivShield;
        // Three keyframes give 1 → 1.25 → 1. Across the 500 ms set duration the shield swells and
        // returns to normal size.
        final ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(ivShield, "scaleX", 1f, 1.25f, 1f);
        ivShield = (ImageView) binding.ivShield;
        final ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(ivShield, "scaleY", 1f, 1.25f, 1f);

        pulseSet.playTogether(scaleXUp, scaleYUp);
        pulseSet.setDuration(500L);
        pulseSet.setInterpolator(new OvershootInterpolator());
        pulseSet.start();
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // Permission requests
    // ═══════════════════════════════════════════════════════════════════════════

    // Collects the granted and the denied items, then dismisses the dialog.
    public final void collectPendingPermissions() {
        final ArrayList list = items;
        final ArrayList pending = new ArrayList();
        final int sz = list.size();
        int i = 0;
        while (i < sz) {
            final Object obj = list.get(i);
            i++;
            // state is whatever was last written to items, which updateUi sets to GRANTED,
            // PERMANENTLY_DENIED or NOT_DETERMINED.
            if (((PermissionItem) obj).state.isGranted()) {
                pending.add(obj);
            }
        }
        final ArrayList allArr = items;
        final ArrayList candidates = new ArrayList();
        final int total = allArr.size();
        int j = 0;
        while (j < total) {
            final Object obj = allArr.get(j);
            j++;
            final PermissionState purged = ((PermissionItem) obj).state;
            // Both DENIED and PERMANENTLY_DENIED count here. Items left in NOT_DETERMINED fall
            // into neither list.
            if (purged == PermissionState.DENIED || 
                    purged == PermissionState.PERMANENTLY_DENIED) {
                candidates.add(obj);
            }
        }
        // allowStateLoss false selects dismiss(), which commits its fragment transaction normally.
        this.dismissInternal(false, false);
    }

    // Recomputes the state of every item, then refreshes the list, the progress and the buttons.
    public final void updateUi() {
        final Context context = requireContext();
        final ArrayList listToEval = items;
        
        // collectionSizeOrDefault returns the collection's size, so the new list is pre-sized to
        // exactly the number of items.
        final ArrayList mappedArr = new ArrayList(CollectionsKt.collectionSizeOrDefault(listToEval, 10));
        final int evalSize = listToEval.size();
        int k = 0;
        
        while (k < evalSize) {
            final Object oldItemObj = listToEval.get(k);
            k++;
            final PermissionItem oldItem = (PermissionItem) oldItemObj;
            
            final String perm = oldItem.permission;

            final PermissionState finalState;
            // The live system check wins: a granted permission is GRANTED whatever flag is stored.
            final boolean isPermGranted = ContextCompat.checkSelfPermission(context, perm) == 0;
            
            if (isPermGranted) {
                finalState = PermissionState.GRANTED;
            } else {
                final boolean isPermDenied = context.getSharedPreferences("permission_prefs", 0)
                        .getBoolean("perm_denied_" + perm, false);
                // A stored "perm_denied_" flag marks an ungranted permission as
                // PERMANENTLY_DENIED. Without the flag it is NOT_DETERMINED, and never DENIED.
                finalState = isPermDenied ? PermissionState.PERMANENTLY_DENIED : PermissionState.NOT_DETERMINED;
            }

            // The rebuilt item copies every field from the old one and replaces only the state.
            mappedArr.add(new PermissionItem(perm, oldItem.title, oldItem.description, oldItem.rationaleMessage, oldItem.iconRes, oldItem.required, finalState));
        }

        // The field now points at a new list, so any reference to items taken before this call is
        // stale.
        items = CollectionsKt.toCollection(mappedArr, new ArrayList());
        // toList hands the adapter a separate list, so later replacements of items do not change
        // what the adapter holds.
        adapter.submitList(CollectionsKt.toList(items));
        
        final int total = items.size();
        final ArrayList arr = items;

        int grantedCount = 0;
        {
            // arr was just assigned a new list, so it is never null. An empty list leaves
            // grantedCount at 0.
            final boolean isEmptyOrNull = (arr != null && arr.isEmpty());
            if (!isEmptyOrNull) {
                for (final Object it : arr) {
                    final boolean currentlyGranted = ((PermissionItem) it).state.isGranted();
                    if (currentlyGranted) {
                        grantedCount++;
                        // Guards against int wrap-around. An int overflow would make grantedCount
                        // negative.
                        if (grantedCount < 0) throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
        }

        // Integer division rounds down: 2 of 3 gives 200 / 3 = 66. An empty list gives 0 and
        // avoids division by zero.
        final int percent = total > 0 ? (grantedCount * 100) / total : 0;
        ((LinearProgressIndicator) binding.progressBar).setProgressCompat(percent, true);
        ((TextView) binding.tvProgress).setText(grantedCount + "/" + total);

        // An empty list matches the first branch, since 0 == 0. Example with 3 items: 1 granted
        // gives "2 permissions remaining" and 2 granted gives "1 permission remaining".
        final String statusText = grantedCount == total 
                ? "All permissions granted! \uD83C\uDF89"
                    : grantedCount == 0 
                        ? "Tap a card below to grant access"
                        : total - grantedCount + " permission" 
                            + ((total - grantedCount) > 1 ? "s" : "") + " remaining";
        ((TextView) binding.tvProgressSubtitle).setText(statusText);

        final ArrayList list = items;
        // Starts true, so an empty list also yields the Continue label.
        boolean allGranted = true;
        for (final Object it : list) {
            if (!((PermissionItem) it).state.isGranted()) {
                allGranted = false;
                break;
            }
        }
            
        final ArrayList list2 = items;
        boolean hasPermanentlyDenied;

        label0Loop: {
            // An empty list has no permanently denied item. Otherwise the loop stops at the first
            // PERMANENTLY_DENIED item.
            if (list2 != null && list2.isEmpty()) {
                hasPermanentlyDenied = false;
            } else {
                for (final Object it : list2) {
                    if (((PermissionItem) it).state == PermissionState.PERMANENTLY_DENIED) {
                        hasPermanentlyDenied = true;
                        break label0Loop;
                    }
                }
                hasPermanentlyDenied = false;
            }
        }
        
        // Whether any item can still be requested: not granted and not permanently denied
        final ArrayList list3 = items;
        // Visibility 0 is VISIBLE and 8 is GONE. With one NOT_DETERMINED and one
        // PERMANENTLY_DENIED item, Grant All shows and Open Settings stays hidden. Open Settings
        // appears only when every ungranted item is permanently denied.
        boolean hasRequestable = false;
        for (final Object it : list3) {
            final PermissionItem permissionItem = (PermissionItem) it;
            if (!permissionItem.state.isGranted()
                    && permissionItem.state != PermissionState.PERMANENTLY_DENIED) {
                hasRequestable = true;
                break;
            }
        }

        ((Button) binding.btnGrantAll).setVisibility(hasRequestable ? 0 : 8);
        ((Button) binding.btnOpenSettings).setVisibility((hasPermanentlyDenied && !hasRequestable) ? 0 : 8);
        ((Button) binding.btnSkip).setText(
                allGranted ? getString(R.string.perm_btn_continue) : getString(R.string.perm_btn_skip));
    }

    /**
     * Closes the sheet the way DialogFragment.dismiss does (allowStateLoss false); with
     * allowStateLoss it may close after the host saved its state.
     */
    private void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        // dismiss() throws IllegalStateException once the host has saved its instance state.
        // dismissAllowingStateLoss does not throw in that case.
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
