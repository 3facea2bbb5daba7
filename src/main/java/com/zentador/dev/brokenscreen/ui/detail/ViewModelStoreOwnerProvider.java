/*
 * Turns the wrapped provider's result into a view model store owner, used as the initializer of
 * the shared owner lazy.
 */
package com.zentador.dev.brokenscreen.ui.detail;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    @Override
    public Object invoke() {
        // Throws ClassCastException if the provider returns anything that is not a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.provider.invoke();
    }

    public ViewModelStoreOwnerProvider(Function0 fragment0) {
        super(0);
        this.provider = fragment0;
    }
}
