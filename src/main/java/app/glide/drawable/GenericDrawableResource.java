/*
 * Concrete DrawableResource for any drawable type that reports its runtime class and a size
 * estimate, and frees nothing on recycle.
 */
package app.glide.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class GenericDrawableResource extends DrawableResource<Drawable>
{
	public GenericDrawableResource(Drawable drawable)
	{
		super(drawable);
	}

	@Override
	@NonNull
	public Class<Drawable> getResourceClass()
	{
		return (Class<Drawable>) (drawable.getClass());
	}

	@Override
	public int getSize()
	{
		// Assumes 4 bytes per pixel; a negative product, such as -1 × 20 × 4 = -80 when one side
		// is unknown, is clamped to 1.
		return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
	}

	@Override
	public void recycle()
	{
		// Do nothing.
	}
}
