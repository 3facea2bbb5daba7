/*
 * Serializable item contract pairing a required name with an optional icon.
 */
package app.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public interface IconTitleItem extends Serializable
{
	@Nullable
	Drawable getIcon();

	@NonNull
	String getName();
}
