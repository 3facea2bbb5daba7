/*
 * Serializable item contract whose icon, key and hint may all be null.
 */
package app.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import java.io.Serializable;

public interface KeyedHintedItem extends Serializable
{
	@Nullable
	Drawable getIcon();

	@Nullable
	String getKey();

	/***
	 * @return Short description of the item
	 */
	@Nullable
	String getHint();
}
