/*
 * One listener object serves many clickable views: each view gets its own BindingCallback, and the
 * listener branches on the sourceId it receives.
 */
package listener;

import android.view.View;

/**
 * A binding's click listener: hands the click to the binding with the id of its source.
 */
public final class BindingCallback implements View.OnClickListener {
    public final CallbackListener listener;
    public final int sourceId;

    public BindingCallback(CallbackListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // listener must not be null, because the click calls it without a check.
        listener.onClick(sourceId, view);
    }

    public interface CallbackListener {
        void onClick(int sourceId, View view);
    }
}
