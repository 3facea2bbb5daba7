/*
 * Gives the fragment's lazy view model the store of the shared owner, resolving that owner lazily
 * on each call.
 */
package com.zentador.dev.brokenscreen.ui.detail;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    @Override
    public Object invoke() {
        ViewModelStoreOwner value = (ViewModelStoreOwner) ownerLazy.getValue();
        // For a fragment owner this throws IllegalStateException if called while the fragment is
        // detached, so the view model must not be read before attachment.
        ViewModelStore store = value.getViewModelStore();
        return store;
    }

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }
}
