/*
 * Decodes animated WebP data into Glide drawable resources using the platform ImageDecoder, which
 * needs Android P. The outer decoder holds the header parsers and array pool shared by its two
 * nested ResourceDecoder adapters: one takes an InputStream, the other a ByteBuffer. Each adapter
 * answers handles by reading the header and checking for ANIMATED_WEBP. Its decode turns the input
 * into an ImageDecoder.Source and delegates to the outer decode, which wraps the result in
 * AnimatedDrawableResource.
 */
package app.glide.drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.ResourceDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.ByteBufferUtil;

@RequiresApi(Build.VERSION_CODES.P)
public final class AnimatedWebpDecoder
{
	/**
	 * Header parsers used by both adapters' handles checks; the stream check also borrows buffers
	 * from arrayPool.
	 */
	@NonNull
	public final List<ImageHeaderParser> parsers;
	@NonNull
	public final ArrayPool arrayPool;

	public AnimatedWebpDecoder(
		@NonNull List<ImageHeaderParser> parsers,
		@NonNull ArrayPool arrayPool
	)
	{
		this.parsers = parsers;
		this.arrayPool = arrayPool;
	}

	/**
	 * Shared by both adapters; the requested size and options reach the platform decoder through
	 * Glide's header listener.
	 */
	public final Resource<Drawable> decode(@NonNull ImageDecoder.Source source, int width, int height,
									  @NonNull Options options) throws IOException
	{
		Drawable decoded = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
		// ImageDecoder returns an AnimatedImageDrawable only for animated content, so any other
		// drawable type ends the load with an IOException instead of a failing cast.
		if (!(decoded instanceof AnimatedImageDrawable))
		{
			throw new IOException(
				"Received unexpected drawable type for animated webp, failing: " + decoded);
		}

		return new AnimatedDrawableResource((AnimatedImageDrawable) decoded);
	}

	public static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable>
	{
		public final AnimatedWebpDecoder decoder;

		public StreamDecoder(AnimatedWebpDecoder decoder)
		{
			this.decoder = decoder;
		}

		@NonNull
		@Override
		public final Resource<Drawable> decode(@NonNull InputStream source, int width, int height,
									  @NonNull Options options) throws IOException
		{
			// The whole stream is read into a ByteBuffer first, since the source is built from
			// that buffer rather than from the stream.
			ImageDecoder.Source decodeSource = ImageDecoder.createSource(ByteBufferUtil.fromStream(source));
			return decoder.decode(decodeSource, width, height, options);
		}

		@Override
		public final boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException
		{
			return ImageHeaderParserUtils.getType(
				decoder.parsers, source, decoder.arrayPool) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
		}
	}

	public static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable>
	{
		public final AnimatedWebpDecoder decoder;

		public ByteBufferDecoder(AnimatedWebpDecoder decoder)
		{
			this.decoder = decoder;
		}

		@Nullable
		@Override
		public final Resource<Drawable> decode(@NonNull ByteBuffer source, int width, int height,
									  @NonNull Options options) throws IOException
		{
			ImageDecoder.Source decodeSource = ImageDecoder.createSource(source);
			return decoder.decode(decodeSource, width, height, options);
		}

		@Override
		public final boolean handles(@NonNull ByteBuffer source, @NonNull Options options) throws IOException
		{
			return ImageHeaderParserUtils.getType(
					decoder.parsers, source) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
		}
	}

	public final static class AnimatedDrawableResource implements Resource<Drawable>
	{
		public final AnimatedImageDrawable drawable;

		public AnimatedDrawableResource(AnimatedImageDrawable drawable)
		{
			this.drawable = drawable;
		}

		@NonNull
		@Override
		public final Class<Drawable> getResourceClass()
		{
			return Drawable.class;
		}

		@NonNull
		@Override
		public final Drawable get()
		{
			return drawable;
		}

		@Override
		public final int getSize()
		{
			// Estimates memory as width × height × 4 bytes for ARGB_8888, doubled; a 100 × 50
			// animation gives 5000 × 4 × 2 = 40000.
			int pixelCount = drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight();
			return pixelCount * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
		}

		@Override
		public void recycle()
		{
			// Stops playback and drops animation callbacks; nothing else about the drawable is
			// released here.
			drawable.stop();
			drawable.clearAnimationCallbacks();
		}
	}
}
