/*
 * Serializable item contract with a required name and an optional icon, subtitle and description.
 */
package app.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public interface DrawableItem extends Serializable
{
	@Nullable
	Drawable getIcon();

	@NonNull
	String getName();

	@Nullable
	String getSubtitle();

	@Nullable
	String getDescription();
}
