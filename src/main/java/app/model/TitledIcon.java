/*
 * Serializable item contract pairing an optional icon with a required label.
 */
package app.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public interface TitledIcon extends Serializable
{
	@Nullable
	Drawable getIcon();

	@NonNull
	String getLabel();
}
