/*
 * Defines setting keys for a New Year contest mock and turns their stored values into a
 * NewYearContestMockConfig with defaults and clamped counts. It also supplies two stateless
 * composables for editing such values, a switch row and an integer slider. They only draw what is
 * passed in and report input through callbacks, so callers must store the new value.
 */
package app.fendemex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import app.config3.AnalyticsTracker
import app.config3.SettingKey
import app.ui.compose2.ColoredSwitch
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeTextStyles

object DebugNewYearMock {

    /**
     * readConfig casts the values under these keys to Int? or Boolean?, so a value of another type
     * stored under a key makes that cast throw.
     */
    val debugNewYearMockEnabled = SettingKey("debug_new_year_mock_enabled")
    val debugNewYearMockActive = SettingKey("debug_new_year_mock_active")
    val debugNewYearMockTicketCount = SettingKey("debug_new_year_mock_ticket_count")
    val debugNewYearMockWinningTicketCount = SettingKey("debug_new_year_mock_winning_ticket_count")
    val debugNewYearMockThrowException = SettingKey("debug_new_year_mock_throw_exception")

    internal fun readConfig(config: AnalyticsTracker): NewYearContestMockConfig {
        // An absent count becomes 15, and the result is clamped to 0..20, so a stored 25 reads as
        // 20 and -3 as 0.
        val ticketCountRaw = config.values[debugNewYearMockTicketCount] as Int? ?: 15
        val ticketCount = ticketCountRaw.coerceIn(0, 20)
        // The winning count defaults to 2 and is clamped to the already clamped ticket count: with
        // 1 ticket a stored 2 becomes 1, and with 0 tickets it is 0.
        return NewYearContestMockConfig(
            ticketCount = ticketCount,
            winningTicketCount = (config.values[debugNewYearMockWinningTicketCount] as Int? ?: 2).coerceIn(
                0,
                ticketCount
            ),
            enabled = config.values[debugNewYearMockEnabled] as Boolean? ?: false,
            active = config.values[debugNewYearMockActive] as Boolean? ?: true,
            throwOnEndParticipation = config.values[debugNewYearMockThrowException] as Boolean? ?: false,
        )
    }

    /**
     * The whole row is the click target, announced as a radio button. onToggle receives no value,
     * so the caller must flip checked itself.
     */
    @Composable
    internal fun MockToggleRow(
        title: String,
        checked: Boolean,
        onToggle: () -> Unit,
        enabled: Boolean = true,
        textStyle: TextStyle = FontFamilies.typography.current.body,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .selectable(
                    selected = checked,
                    enabled = enabled,
                    role = Role.RadioButton,
                    onClick = onToggle,
                )
        ) {
            // With onCheckedChange null the switch handles no clicks of its own, and taps reach
            // onToggle only through the row.
            ColoredSwitch(
                checked = checked,
                onCheckedChange = null,
                enabled = enabled,
            )
            Text(
                text = title,
                style = textStyle,
                color = if (enabled) ThemeTextStyles.current.textPrimary else ThemeTextStyles.current.textDisabled,
            )
        }
    }

    @Composable
    internal fun MockCounterSlider(
        title: String,
        value: Int,
        max: Int,
        enabled: Boolean,
        onValueChange: (Int) -> Unit,
    ) {
        Column {
            Text(
                text = "$title: $value",
                style = FontFamilies.typography.current.body,
                color = if (enabled) ThemeTextStyles.current.textPrimary else ThemeTextStyles.current.textDisabled,
            )

            Slider(
                value = value.toFloat(),
                onValueChange = { onValueChange(it.toInt()) },
                enabled = enabled && max > 0,
                valueRange = 0f..max.coerceAtLeast(1).toFloat(),
                steps = (max - 1).coerceAtLeast(0),
                colors = SliderDefaults.colors(
                    thumbColor = ThemeTextStyles.current.accent,
                    activeTrackColor = ThemeTextStyles.current.accent,
                ),
            )
        }
    }
}
