/*
 * Adapts any no-argument function into a view model store owner supplier by invoking it and
 * casting the result, so a result that is not an owner fails with a ClassCastException.
 */
package com.zentador.dev.brokenscreen.ui.home;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0 provider;

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)this.provider.invoke();
    }

    public OwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }
}
