/*
 * Builds a pie segment tooltip's text and colours from the freshly updated info: an optional
 * series-name line, an optional "title: " prefix, then the segment value. It finishes by deriving
 * all three colours from the segment colour. For example, name "S", title "A" and value 5 give
 * "S\nA: 5".
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieSeriesInfo;
import com.ixvevio.core.utility.StringUtil;

public class PieSeriesTooltip extends PieSeriesTooltipBase<PieSeriesInfo> {
    public PieSeriesTooltip(Context context, PieSeriesInfo seriesInfo) {
        super(context, seriesInfo);
    }

    @Override
    protected void internalUpdate(PieSeriesInfo seriesInfo) {

        final SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        final String seriesName = seriesInfo.renderableSeries.getSeriesName();

        // A null or empty name skips both the name and its newline, so the text never starts with
        // a blank line.
        if (!StringUtil.isNullOrEmpty(seriesName)) {
            stringBuilder.append(seriesName);
            stringBuilder.append("\n");
        }

        // With no title only the value is shown, e.g. "5" rather than ": 5".
        if (seriesInfo.segmentTitle != null) {
            stringBuilder.append(seriesInfo.segmentTitle).append(": ");
        }

        stringBuilder.append(seriesInfo.segmentValue.toString());

        setText(stringBuilder);

        setSegmentColor(seriesInfo.segmentColor);
    }
}
