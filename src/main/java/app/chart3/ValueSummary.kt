/*
 * Shows an absolute amount in the title style above a smaller line. That line holds the percent
 * change, colored by changeColor, followed by the localized one-day label. Both numbers are
 * formatted with formatDecimal.
 */
package app.chart3

import java.math.BigDecimal

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import apptheme.LocalAppColors
import apptheme.LocalAppTypography
import com.litefinance.cabinet.R
import formatting.formatDecimal
import resources.localizedString
import uikit.changeColor

object ValueSummary {

    @Composable
    fun ValueRow(
        absValue: BigDecimal,
        inPercentsValue: BigDecimal,
        modifier: Modifier = Modifier
    ) {

        Column(modifier) {

            val positiveNegativeColor = LocalAppColors.current

            // region Absolute value
            Text(
                text = absValue.formatDecimal(editable = true),
                color = positiveNegativeColor.textPrimary,
                style = LocalAppTypography.current.titleMedium,
            )
            // endregion
            // region Daily change
            val text = buildAnnotatedString {
                // changeColor picks the span color from inPercentsValue and the secondary text
                // color. Only the number and its trailing space get that color; the label keeps
                // the Text's own secondary color.
                val color = changeColor(inPercentsValue, LocalAppColors.current.textSecondary)

                withStyle(SpanStyle(color = color)) {
                    // forcePlus asks formatDecimal to keep an explicit plus sign on non-negative
                    // changes.
                    append(inPercentsValue.formatDecimal(editable = true, forcePlus = true) + " ")
                }
                append(localizedString(R.string.in_one_day))
            }
            // endregion

            Text(
                text = text,
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.bodySmall,
            )
        }
    }
}
