/*
 * Passes an already decoded Drawable straight through: handles accepts every source, and decode
 * wraps it in a GenericDrawableResource, ignoring width, height and options.
 */
package app.glide.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ResourceDecoder;

import java.io.IOException;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable>
{
	@Override
	public boolean handles(@NonNull Drawable source, @NonNull Options options) throws IOException
	{
		return true;
	}

	@Nullable
	@Override
	public Resource<Drawable> decode(@NonNull Drawable source, int width, int height, @NonNull Options options) throws IOException
	{
		// A null source yields a null resource rather than an exception.
		return (null == source) ? null : new GenericDrawableResource(source);
	}
}
