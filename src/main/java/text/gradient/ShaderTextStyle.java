/*
 * A text span that paints its characters with a shader and an alpha. On every updateDrawState call
 * the paint's alpha is set from the stored value and its shader is read from shaderCache, a
 * derived state built from this span. offsetState holds a size in mutable state, and
 * UpdateAppearance marks the span as changing only how text looks.
 */
package text.gradient;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.lifecycle.d1_2;

import app.geometry.SizeValue;
import app.graphics.paint.LayoutNodeHost;
import app.task.ComposeUtils;
import app.task.MutableStateFlow;
import app.task.ShaderState;
import app.text.TextPaintUtils;

public final class ShaderTextStyle extends CharacterStyle implements UpdateAppearance {
    public final MutableStateFlow offsetState;
    public final LayoutNodeHost brush;
    public final ShaderState shaderCache;
    public final float alpha;

    public ShaderTextStyle(LayoutNodeHost brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        // packed size with both dimensions NaN (unspecified)
        this.offsetState = ComposeUtils.mutableStateOf(new SizeValue(9205357640488583168L));
        this.shaderCache = ComposeUtils.derivedStateOf(new d1_2(18, this));
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        TextPaintUtils.setPaintAlpha(paint, this.alpha);
        paint.setShader((Shader) this.shaderCache.getValue());
    }
}
