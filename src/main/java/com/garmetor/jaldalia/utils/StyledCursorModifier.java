/*
 * Cursor modifier that changes one theme value and reports touches. applyThemeProvider wraps the
 * incoming theme in an anonymous provider whose getters forward to that theme, except for the
 * cursor line style, which comes from the constructor argument when it is non-null. The base class
 * then applies the wrapper instead of the original theme. Touch down and touch up first notify the
 * optional listener, then run the base handling, and return the base result unchanged.
 */
package com.garmetor.jaldalia.utils;

import com.ixvevio.charting.modifiers.CursorModifier;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.annotations.IResizingGrip;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;

import sh.CursorTouchListener;

/** Модификатор CursorModifier, который использует стиль линии курсора, переданный через конструктор.
 * Для этого переопределён метод applyThemeProvider: тема оборачивается так,
 * что все стили берутся из неё, кроме стиля линии курсора (если он задан).
 * Касания курсора передаются слушателю, если он задан.
 * */
public class StyledCursorModifier extends CursorModifier {
    /**
     * Null means the theme's own cursor line style is used.
     */
    private final PenStyle cursorLineStyle;
    /**
     * Null when the single-argument constructor is used; the touch callbacks are then skipped.
     */
    private final CursorTouchListener touchListener;

    /**
     * Leaves the modifier id to the base class's no-argument constructor and sets no touch
     * listener.
     */
    public StyledCursorModifier(PenStyle cursorLineStyle) {
        this.cursorLineStyle = cursorLineStyle;
        this.touchListener = null;
    }

    /**
     * modifierId is passed to the base constructor; both the style and the listener may be null.
     */
    public StyledCursorModifier(int modifierId, PenStyle cursorLineStyle, CursorTouchListener touchListener) {
        super(modifierId);
        this.cursorLineStyle = cursorLineStyle;
        this.touchListener = touchListener;
    }

