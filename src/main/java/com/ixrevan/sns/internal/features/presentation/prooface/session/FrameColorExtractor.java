/*
 * Turns a camera frame into a color summary. analyzeImage converts the ImageProxy to a bitmap,
 * drawing target bitmaps from the ARGB_8888 converter held by this instance, and passes the bitmap
 * to analyzeBitmap. analyzeBitmap asks DominantColorAnalyzer for a color and a float. It formats
 * the color as a six-digit hex string and packs it with the caller's minLuminance into a
 * FrameColorResult.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import android.graphics.Bitmap;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.core.common.BitmapConverter;
import com.ixrevan.sns.internal.core.common.ImageProxyConverter;
import com.ixrevan.sns.internal.features.presentation.prooface.utils.DominantColorAnalyzer;
import com.ixrevan.sns.internal.features.data.model.prooface.FrameColorResult;

import kotlin.jvm.internal.Lambda;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import result.Results;

public final class FrameColorExtractor {

    @NotNull
    public final BitmapConverter converter = new BitmapConverter(Bitmap.Config.ARGB_8888);

    /**
     * Static accessor that lets the local BitmapSupplier class reach the converter field.
     */
    public static final BitmapConverter access$getConverter$p(FrameColorExtractor frameColorExtractor) {
        return frameColorExtractor.converter;
    }

    public final FrameColorResult analyzeImage(@NotNull ImageProxy imageProxy, float minLuminance) {
        // Provides a bitmap of the requested dimensions for the conversion
        final class BitmapSupplier extends Lambda implements Function2 {
            public BitmapSupplier() {
                super(2);
            }

            /**
             * The image converter calls this with the frame's dimensions, and it delegates to the
             * shared converter.
             */
            public final Bitmap obtain(int width, int height) {
                return FrameColorExtractor.access$getConverter$p(FrameColorExtractor.this).convert(width, height);
            }

            @Override
            public Object invoke(Object width, Object height) {
                // The untyped Function2 entry point unboxes both arguments as Number, so a
                // non-numeric argument throws ClassCastException.
                return obtain(((Number) width).intValue(), ((Number) height).intValue());
            }
        }
        // The returned object holds either the bitmap or a wrapped failure, and exceptionOrNull
        // tells the two apart.
        Object converted = ImageProxyConverter.convert(imageProxy, new BitmapSupplier());
        Throwable error = Results.exceptionOrNull(converted);
        if (error == null) {
            return analyzeBitmap((Bitmap) converted, minLuminance);
        }
        // A failed conversion is not swallowed: it surfaces as IllegalStateException with the
        // original failure as its cause.
        throw new IllegalStateException("Failed to convert imageProxy to bitmap", error);
    }

    public final FrameColorResult analyzeBitmap(@NotNull Bitmap bitmap, float minLuminance) {
        Pair<Integer, Float> analyze = DominantColorAnalyzer.INSTANCE.analyze(bitmap);
        // Masking with 16777215 (0xFFFFFF) drops the alpha byte, and %06X zero-pads to six
        // uppercase hex digits. For example, 0xFF00FF00 gives "#00FF00" and 0x80000A0B gives
        // "#000A0B". Locale.ROOT keeps the output independent of the device locale.
        String format = String.format(Locale.ROOT, "#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(analyze.getFirst().intValue() & 16777215)}, 1));
        // minLuminance passes through unchanged as the first argument, and the analyzer's float
        // goes second, so swapping them would silently mix up the two values.
        return new FrameColorResult(minLuminance, analyze.getSecond().floatValue(), format);
    }
}
