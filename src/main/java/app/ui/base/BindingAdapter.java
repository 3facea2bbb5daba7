/*
 * RecyclerView adapter that inflates one data-binding layout per row and binds that row's list
 * element to the layout's item variable, plus an optional shared view model to its model variable.
 * Callers assign items and viewModel directly and must notify the adapter themselves after
 * changing them; a null list shows no rows.
 */
package app.ui.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.zentador.dev.brokenscreen.BR;

import java.util.ArrayList;

public final class BindingAdapter extends RecyclerView.Adapter<BindingAdapter.BindingViewHolder> {

    // List of data the RecyclerView shows
    public ArrayList<?> items;
    /**
     * Optional; when null, setVariable is skipped, so a recycled row keeps whatever model it was
     * bound to before.
     */
    public ViewModel viewModel;
    public final LayoutInflater inflater;
    public final int layoutId;

    public BindingAdapter(LayoutInflater inflater, @LayoutRes int layoutId) {
        this.inflater = inflater;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        ArrayList<?> items = this.items;
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        ArrayList<?> items = this.items;
        Object item = items == null ? null : items.get(position);
        holder.binding.setVariable(BR.item, item);
        ViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            holder.binding.setVariable(BR.model, viewModel);
        }
        // Applies the new variables at once, so a recycled row is not drawn with its previous item
        // for a frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to its parent itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return new BindingViewHolder(binding);
    }

    /**
     * Keeps the row's binding, so onBindViewHolder can set variables without looking up views
     * again.
     */
    public static final class BindingViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
