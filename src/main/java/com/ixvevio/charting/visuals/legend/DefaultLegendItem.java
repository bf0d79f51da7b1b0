/*
 * Fills one legend row from a chart series. The label, checkbox and marker take the series' name,
 * visibility and color, and ticking the checkbox shows or hides that series and asks it to redraw.
 * Whether the checkbox and marker appear follows the legend's current flags, and the legend's
 * theme is applied last.
 */
package com.ixvevio.charting.visuals.legend;

import android.view.View;
import android.widget.CheckBox;

import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;

public class DefaultLegendItem extends DefaultLegendItemBase {

    @Override
    public void bindSeriesInfo(Object data, final IxveVioLegend legend) {
        // The adapter's data set must hold SeriesInfo objects; any other type fails here with a
        // ClassCastException.
        final SeriesInfo seriesInfo = (SeriesInfo) data;
        name.setText(seriesInfo.seriesName);
        checkBox.setChecked(seriesInfo.isVisible());
        checkBox.setVisibility(legend.getShowCheckboxes() ? View.VISIBLE : View.GONE);
        // Setting a listener replaces the one from an earlier bind, so a reused row drives only
        // the series it shows now.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final IRenderableSeries renderableSeries = seriesInfo.renderableSeries;
                renderableSeries.setIsVisible(((CheckBox)view).isChecked());
                // invalidateElement asks the series to redraw so the visibility change appears on
                // the chart.
                renderableSeries.invalidateElement();
            }
        });
        pointMarker.setColor(seriesInfo.seriesColor);
        pointMarker.setVisibility(legend.getShowSeriesMarkers() ? View.VISIBLE : View.GONE);
        ThemeManager.applyTheme(this, legend.getTheme(), legend.getContext());
    }

    public DefaultLegendItem(View itemView) {
        super(itemView);
    }
}
