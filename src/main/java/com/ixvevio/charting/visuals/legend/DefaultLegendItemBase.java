/*
 * Shared base for legend rows: it looks up the label, checkbox and marker views once by id from
 * the row layout, and styles the label with the theme's default label text style when a theme is
 * applied.
 */
package com.ixvevio.charting.visuals.legend;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixvevio.charting.R;
import com.ixvevio.charting.themes.IThemeProvider;

public abstract class DefaultLegendItemBase extends LegendItemBase {

    protected final TextView name;
    protected final CheckBox checkBox;
    protected final LegendPointMarker pointMarker;
    protected DefaultLegendItemBase(View itemView) {
        super(itemView);
        // The row layout needs all three ids; findViewById returns null for a missing one, and
        // binding would then fail on that field.
        name = (TextView) itemView.findViewById(R.id.name);
        checkBox = (CheckBox) itemView.findViewById(R.id.isVisible);
        pointMarker = (LegendPointMarker)itemView.findViewById(R.id.pointMarker);
    }

    @Override
    public void applyThemeProvider(final IThemeProvider themeProvider) {
        themeProvider.getDefaultLabelTextStyle().initTextView(name);
    }
}
