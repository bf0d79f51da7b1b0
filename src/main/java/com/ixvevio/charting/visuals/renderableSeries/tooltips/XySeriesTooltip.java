/*
 * Sets a tooltip's text to the series name, when there is one, above the formatted Y value, and
 * tints the tooltip with the series colour.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.ixvevio.charting.visuals.renderableSeries.hitTest.XySeriesInfo;

public class XySeriesTooltip extends SeriesTooltipBase<XySeriesInfo>
{
    @Override
    protected void internalUpdate(XySeriesInfo seriesInfo)
    {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        String xySeriesName = seriesInfo.seriesName;
        // A null name drops the first line, so only the Y text is shown; a name "Temp" gives
        // "Temp", a line break, then the Y text.
        if (xySeriesName != null)
        {
            spannableStringBuilder.append(xySeriesName);
            spannableStringBuilder.append("\n");
        }

        spannableStringBuilder.append(seriesInfo.getFormattedYValue());

        setText(spannableStringBuilder);

        setSeriesColor(seriesInfo.seriesColor);
    }

    public XySeriesTooltip(Context context, XySeriesInfo seriesInfo)
    {
        super(context, seriesInfo);
    }
}
