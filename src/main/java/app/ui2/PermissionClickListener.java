/*
 * Routes taps on the permission sheet by a kind code fixed at construction. Kinds 0 and 1 call
 * collectPendingPermissions, kind 2 requests the still-missing permissions through the sheet's
 * launcher, and any other kind opens this app's system settings page. Kind 2 reads the sheet's
 * items list and each PermissionItem state, so those must be filled before a tap.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.PermissionState;
import permission.PermissionItem;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class PermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final PermissionSheet sheet;

    public PermissionClickListener(PermissionSheet permissionDialogFragment, int kind) {
        this.kind = kind;
        this.sheet = permissionDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.sheet.collectPendingPermissions();
                break;
            case 1:
                this.sheet.collectPendingPermissions();
                break;
            case 2:
                PermissionSheet permissionDialogFragment = this.sheet;
                ArrayList items = permissionDialogFragment.items;
                ArrayList requestable = new ArrayList();
                for (Object obj : items) {
                    PermissionItem permissionItem = (PermissionItem) obj;
                    // Example: granted, denied and PERMANENTLY_DENIED items leave only the denied
                    // one as requestable.
                    if (!permissionItem.state.isGranted() && permissionItem.state != PermissionState.PERMANENTLY_DENIED) {
                        requestable.add(obj);
                    }
                }
                // With nothing to ask for, the tap falls back to the kind 0 and 1 path.
                if (requestable.isEmpty()) {
                    permissionDialogFragment.collectPendingPermissions();
                    break;
                } else {
                    androidx.activity.result.ActivityResultLauncher launcher = permissionDialogFragment.singlePermissionLauncher;
                    Context context = permissionDialogFragment.requireContext();
                    ArrayList notGranted = new ArrayList();
                    for (Object item : requestable) {
                        // Rechecks live status so an item granted since its state was recorded is
                        // not asked for again; any result but 0, the granted value, keeps it.
                        if (androidx.core.content.ContextCompat.checkSelfPermission(context, ((PermissionItem) item).permission) != 0) {
                            notGranted.add(item);
                        }
                    }
                    // collectionSizeOrDefault returns the list's size here, since it is a
                    // Collection.
                    ArrayList permissions = new ArrayList(CollectionsKt.collectionSizeOrDefault(notGranted, 10));
                    Iterator it = notGranted.iterator();
                    while (it.hasNext()) {
                        permissions.add(((PermissionItem) it.next()).permission);
                    }
                    String[] permissionArray = (String[]) permissions.toArray(new String[0]);
                    // If every requestable item proved granted, the array is empty and the tap
                    // does nothing.
                    if (permissionArray.length != 0) {
                        launcher.launch(permissionArray);
                    }
                }
                break;
            default:
                // Reached by any kind other than 0, 1 or 2.
                Context context = this.sheet.requireContext();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                intent.addFlags(268435456);
                context.startActivity(intent);
                break;
        }
    }
}
