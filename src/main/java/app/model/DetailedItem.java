/*
 * Serializable item contract with a required label, a count, and an optional description, subtitle
 * and icon.
 */
package app.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public interface DetailedItem extends Serializable
{
	@Nullable
	String getDescription();

	int getCount();

	@NonNull
	String getLabel();

	@Nullable
	String getSubtitle();

	@Nullable
	Drawable getIcon();
}
