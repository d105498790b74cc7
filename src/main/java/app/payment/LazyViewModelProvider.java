/*
 * Supplies view-model plumbing from a lazily resolved ViewModelStoreOwner. Kind 0 returns the
 * owner's ViewModelStore and any other kind returns its default creation extras. Both kinds force
 * the lazy owner on first use.
 */
package app.payment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class LazyViewModelProvider extends Lambda implements Function0 {
    public final int kind;
    public final Object viewModelLazy;

    public LazyViewModelProvider(Lazy viewModelLazy, int kind) {
        super(0);
        this.kind = kind;
        this.viewModelLazy = viewModelLazy;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return ((ViewModelStoreOwner) ((Lazy) viewModelLazy).getValue()).getViewModelStore();
            }
            default: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) viewModelLazy).getValue();
                // An owner without a default factory falls back to empty extras, so the view model
                // is then created with no extra arguments.
                HasDefaultViewModelProviderFactory holder = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                return holder != null ? holder.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;

            }
        }
    }
}
