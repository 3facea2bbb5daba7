/*
 * Base Glide resource that holds one non-null drawable, hands callers copies built from its
 * constant state, and readies bitmap-backed drawables before their first draw.
 */
package app.glide.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable
{
	public final T drawable;

	public DrawableResource(T drawable)
	{
		// Null is rejected here, so every later method may use drawable without checks.
		this.drawable = Objects.requireNonNull(drawable, "Argument must not be null");
	}

	@NonNull
	@Override
	public Object get()
	{
		// With a constant state each call builds a new drawable, so callers get separate objects;
		// without one, the held instance itself is shared.
		Drawable.ConstantState constantState = drawable.getConstantState();
		if (constantState == null)
		{
			return drawable;
		} else
		{
			return constantState.newDrawable();
		}
	}

	@Override
	public void initialize()
	{
		// Only a BitmapDrawable's bitmap or a GifDrawable's first frame is prepared for drawing;
		// other drawable types are left alone.
		if (drawable instanceof BitmapDrawable)
		{
			((BitmapDrawable) drawable).getBitmap().prepareToDraw();
		} else if (drawable instanceof GifDrawable)
		{
			((GifDrawable) drawable).getFirstFrame().prepareToDraw();
		}
	}
}
