/*
 * Serializable item contract with a required label and an optional description, icon and subtitle.
 */
package app.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public interface IconLabelItem extends Serializable
{
	@Nullable
	String getDescription();

	@Nullable
	Drawable getIcon();

	@NonNull
	String getLabel();

	@Nullable
	String getSubtitle();
}
