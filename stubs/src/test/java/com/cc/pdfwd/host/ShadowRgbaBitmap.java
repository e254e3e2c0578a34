package com.cc.pdfwd.host;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowNativeBitmap;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The host's Bitmap under native graphics, with one change: raw ARGB_8888 bytes handed to
 * copyPixelsFromBuffer are read in a device's order (R, G, B, A). Robolectric's native Bitmap keeps
 * B, G, R, A, so images decoded into byte buffers (pdfbox-android's page renderer) showed red and
 * blue swapped.
 */
@Implements(value = Bitmap.class, minSdk = 26, isInAndroidSdk = false, callNativeMethodsByDefault = true,
        shadowPicker = ShadowRgbaBitmap.Picker.class)
public class ShadowRgbaBitmap extends ShadowNativeBitmap {
    @RealObject
    private Bitmap bitmap;

    public static final class Picker extends GraphicsShadowPicker<Object> {
        public Picker() {
            super(ShadowLegacyBitmap.class, ShadowRgbaBitmap.class);
        }
    }

    @ForType(Bitmap.class)
    interface BitmapReflector {
        @Direct
        void copyPixelsFromBuffer(Buffer src);
    }

    @Implementation
    protected void copyPixelsFromBuffer(Buffer src) {
        BitmapReflector real = reflector(BitmapReflector.class, bitmap);
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888 || !(src instanceof ByteBuffer)) {
            real.copyPixelsFromBuffer(src);
            return;
        }
        byte[] pixels = new byte[src.remaining()];
        ((ByteBuffer) src).duplicate().get(pixels);
        // Swapping bytes 0 and 2 of each pixel turns 10,20,30,40 into 30,20,10,40, unlike
        // Robolectric's native Bitmap, which copies them unchanged.
        for (int i = 0; i + 3 < pixels.length; i += 4) {
            byte red = pixels[i];
            pixels[i] = pixels[i + 2];
            pixels[i + 2] = red;
        }
        real.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));
        src.position(src.position() + bitmap.getByteCount());
    }
}
