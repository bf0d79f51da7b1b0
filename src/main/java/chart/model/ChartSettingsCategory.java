/*
 * Three chart settings groups, each holding a title resource built from a string id by
 * StatusFilters.singleFilter.
 */
package chart.model;

import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

import resource2.Res;

public enum ChartSettingsCategory {
    General(StatusFilters.singleFilter(R.string.chartSettings_general_header)),
    Candles(StatusFilters.singleFilter(R.string.chartSettings_candleData_header)),
    Additional(StatusFilters.singleFilter(R.string.chartSettings_additional_header));

    /**
     * Display title for the group, fixed when the constant is created.
     */
    public final Res title;

    ChartSettingsCategory(Res title) {
        this.title = title;
    }
}
