/*
 * Abstract holder for a search row. A subclass passes in the search field mapped from its layout
 * and assigns the keyed, hinted item that it reads when rebinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.KeyedHintedItem;
import carbon.widget.SearchEditText;
import carbon.widget.TextMarker;

public abstract class SearchBindingBase extends ViewDataBinding {

    @Bindable
    public KeyedHintedItem item;

    @NonNull
    public final carbon.widget.SearchEditText searchView;

    public SearchBindingBase(Object bindingComponent, View root, int localFieldCount, TextMarker marker,
                             SearchEditText searchView) {
        super(bindingComponent, root, localFieldCount);
        this.searchView = searchView;
    }
}
