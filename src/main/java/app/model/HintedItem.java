/*
 * Serializable item contract pairing a required name with an optional icon and a short hint.
 */
package app.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public interface HintedItem extends Serializable
{
	@Nullable
	Drawable getIcon();

	@NonNull
	String getName();

	/***
	 * @return Short description of the item
	 */
	@Nullable
	String getHint();
}
