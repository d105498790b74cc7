/*
 * Defers one of several computations until invoke runs. The kind field chooses the computation,
 * and first and second supply its inputs, cast to the types that kind expects. The casts happen
 * only inside invoke, so a mismatched pair fails there with ClassCastException. Kinds 0 and 1
 * locate preference storage, kind 2 unregisters a listener, and every other kind resolves a
 * ViewModelProvider.Factory.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.payment.PaymentBottomSheetFragment;

import java.io.File;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LazyProvider extends Lambda implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;

    public LazyProvider(int kind, Object first, Object second) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Object obj = this.first;
        Object obj2 = this.second;
        switch (this.kind) {
            case 0:
                // Opens the preferences file named by second in private mode, and first must be a
                // Context.
                SharedPreferences sharedPreferences = ((Context) obj).getSharedPreferences((String) obj2, 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
                return sharedPreferences;
            case 1:
                Context context = (Context) obj;
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                // Builds the path datastore/name.preferences_pb under the app files directory, so
                // the name settings gives files/datastore/settings.preferences_pb.
                String name = ((b1.a) obj2).a;
                Intrinsics.checkNotNullParameter(name, "name");
                String fileName = name.concat(".preferences_pb");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
            case 2:
                e3.f_2 tracker = ((d3.c_2) obj).a;
                androidx.work.impl.constraints.ConstraintListener listener = (androidx.work.impl.constraints.ConstraintListener) obj2;
                // Holding the lock on the c field keeps the removal and the emptiness check
                // together. d() runs only when this call removed the listener and left the set
                // empty, so removing an absent listener, or one of several, does nothing more.
                synchronized (tracker.c) {
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        tracker.d();
                    }
                }
                return Unit.INSTANCE;
            default:
                // Prefers the default factory of the owner that the Lazy produces. If the owner
                // has no factory or returns null, the fragment in first supplies its own.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) obj2).getValue();
                HasDefaultViewModelProviderFactory hasDefaultFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (hasDefaultFactory != null) {
                    ViewModelProvider.Factory factory = hasDefaultFactory.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                ViewModelProvider.Factory defaultFactory = ((PaymentBottomSheetFragment) obj).getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultFactory, "defaultViewModelProviderFactory");
                return defaultFactory;
        }
    }
}
