/*
 * Turns each incoming Preferences value into a theme or font key for one chart target and passes
 * it to the wrapped collector. The mode picks the setting and the target picks the key, so each
 * instance emits one kind of key. It is used as a downstream collector, so each upstream emission
 * gives exactly one emission to next.
 */
package app.chart.flow2

import androidx.datastore.preferences.core.Preferences
import chart.model.ChartTarget
import chart.model.FontKey
import chart.model.ThemeKey
import kotlinx.coroutines.flow.FlowCollector

class SettingsEmitter(private val next: FlowCollector<Any?>, private val scope: ChartTarget,
private val mode: Int) : FlowCollector<Any?> {

    // Mode 0 emits the stored theme, any other mode the stored font; each falls back to a default.
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
        // The value must be Preferences, or the cast throws ClassCastException.
        val pref = value as Preferences
        // SUMMARY has its own key, while DETAIL and PREDICTION share one.
        val key = when (scope) {
            ChartTarget.SUMMARY -> ChartPreferenceKeys.summaryThemeKey
            ChartTarget.DETAIL, ChartTarget.PREDICTION -> ChartPreferenceKeys.themeKey
        }
        // A missing id, or one that matches nothing in ThemeKey.all, falls through to the target's
        // default.
        val themeKey = (pref[key] as String?)?.let { stored ->
            ThemeKey.all.find { it.id == stored }
        } ?: when (scope) {
            ChartTarget.SUMMARY -> ChartPreferenceKeys.defaultSummaryTheme
            ChartTarget.DETAIL, ChartTarget.PREDICTION -> ChartPreferenceKeys.defaultTheme
        }
        next.emit(themeKey)
            }
            else -> {
        val pref = value as Preferences
        val key = when (scope) {
            ChartTarget.SUMMARY -> ChartPreferenceKeys.summaryFontKey
            ChartTarget.DETAIL, ChartTarget.PREDICTION -> ChartPreferenceKeys.fontKey
        }
        // Uses the same lookup-and-fallback rule as the theme branch, but over FontKey.all.
        val fontKey = (pref[key] as String?)?.let { stored ->
            FontKey.all.find { it.id == stored }
        } ?: when (scope) {
            ChartTarget.SUMMARY -> ChartPreferenceKeys.defaultSummaryFont
            ChartTarget.DETAIL, ChartTarget.PREDICTION -> ChartPreferenceKeys.defaultFont
        }
        next.emit(fontKey)
            }
        }
    }
}
