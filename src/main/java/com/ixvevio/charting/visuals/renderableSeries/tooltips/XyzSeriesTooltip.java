/*
 * Sets a tooltip's text to an optional series name line, then labelled Y and Z value lines, and
 * tints the tooltip with the series colour.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.ixvevio.charting.visuals.renderableSeries.hitTest.XyzSeriesInfo;

public class XyzSeriesTooltip extends SeriesTooltipBase<XyzSeriesInfo>
{
    @Override
    protected void internalUpdate(XyzSeriesInfo seriesInfo)
    {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        String xySeriesName = seriesInfo.seriesName;
        if (xySeriesName != null)
        {
            spannableStringBuilder.append(xySeriesName);
            spannableStringBuilder.append("\n");
        }

        // Only Y goes through the series info's formatter.
        spannableStringBuilder.append("YValue - ").append(seriesInfo.getFormattedYValue());
        spannableStringBuilder.append("\n");
        // Z is printed raw through String.valueOf, so a value of 2.5 shows as "ZValue - 2.5".
        spannableStringBuilder.append("ZValue - ").append(String.valueOf(seriesInfo.zValue));

        setText(spannableStringBuilder);

        setSeriesColor(seriesInfo.seriesColor);

    }

    public XyzSeriesTooltip(Context context, XyzSeriesInfo seriesInfo)
    {
        super(context, seriesInfo);
    }
}
