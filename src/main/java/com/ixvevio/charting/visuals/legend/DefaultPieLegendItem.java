/*
 * Fills one legend row from a pie segment. The label shows the segment title, the checkbox mirrors
 * and sets the segment's selection, and the marker takes the segment's fill color. The row records
 * the segment it shows in boundSegment, so selection-change notices update the checkbox only for
 * that segment.
 */
package com.ixvevio.charting.visuals.legend;

import android.view.View;
import android.widget.CheckBox;

import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.charting.visuals.renderableSeries.PieSegmentChangeListener;

public class DefaultPieLegendItem extends DefaultLegendItemBase {

    private IPieSegment boundSegment;

    @Override
    public void bindSeriesInfo(final Object data, final IxveVioLegend legend) {
        final IPieSegment pieSegment = (IPieSegment) data;
        // Stored before the listener is added so the listener can tell whether this row still
        // shows the segment that changed after the row is rebound to another one.
        boundSegment = pieSegment;
        name.setText(pieSegment.getTitle());
        checkBox.setChecked(pieSegment.getIsSelected());
        checkBox.setVisibility(legend.getShowCheckboxes() ? View.VISIBLE : View.GONE);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ticking the box writes the selection back to the segment, and the listener below
                // then sets the same checked state again.
                pieSegment.setIsSelected(((CheckBox) view).isChecked());
            }
        });
        // Keeps the checkbox in step when the segment's selection is changed from outside the
        // legend; segments this row showed before are ignored.
        pieSegment.addIsSelectedChangeListener(new PieSegmentChangeListener() {
            @Override
            public void onPieSegmentChanged(IPieSegment pieSegment) {
                if (pieSegment == boundSegment) {
                    checkBox.setChecked(pieSegment.getIsSelected());
                }
            }
        });
        pointMarker.setColor(pieSegment.getFillStyle().getColor());
        pointMarker.setVisibility(legend.getShowSeriesMarkers() ? View.VISIBLE : View.GONE);
        ThemeManager.applyTheme(this, legend.getTheme(), legend.getContext());
    }

    protected DefaultPieLegendItem(View itemView) {
        super(itemView);
    }
}
