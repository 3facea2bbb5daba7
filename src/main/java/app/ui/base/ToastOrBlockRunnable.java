/*
 * Wraps one of two actions in a Runnable so it can be posted. Each constructor fills one field and
 * leaves the other null, and run checks block first.
 */
package app.ui.base;

import android.widget.Toast;

import kotlin.jvm.functions.Function0;

import logging.CrackLogger;

/**
 * A Runnable that either shows a short toast with the given message or runs the given block.
 */
public final class ToastOrBlockRunnable implements Runnable {
    public final String message;
    public final Function0<?> block;

    public ToastOrBlockRunnable(String message) {
        this.message = message;
        this.block = null;
    }

    public ToastOrBlockRunnable(Function0<?> block) {
        this.message = null;
        this.block = block;
    }

    @Override
    public void run() {
        if (block != null) {
            block.invoke();
        } else {
            // Uses the application as the context, so the toast does not depend on any activity
            // being alive.
            Toast.makeText(CrackLogger.getApplication(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
