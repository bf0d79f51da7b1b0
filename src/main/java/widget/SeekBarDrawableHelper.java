/*
 * Reads the indeterminate and progress drawables from a seek bar's styled attributes and installs
 * rebuilt versions of them. applyAttributes resolves both attributes, copies an AnimationDrawable
 * frame by frame, and passes the progress drawable through wrapDrawable. wrapDrawable recurses
 * through LayerDrawable layers and turns each BitmapDrawable into a rounded ShapeDrawable with a
 * repeating shader, clipped when requested. tileBitmap records the first bitmap that wrapDrawable
 * meets.
 */
package widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.AbsSeekBar;

import app.common.ResolvedFontCache;

import e5.g_2;
import e5.h_2;

public class SeekBarDrawableHelper {

    /**
     * Index 0 of the resolved attributes is the indeterminate drawable and index 1 the progress
     * drawable, matching getDrawable(0) and getDrawable(1) below.
     */
    public static final int[] TINT_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * Set only once, from the first BitmapDrawable that wrapDrawable sees; later bitmaps leave it
     * unchanged.
     */
    public Bitmap tileBitmap;
    public final AbsSeekBar seekBar;

    public SeekBarDrawableHelper(AbsSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public void applyAttributes(AttributeSet attrs, int defStyle) {
        ResolvedFontCache tintTypedArray = ResolvedFontCache.obtainStyledAttributes(this.seekBar.getContext(), attrs, TINT_ATTRS, defStyle);
        Drawable drawable = tintTypedArray.getDrawable(0);
        if (drawable != null) {
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable2 = (AnimationDrawable) drawable;
                int frameCount = animationDrawable2.getNumberOfFrames();
                AnimationDrawable animationDrawable = new AnimationDrawable();
                animationDrawable.setOneShot(animationDrawable2.isOneShot());
                for (int i = 0; i < frameCount; i++) {
                    // Each frame is wrapped with clipping and set to level 10000, the top of the
                    // Drawable level range, so a clipped frame shows in full.
                    Drawable frame = wrapDrawable(animationDrawable2.getFrame(i), true);
                    frame.setLevel(10000);
                    // Each frame keeps its own duration, and the copy keeps the original's
                    // one-shot setting.
                    animationDrawable.addFrame(frame, animationDrawable2.getDuration(i));
                }
                animationDrawable.setLevel(10000);
                drawable = animationDrawable;
            }
            this.seekBar.setIndeterminateDrawable(drawable);
        }
        Drawable drawable2 = tintTypedArray.getDrawable(1);
        if (drawable2 != null) {
            // The top level is wrapped without clipping; inside wrapDrawable only the progress and
            // secondaryProgress layers are clipped.
            this.seekBar.setProgressDrawable(wrapDrawable(drawable2, false));
        }
        // Recycled only after both drawables have been read.
        tintTypedArray.recycle();
    }

    /**
     * Returns a rebuilt copy for a LayerDrawable or BitmapDrawable and the argument itself for
     * anything else. A null drawable fails every instanceof check and comes back as null. z asks
     * for a bitmap result to be wrapped in a ClipDrawable, and it has no effect on a
     * LayerDrawable, whose layers decide clipping by their own ids.
     */
    public final Drawable wrapDrawable(Drawable drawable, boolean z) {
        if (drawable instanceof g_2) {
            // Wrapped drawables are returned unchanged
            ((h_2) (g_2) drawable).getClass();
        } else {
            if (drawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                int numberOfLayers = layerDrawable.getNumberOfLayers();
                Drawable[] drawableArr = new Drawable[numberOfLayers];
                for (int i = 0; i < numberOfLayers; i++) {
                    int id = layerDrawable.getId(i);
                    // Only layers with id progress or secondaryProgress are clipped, so a
                    // background layer keeps its full width.
                    drawableArr[i] = wrapDrawable(layerDrawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
                }
                LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
                // The new LayerDrawable starts with default layer settings, so the id, gravity,
                // size and all six insets of each layer are copied over.
                for (int i2 = 0; i2 < numberOfLayers; i2++) {
                    layerDrawable2.setId(i2, layerDrawable.getId(i2));
                    layerDrawable2.setLayerGravity(i2, layerDrawable.getLayerGravity(i2));
                    layerDrawable2.setLayerWidth(i2, layerDrawable.getLayerWidth(i2));
                    layerDrawable2.setLayerHeight(i2, layerDrawable.getLayerHeight(i2));
                    layerDrawable2.setLayerInsetLeft(i2, layerDrawable.getLayerInsetLeft(i2));
                    layerDrawable2.setLayerInsetRight(i2, layerDrawable.getLayerInsetRight(i2));
                    layerDrawable2.setLayerInsetTop(i2, layerDrawable.getLayerInsetTop(i2));
                    layerDrawable2.setLayerInsetBottom(i2, layerDrawable.getLayerInsetBottom(i2));
                    layerDrawable2.setLayerInsetStart(i2, layerDrawable.getLayerInsetStart(i2));
                    layerDrawable2.setLayerInsetEnd(i2, layerDrawable.getLayerInsetEnd(i2));
                }
                return layerDrawable2;
            }
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (this.tileBitmap == null) {
                    this.tileBitmap = bitmap;
                }
                // Eight radii of 5 give all four corners the same rounding.
                ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null));
                // REPEAT tiles the bitmap along the width and CLAMP stretches its edge pixels
                // vertically. The original color filter is carried over.
                shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
                shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
                // Gravity 3 with orientation 1 clips horizontally from the left, so the visible
                // width follows the level. For example, level 5000 shows the left half.
                return z ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
            }
        }
        return drawable;
    }
}
