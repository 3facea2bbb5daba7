/*
 * Exercises two Glide decoders under Robolectric's native graphics mode, so real PNG bytes can be
 * encoded and decoded. DrawableDecoder must accept a Drawable that is already built and wrap it in
 * a resource whose size counts four bytes per pixel and whose get returns a drawable other than
 * the one passed in. AnimatedWebpDecoder's ByteBuffer and stream front ends must accept only a
 * WebP header flagged as animated. They must also refuse a PNG, both in handles and, when decode
 * is forced anyway, by throwing IOException.
 */
package app.glide.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawableDecodersTest {
    /**
     * One empty Options instance is shared, since none of these decoders is given any option.
     */
    private final Options options = new Options();

    @Test
    public void drawableDecoderWrapsTheDrawableAndHandsOutCopies() throws IOException {
        // A 20 by 10 source makes the width and byte size below easy to tell apart from the 1 by 1
        // size requested.
        byte[] png = png(20, 10);
        Drawable drawable = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
                BitmapFactory.decodeByteArray(png, 0, png.length));
        DrawableDecoder decoder = new DrawableDecoder();

        assertTrue(decoder.handles(drawable, options));
        // The requested size of 1 by 1 does not shrink the result: the width read below is still
        // the source's 20.
        Resource<Drawable> resource = decoder.decode(drawable, 1, 1, options);
        resource.get();
        // ARGB_8888 stores four bytes per pixel, so 20 × 10 pixels count as 800 bytes.
        assertEquals(20 * 10 * 4, resource.getSize());
        assertEquals(BitmapDrawable.class, resource.getResourceClass());
        assertNotSame(drawable, resource.get());
        // The returned drawable keeps the 20 px width. The resource is then cast to
        // GenericDrawableResource for initialize, and the cast throws if decode returned another
        // resource kind.
        assertEquals(20, resource.get().getIntrinsicWidth());
        ((GenericDrawableResource) resource).initialize();
    }

    @Test
    public void animatedWebpDecoderTakesOnlyAnimatedWebpAndRejectsStillImages() throws IOException {
        List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
        AnimatedWebpDecoder decoder = new AnimatedWebpDecoder(parsers, new LruArrayPool());
        AnimatedWebpDecoder.ByteBufferDecoder buffers = new AnimatedWebpDecoder.ByteBufferDecoder(decoder);
        byte[] png = png(8, 8);

        // Only the ByteBuffer front end is given the animated header. Both front ends must turn
        // the PNG away at handles.
        assertTrue(buffers.handles(animatedWebpHeader(), options));
        assertFalse(buffers.handles(ByteBuffer.wrap(png), options));
        assertFalse(new AnimatedWebpDecoder.StreamDecoder(decoder).handles(new ByteArrayInputStream(png), options));
        // Calling decode directly skips handles, so this shows the decoder itself checks what it
        // decoded and throws IOException for a still PNG.
        IOException e = assertThrows(IOException.class, () -> buffers.decode(ByteBuffer.wrap(png), 8, 8, options));
        assertTrue(e.getMessage().startsWith("Received unexpected drawable type for animated webp"));
    }

    private static byte[] png(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Android ignores the quality argument for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A WebP file's RIFF header with an extended (VP8X) chunk whose animation flag is set. */
    private static ByteBuffer animatedWebpHeader() {
        // 30 bytes in all: "RIFF", a size and "WEBP" take 12, the VP8X chunk tag and its length
        // take 8, and the payload takes 10. RIFF sizes count the bytes after the first 8, so 30 −
        // 8 = 22, stored little-endian as RIFF requires.
        ByteBuffer b = ByteBuffer.allocate(30).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(22).put("WEBP".getBytes()).put("VP8X".getBytes()).putInt(10);
        // One flags byte and nine zero bytes fill the declared 10-byte chunk payload.
        b.put((byte) 0x02).put(new byte[9]);
        // The puts leave the position at 30, so rewinding is needed for the parser to read from
        // the first byte.
        b.rewind();
        return b;
    }
}
