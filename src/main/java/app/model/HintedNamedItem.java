/*
 * Serializable item contract whose icon, name and hint may all be null.
 */
package app.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import java.io.Serializable;

public interface HintedNamedItem extends Serializable
{
	@Nullable
	Drawable getIcon();

	@Nullable
	String getName();

	/***
	 * @return Short description of the item
	 */
	@Nullable
	String getHint();
}