    /**
     * The base class only ever receives the wrapper built here, so every style it reads from the
     * theme passes through these getters.
     */
    @Override
    public void applyThemeProvider(IThemeProvider themeProvider)
    {
        // The wrapper captures themeProvider and calls it on each request rather than copying its
        // values, so each getter returns whatever the original theme returns at the time of the
        // call.
        super.applyThemeProvider(new IThemeProvider()
        {
            @Override public int getThemeId() { return themeProvider.getThemeId(); }
            @Override public int getIxveVioSurfaceBackground() { return themeProvider.getIxveVioSurfaceBackground(); }
            @Override public int getLabelBackground() { return themeProvider.getLabelBackground(); }
            @Override public int getAxisTooltipBackground() { return themeProvider.getAxisTooltipBackground(); }

            @Override public int getLegendBackground() { return themeProvider.getLegendBackground(); }

            // The only getter here that does not purely forward. A non-null style passed to the
            // constructor, such as a dashed PenStyle, replaces the theme's cursor line, while grid
            // lines, tooltips, labels and series styles keep their theme values.
            @Override public PenStyle getCursorLineStyle() {
                return cursorLineStyle != null ? cursorLineStyle : themeProvider.getCursorLineStyle();
            }

            // Cross pointer and rollover lines keep the theme style even when cursorLineStyle is
            // set.
            @Override public PenStyle getCrossPointerLineStyle() {return themeProvider.getCrossPointerLineStyle();}

            @Override public PenStyle getRolloverLineStyle() { return themeProvider.getRolloverLineStyle(); }

            @Override public PenStyle getMajorGridLinesStyle() { return themeProvider.getMajorGridLinesStyle(); }

            @Override public PenStyle getMinorGridLinesStyle() { return themeProvider.getMinorGridLinesStyle(); }

            @Override public float getMajorTickLineLength() { return themeProvider.getMajorTickLineLength(); }

            @Override public float getMinorTickLineLength() { return themeProvider.getMinorTickLineLength(); }

            @Override public BrushStyle getAxisBandsStyle() { return themeProvider.getAxisBandsStyle(); }

            @Override public BrushStyle getRubberBandFillStyle() { return themeProvider.getRubberBandFillStyle(); }

            @Override public PenStyle getRubberBandStrokeStyle() { return themeProvider.getRubberBandStrokeStyle(); }

            @Override public FontStyle getAxisTitleTextStyle() { return themeProvider.getAxisTitleTextStyle(); }

            @Override public FontStyle getAxisTooltipTextStyle() { return themeProvider.getAxisTooltipTextStyle(); }

            @Override public FontStyle getTickTextStyle() { return themeProvider.getTickTextStyle(); }

            @Override public FontStyle getDefaultLabelTextStyle() { return themeProvider.getDefaultLabelTextStyle(); }

            @Override public PenStyle getDefaultLineSeriesStyle() { return themeProvider.getDefaultLineSeriesStyle(); }

            @Override public PenStyle getDefaultColumnLineStyle() { return themeProvider.getDefaultColumnLineStyle(); }

            @Override public BrushStyle getDefaultColumnFillStyle() { return themeProvider.getDefaultColumnFillStyle(); }

            @Override public PenStyle getDefaultDownBandLineStyle() { return themeProvider.getDefaultDownBandLineStyle(); }

            @Override public BrushStyle getDefaultDownBandFillStyle() { return themeProvider.getDefaultDownBandFillStyle(); }

            @Override public PenStyle getDefaultUpBandLineStyle() { return themeProvider.getDefaultUpBandLineStyle(); }

            @Override public BrushStyle getDefaultUpBandFillStyle() { return themeProvider.getDefaultUpBandFillStyle(); }

            @Override public PenStyle getDefaultCandleStrokeDownStyle() { return themeProvider.getDefaultCandleStrokeDownStyle(); }

            @Override public BrushStyle getDefaultCandleFillDownStyle() { return themeProvider.getDefaultCandleFillDownStyle(); }

            @Override public PenStyle getDefaultCandleStrokeUpStyle() { return themeProvider.getDefaultCandleStrokeUpStyle(); }

            @Override public BrushStyle getDefaultCandleFillUpStyle() { return themeProvider.getDefaultCandleFillUpStyle(); }

            @Override public FontStyle getDefaultPieSegmentTitleStyle() { return themeProvider.getDefaultPieSegmentTitleStyle(); }

            @Override public PenStyle getDefaultLineAnnotationStyle() { return themeProvider.getDefaultLineAnnotationStyle(); }

            @Override public FontStyle getDefaultTextAnnotationStyle() { return themeProvider.getDefaultTextAnnotationStyle(); }

            @Override public BrushStyle getDefaultTextAnnotationBackgroundBrush() { return themeProvider.getDefaultTextAnnotationBackgroundBrush(); }

            @Override public FontStyle getDefaultAxisMarkerAnnotationStyle() { return themeProvider.getDefaultAxisMarkerAnnotationStyle(); }

            @Override public IResizingGrip getDefaultAnnotationGrip() { return themeProvider.getDefaultAnnotationGrip(); }

            @Override public BrushStyle getRenderableSeriesAreaFillStyle() { return themeProvider.getRenderableSeriesAreaFillStyle(); }

            @Override public PenStyle getRenderableSeriesAreaBorderStyle() { return themeProvider.getRenderableSeriesAreaBorderStyle(); }

            @Override public PenStyle getDefaultMountainLineStyle() { return themeProvider.getDefaultMountainLineStyle(); }

            @Override public BrushStyle getDefaultMountainFillStyle() { return themeProvider.getDefaultMountainFillStyle(); }
        });
    }

    /**
     * The listener is called before super.onTouchDown, so it is notified whatever the base method
     * then returns; the return value is the base result.
     */
    @Override
    protected boolean onTouchDown(ModifierTouchEventArgs e)
    {
        if (touchListener != null) {
            touchListener.onCursorTouchDown();
        }
        return super.onTouchDown(e);
    }

    /**
     * Same order as touch down: the listener hears the release before the base class handles it.
     */
    @Override
    protected boolean onTouchUp(ModifierTouchEventArgs e)
    {
        if (touchListener != null) {
            touchListener.onCursorTouchUp();
        }
        return super.onTouchUp(e);
    }
}
