/*
 * Handles permission request results for PermissionSheet, choosing by kind code. Kind 0 expects a
 * single Boolean for the sheet's pendingItem, and any other kind expects a map from permission
 * name to granted flag. For each denial where the sheet reports that no rationale should be shown,
 * it writes true under "perm_denied_" plus the permission name in the "permission_prefs"
 * SharedPreferences. Both branches then call updateUi and playShieldPulse, even when nothing was
 * denied.
 */
package app.ui2;

import android.content.SharedPreferences;

import permission.PermissionItem;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultHandler implements androidx.activity.result.ActivityResultCallback {
    public final int kind;
    public final PermissionSheet sheet;

    public PermissionResultHandler(PermissionSheet permissionDialogFragment, int kind) {
        this.kind = kind;
        this.sheet = permissionDialogFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                boolean isGranted = bool.booleanValue();
                PermissionSheet permissionDialogFragment = this.sheet;
                PermissionItem permissionItem = permissionDialogFragment.pendingItem;
                // A grant, or a result with no pending item, writes nothing. For example, denying
                // android.permission.CAMERA with no rationale stores
                // perm_denied_android.permission.CAMERA as true.
                if (!isGranted && permissionItem != null) {
                    String permission = permissionItem.permission;
                    if (!permissionDialogFragment.shouldShowRequestPermissionRationale(permission)) {
                        SharedPreferences sharedPreferences = permissionDialogFragment.requireContext().getSharedPreferences("permission_prefs", 0);
                        StringBuilder key = new StringBuilder("perm_denied_");
                        key.append(permission);
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so updateUi already sees the flag.
                        sharedPreferences.edit().putBoolean(key.toString(), true).apply();
                    }
                }
                permissionDialogFragment.updateUi();
                permissionDialogFragment.playShieldPulse();
                break;
            default:
                Map<String, Boolean> map = (Map) obj;
                // LinkedHashMap keeps the denied permissions in the result map's iteration order.
                LinkedHashMap deniedResults = new LinkedHashMap();
                for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                    if (!entry.getValue().booleanValue()) {
                        deniedResults.put(entry.getKey(), entry.getValue());
                    }
                }
                PermissionSheet fragment = this.sheet;
                Iterator it = deniedResults.keySet().iterator();
                while (it.hasNext()) {
                    String permission = (String) it.next();
                    Iterator itemIterator = fragment.items.iterator();
                    // Linear search for the first item with this permission name, reusing obj as
                    // the loop variable; obj ends null when no item matches.
                    while (true) {
                        if (!itemIterator.hasNext()) {
                            obj = null;
                            break;
                        } else {
                            obj = itemIterator.next();
                            if (Intrinsics.areEqual(((PermissionItem) obj).permission, permission)) {
                                break;
                            }
                        }
                    }
                    PermissionItem deniedItem = (PermissionItem) obj;
                    // Permissions in the result that match no item are skipped, as are denials
                    // that still allow a rationale.
                    if (deniedItem != null && !fragment.shouldShowRequestPermissionRationale(permission)) {
                        SharedPreferences sharedPreferences = fragment.requireContext().getSharedPreferences("permission_prefs", 0);
                        StringBuilder key = new StringBuilder("perm_denied_");
                        key.append(deniedItem.permission);
                        sharedPreferences.edit().putBoolean(key.toString(), true).apply();
                    }
                }
                fragment.updateUi();
                fragment.playShieldPulse();
                break;
        }
    }
}
