/*
 * Picks the factory for the fragment's lazy view model. It prefers the owner's default factory and
 * falls back to the fragment's own default factory when the owner has none or returns null.
 */
package com.zentador.dev.brokenscreen.ui.detail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    @Override
    public Object invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner value = (ViewModelStoreOwner) ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factory2 = null;
        if (value instanceof HasDefaultViewModelProviderFactory) {
            factory2 = (HasDefaultViewModelProviderFactory) value;
        }
        // The fallback covers both an owner that is not a HasDefaultViewModelProviderFactory and
        // one whose factory is null.
        if (factory2 == null || (factory = factory2.getDefaultViewModelProviderFactory()) == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazy;
    }
}
