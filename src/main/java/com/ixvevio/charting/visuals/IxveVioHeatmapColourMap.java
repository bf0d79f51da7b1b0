/*
 * Shows a color map as a gradient bar with minimum, middle and maximum value labels. Smart
 * properties hold the map, the range and the label format. Changing the map rebuilds the bar's
 * background drawable, and changing any of the others reformats all three labels through one
 * shared listener. Orientation chooses between a vertical and a horizontal inflated layout.
 * Changing it re-inflates the children, so the bar, labels and theme are applied again afterwards.
 */
package com.ixvevio.charting.visuals;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvevio.charting.R;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.visuals.renderableSeries.ColorMap;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.drawing.common.FontStyle;

import java.text.DecimalFormat;
import java.text.Format;

public class IxveVioHeatmapColourMap extends RelativeLayout implements IThemeable {

    /**
     * Two decimal places; for example, 3.14159 shows as "3.14".
     */
    private static final Format defaultTextFormat = new DecimalFormat("0.00");

    private int themeId = ThemeManager.DEFAULT_THEME;
    private int orientation = LinearLayout.VERTICAL;

    private View colorMapView;
    private TextView maximumTextView;
    private TextView middleTextView;
    private TextView minimumTextView;

    /**
     * The old value is ignored; a null map clears the bar's background.
     */
    protected final SmartProperty<ColorMap> colorMapProperty = new SmartProperty<>(new SmartProperty.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(final Object oldValue, final Object newValue) {
            updateColorMap((ColorMap) newValue);
        }
    });

    /**
     * One instance listens to the range and format properties, so any of them changing rewrites
     * all three labels together.
     */
    private static class HeatmapLabelUpdater implements SmartProperty.IPropertyChangeListener, SmartPropertyDouble.IPropertyChangeListener {

        private final IxveVioHeatmapColourMap colourMap;

        public HeatmapLabelUpdater(final IxveVioHeatmapColourMap colourMap) {
            this.colourMap = colourMap;
        }

        private void updateLabels() {
            final Format format = colourMap.getTextFormat();
            final double min = colourMap.getMinimum();
            final double max = colourMap.getMaximum();

            colourMap.minimumTextView.setText(format.format(min));
            colourMap.maximumTextView.setText(format.format(max));
            // The middle label is the mean; with min 0, max 10 and the default format the labels
            // read "0.00", "5.00" and "10.00".
            colourMap.middleTextView.setText(format.format((min + max) / 2d));
        }

        @Override
        public void onPropertyChanged(final Object oldValue, final Object newValue) {
            updateLabels();
        }

        @Override
        public void onPropertyChanged(final double oldValue, final double newValue) {
            updateLabels();
        }
    }

    /**
     * Declared before the properties below because field initializers run in order; if it came
     * after them, they would receive null.
     */
    private final HeatmapLabelUpdater labelUpdater = new HeatmapLabelUpdater(this);

    protected final SmartPropertyDouble maximumProperty = new SmartPropertyDouble(labelUpdater);
    protected final SmartPropertyDouble minimumProperty = new SmartPropertyDouble(labelUpdater);
    protected final SmartProperty<Format> textFormatProperty = new SmartProperty<>(labelUpdater, defaultTextFormat);

    private void updateColorMap(final ColorMap colorMap) {
        final ShapeDrawable drawable;

        if (colorMap != null) {
            // The shader factory builds the gradient when the drawable is sized, so it spans the
            // view's actual width or height.
            drawable = new PaintDrawable();
            drawable.setShaderFactory(
                    orientation == LinearLayout.HORIZONTAL
                            ? new ShapeDrawable.ShaderFactory() {
                        @Override
                        public Shader resize(int width, int height) {
                            // The horizontal gradient runs from x 0 to the width, so the first
                            // color sits at the left edge.
                            return new LinearGradient(0, 0, width, 0,
                                    colorMap.colors, colorMap.stops, Shader.TileMode.CLAMP);
                        }
                    }
                            : new ShapeDrawable.ShaderFactory() {
                        @Override
                        public Shader resize(int width, int height) {
                            // The vertical gradient runs from y = height to 0, so the first color
                            // sits at the bottom of the bar.
                            return new LinearGradient(0, height, 0, 0,
                                    colorMap.colors, colorMap.stops, Shader.TileMode.CLAMP);
                        }
                    }
            );
            drawable.setShape(new RectShape());
        } else {
            drawable = null;
        }

        // findViewById returns null when the inflated layout has no such id, so the background is
        // only set when the view exists.
        if(colorMapView != null) {
            colorMapView.setBackground(drawable);
        }
    }

    public IxveVioHeatmapColourMap(final Context context) {
        super(context);

        initViews(context);

        // Only this constructor applies the default theme directly; the others do it at the end of
        // applyStyleAttributes.
        ThemeManager.applyDefaultTheme(this, context);
    }

    public IxveVioHeatmapColourMap(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initViews(context);

        applyStyleAttributes(context, attrs, 0, 0);
    }

    public IxveVioHeatmapColourMap(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);

        applyStyleAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public IxveVioHeatmapColourMap(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initViews(context);

        applyStyleAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void applyStyleAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IxveVioHeatmapColourMap, defStyleAttr, defStyleRes);

        try {
            // -1 marks the attribute as unset, so the vertical default stays; any non-negative
            // value goes to setOrientation, which re-inflates.
            int orientation = typedArray.getInt(R.styleable.IxveVioHeatmapColourMap_android_orientation, -1);
            if (orientation >= 0) {
                setOrientation(orientation);
            }
        }
        finally {
            // Recycled in finally so the TypedArray is released even if reading throws.
            typedArray.recycle();
        }

        // Applied after orientation is set, so the theme styles the labels of the final layout.
        ThemeManager.applyDefaultTheme(this, context);
    }

    private void initViews(Context context) {
        // Clears the previous layout's children so re-inflating on an orientation change does not
        // stack two layouts.
        removeAllViews();

        // Get the layout inflater
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Any value other than HORIZONTAL, including an unexpected one, uses the vertical layout.
        if(orientation != LinearLayout.HORIZONTAL) {
            inflater.inflate(R.layout.ixvevio_heatmap_colour_map_vertical_layout, this, true);
        } else {
            inflater.inflate(R.layout.ixvevio_heatmap_colour_map_horizontal_layout, this, true);
        }

        this.minimumTextView = (TextView) findViewById(R.id.minimumTextView);
        this.middleTextView = (TextView) findViewById(R.id.middleTextView);
        this.maximumTextView = (TextView) findViewById(R.id.maximumTextView);
        this.colorMapView = findViewById(R.id.colorMapView);
        // Redraws the current map on the new bar view; label text is not set here, which is why
        // setOrientation refreshes it separately.
        updateColorMap(colorMapProperty.getValue());
    }

    public final void setOrientation(final int orientation) {
        // An unchanged orientation returns early and skips re-inflation.
        if (this.orientation == orientation) {
            return;
        }

        this.orientation = orientation;
        initViews(getContext());
        labelUpdater.updateLabels();
        // The new text views lack the label style, so the last applied theme is applied again.
        ThemeManager.applyTheme(this, themeId, getContext());
    }

    public final void setTheme(final int themeId) {
        // Compares with the id recorded by the last applied provider; themeId itself changes only
        // in applyThemeProvider.
        if (this.themeId == themeId) {
            return;
        }

        ThemeManager.applyTheme(this, themeId, getContext());
    }

    @Override
    public void applyThemeProvider(final IThemeProvider themeProvider) {
        // Recorded so setOrientation can reapply this theme and setTheme can skip it.
        themeId = themeProvider.getThemeId();

        final FontStyle style = themeProvider.getDefaultLabelTextStyle();

        style.initTextView(minimumTextView);
        style.initTextView(middleTextView);
        style.initTextView(maximumTextView);

        setBackgroundResource(themeProvider.getLegendBackground());
    }

    public final ColorMap getColorMap() {
        return colorMapProperty.getValue();
    }

    public final double getMaximum() {
        return maximumProperty.getValue();
    }

    public final double getMinimum() {
        return minimumProperty.getValue();
    }

    public final Format getTextFormat() {
        return textFormatProperty.getValue();
    }

    public final void setColorMap(final ColorMap colorMap) {
        colorMapProperty.setStrongValue(colorMap);
    }

    public final void setMaximum(final double max) {
        maximumProperty.setStrongValue(max);
    }

    public final void setMinimum(final double min) {
        minimumProperty.setStrongValue(min);
    }

    public final void setTextFormat(final Format format) {
        textFormatProperty.setStrongValue(format);
    }
}
