/*
 * Inflates a layout through data binding and keeps both the binding and its root view, which
 * getView returns; subclasses supply bind.
 */
package app.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BindingViewHolder<DataType> implements ViewBinder<DataType>
{
	public final ViewDataBinding binding;
	public final View view;

	public BindingViewHolder(ViewGroup parent, @LayoutRes int layoutRes)
	{
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// The parent supplies context and layout parameters only; attachToParent is false, so
		// whoever owns the view adds it.
		binding = DataBindingUtil.inflate(inflater, layoutRes, parent, false);
		view = binding.getRoot();
	}

	@Override
	public View getView()
	{
		return view;
	}
}
