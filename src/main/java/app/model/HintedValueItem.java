/*
 * Serializable item contract carrying an optional icon, hint and typed value, where the value type
 * must itself be Serializable.
 */
package app.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import java.io.Serializable;

public interface HintedValueItem<Type extends Serializable> extends Serializable
{
	@Nullable
	Drawable getIcon();

	/***
	 * @return Short description of the item
	 */
	@Nullable
	String getHint();

	@Nullable
	Type getValue();
}
