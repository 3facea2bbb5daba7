/*
 * Supplies the creation extras for a lazily created view model: it resolves the store owner from
 * the shared lazy and returns that owner's default extras, or the empty extras when the owner has
 * no default factory or its getter returns null.
 */
package com.zentador.dev.brokenscreen.ui.home;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Lazy ownerLazy;

    @Override
    public final CreationExtras invoke() {
        // Reading the lazy here, not in the constructor, delays resolving the owner until the view
        // model is first requested.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        boolean hasFactory = owner instanceof HasDefaultViewModelProviderFactory;
        HasDefaultViewModelProviderFactory factory = null;
        if (hasFactory) {
            factory = (HasDefaultViewModelProviderFactory) owner;
        }

        if (factory != null) {
            CreationExtras extras = factory.getDefaultViewModelCreationExtras();
            if (extras != null) {
                return extras;
            }
        }

        return CreationExtras.Empty.INSTANCE;
    }

    public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}
