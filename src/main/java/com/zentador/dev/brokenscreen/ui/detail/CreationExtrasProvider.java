/*
 * Supplies creation extras to the fragment's lazy view model: the owner's default extras when the
 * owner has a default factory, otherwise the empty extras object.
 */
package com.zentador.dev.brokenscreen.ui.detail;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    /**
     * Shared with the store and factory providers, so all three read the same owner.
     */
    public final Lazy ownerLazy;

    @Override
    public Object invoke() {
        ViewModelStoreOwner value = (ViewModelStoreOwner) ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factory = null;
        if (value instanceof HasDefaultViewModelProviderFactory) {
            factory = (HasDefaultViewModelProviderFactory) value;
        }
        CreationExtras extras = null;
        if (factory != null) {
            extras = factory.getDefaultViewModelCreationExtras();
        }
        // An owner without a default factory, or one that returns null extras, both fall back to
        // the empty extras.
        if (extras == null) {
            return CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }

    /**
     * The first argument is ignored; only the owner lazy is kept.
     */
    public CreationExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }
}
