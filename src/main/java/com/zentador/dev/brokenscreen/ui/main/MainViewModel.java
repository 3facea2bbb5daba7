/*
 * View model for the main screen; it keeps no fields of its own.
 */
package com.zentador.dev.brokenscreen.ui.main;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.SafeCallViewModel;

public final class MainViewModel extends SafeCallViewModel {

    public MainViewModel() {
        new MutableLiveData<>(Boolean.FALSE);
    }
}
