package com.zentador.dev.brokenscreen.ui.home;

import androidx.fragment.app.Fragment;

import sb.Function0;

import tb.Lambda;

/**
 * Returns the fragment it was given, which then serves as the view model store owner.
 */
public final class FragmentProvider extends Lambda implements Function0<Fragment> {
    public final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
