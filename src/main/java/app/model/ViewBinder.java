/*
 * Contract for objects that fill a view from one item, which may be null, and expose that view.
 */
package app.model;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.Nullable;

public interface ViewBinder<Type>
{
	@SuppressLint("NewApi")
	void bind(@Nullable Type item);

	View getView();
}
