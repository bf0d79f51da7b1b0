/*
 * Shared constants for the two chart screens: the default period and chart type for the instrument
 * chart and for the profitability chart, plus four setting keys under which a chosen period and
 * view are stored.
 */
package app.chart.flow2;

import app.config3.SettingKey;

import chart.model.FontKey;
import chart.model.ThemeKey;

public abstract class ChartPreferenceKeys {
    public static final ThemeKey defaultInstrumentChartPeriod = ThemeKey.M1;
    public static final FontKey defaultInstrumentChartType = FontKey.Candles;
    public static final ThemeKey defaultProfitabilityChartPeriod = ThemeKey.W1;
    public static final FontKey defaultProfitabilityChartType = FontKey.Line;
    /**
     * Each key is built from a fixed name string, so code that reads and writes a setting must use
     * the same key or name.
     */
    public static final SettingKey profitabilityChartPeriodKey = new SettingKey("PROFITABILITY_CHART_PERIOD");
    public static final SettingKey profitabilityChartViewKey = new SettingKey("PROFITABILITY_CHART_VIEW");
    public static final SettingKey selectedInstrumentChartPeriodKey = new SettingKey("SELECTED_INSTRUMENT_CHART_PERIOD");
    public static final SettingKey selectedInstrumentChartViewKey = new SettingKey("SELECTED_INSTRUMENT_CHART_VIEW");
}
