/*
 * Renders a compact profit and loss card for one account snapshot, always for the day period.
 * ProfitLossWidget takes the day series from the snapshot and passes the snapshot, period and
 * loading flag to ProfitLossCache to get a content state. That state decides the lower half of the
 * card. The chart bitmap, the chart image and the value panel appear only when the state is
 * Content and a series exists. In every other case StatusContent shows a spinner or a message.
 * ValueRow shows a label and value pair, coloured by the sign of a separate amount.
 */
package app.ui.compose7

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.account.AccountKey
import app.profitloss.ProfitLossContentState
import app.flow6.DrawableResources
import app.strings.StringResources
import app.ui.compose2.FixedSpacer
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeTextStyles
import app.ui2.ChartUtils
import app.ui2.ProfitLossCache
import app.ui2.profitLossValueText
import app.ui2.shapedBackground
import app.util3.NumberFormatter
import app.util3.appColors
import app.util3.appTypography
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot
import com.litefinance.cabinet.R
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows a label on the left and a value on the right. The label's weight of 1 takes all spare
 * width, which pushes the value to the end at its own width. The colour comes from the amount
 * argument, not from the value text, so callers must pass the number that the text shows.
 */
@Composable
fun ValueRow(
    label: String,
    value: String,
    amount: BigDecimal?,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = ThemeTextStyles.localTextStyle.current.textPrimary,
            style = FontFamilies.typography.current.body,
        )

        // signum() ignores scale, so BigDecimal("0.00") still counts as zero and uses the primary
        // colour; equals(BigDecimal.ZERO) would not match it. For example, -3.5 has signum -1, so
        // it is drawn in the negative colour.
        val valueColor = when {
            amount == null || amount.signum() == 0 -> ThemeTextStyles.localTextStyle.current.textPrimary
            amount.signum() > 0 -> ThemeTextStyles.localTextStyle.current.positive
            else -> ThemeTextStyles.localTextStyle.current.negative
        }

        Text(
            text = value,
            color = valueColor,
            style = FontFamilies.typography.current.body,
        )
    }
}

/**
 * Placeholder for the lower half of the card when there is no content to show, centred in at least
 * 64 dp of height. Loading shows only a spinner. NoConnection shows a wifi-off icon, a 10 spacer
 * and a message. Any other state shows just the message.
 */
@Composable
fun StatusContent(
    state: ProfitLossContentState,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 64.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        if (state == ProfitLossContentState.Loading) {

            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = ThemeTextStyles.localTextStyle.current.textSecondary,
            )

        } else {

            if (state == ProfitLossContentState.NoConnection) {

                Icon(
                    painter = DrawableResources.painter(
                        resId = R.drawable.ic_wifi_off_24,
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = ThemeTextStyles.localTextStyle.current.textSecondary,
                )

                FixedSpacer(10f)
            }

            // requireNotNull throws IllegalArgumentException if ProfitLossCache has no message
            // resource for the state. Every non-Loading state that can reach this point needs a
            // mapping. That includes Content, which arrives here when the series is null. The
            // returned value is converted with toInt() before the string lookup.
            Text(
                text = StringResources.string(requireNotNull(ProfitLossCache.getStateMessageRes(state)).toInt()),
                color = ThemeTextStyles.localTextStyle.current.textSecondary,
                style = FontFamilies.typography.current.caption,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Builds the full card from a cached snapshot. isLoading feeds into both the resolved state and
 * the refresh spinner in the header.
 */
@Composable
public fun ProfitLossWidget(
    snapshot: ProfitLossSnapshot,
    isLoading: Boolean,
) {

    val context = LocalContext.current

    val config = LocalConfiguration.current

    // Uses the first locale of the current configuration, or the JVM default if there is none. The
    // update time and the percent value are both formatted with it.
    val locale = config.locales[0] ?: Locale.getDefault()

    // The period is fixed to Day here, and the header title separately uses the day period string.
    // Changing the period means changing both.
    val period = AccountKey.Day

    val series = snapshot.seriesFor(period)

    // All later content checks compare against this resolved state rather than against the raw
    // snapshot.
    val state = ProfitLossCache.resolveProfitLossState(
        cached = snapshot,
        period = period,
        isLoading = isLoading,
    )

    // The chart is drawn in device pixels to fill the 56x32 dp image below.
    val chartBitmap = remember(
        series,
        context.resources.displayMetrics.density,
        (config.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
        state,
    ) {

        // No bitmap is drawn unless there is a series and the state is Content, so loading and
        // error states cost no drawing work.
        if (series == null || state != ProfitLossContentState.Content) {
            null
        } else {
            // Pixel sizes are dp times density, truncated by toInt(). For example, density 2.75
            // gives 154 by 88 px. The keys above include density and night mode, so a density or
            // theme change redraws the chart with the right size and colours.
            ChartUtils.drawProfitLossChart(
                series = series,
                widthPx = (56 * context.resources.displayMetrics.density).toInt(),
                heightPx = (32 * context.resources.displayMetrics.density).toInt(),
                density = context.resources.displayMetrics.density,
                isDark = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
            )
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 158.dp)
            .shapedBackground(
                color = appColors().surface,
                shape = RoundedCornerShape(24.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {

            Column(
                modifier = Modifier
                    .weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {

                Text(
                    text = StringResources.format(
                        id = R.string.widgets_profitLoss_header_title,
                        args = arrayOf(
                            StringResources.string(
                                id = R.string.widgets_profitLoss_period_day,
                            ),
                        ),
                    ),
                    color = appColors().textSecondary,
                    style = appTypography().body,
                )

                val accountName = snapshot.accountName

                if (accountName != null) {
                    Text(
                        text = accountName,
                        color = appColors().textTertiary,
                        style = appTypography().subtitle,
                    )
                }
            }

            // The image is sized to the same 56x32 dp used for the bitmap, so it is shown at one
            // pixel per pixel. When there is no bitmap, the slot is simply left out and the title
            // column widens.
            if (state == ProfitLossContentState.Content && chartBitmap != null) {

                Image(
                    bitmap = chartBitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.size(56.dp, 32.dp),
                )
            }

            // A fixed 44 dp width keeps the refresh icon and time in the same place whether or not
            // the chart is present.
            Column(
                modifier = Modifier
                    .width(44.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // This uses the isLoading flag directly instead of the resolved state. The spinner
                // therefore follows the flag even when the state below is Content.
                if (isLoading) {

                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = appColors().accent,
                    )

                } else {

                    Icon(
                        painter = DrawableResources.painter(
                            resId = R.drawable.ic_refresher_24,
                        ),
                        contentDescription = StringResources.string(R.string.widgets_refresh),
                        modifier = Modifier.size(20.dp),
                        tint = appColors().textSecondary,
                    )
                }

                // A missing series or a timestamp of zero or less gives an empty time text.
                // Otherwise the time is formatted as HH:mm in the chosen locale and the device's
                // default time zone.
                val updatedAt = series?.updatedAtEpochMs ?: 0L

                val timeText = if (updatedAt <= 0) {
                    ""
                } else {
                    SimpleDateFormat("HH:mm", locale).format(Date(updatedAt))
                }

                Text(
                    text = timeText,
                    color = appColors().textSecondary,
                    style = appTypography().label,
                )
            }
        }

        FixedSpacer(12f)

        // This mirrors the check on the bitmap. If the state is Content but the series is null,
        // the card still falls back to StatusContent.
        if (state != ProfitLossContentState.Content || series == null) {

            StatusContent(
                state = state,
            )

        } else {

            // Copied into a local val so the null check below smart-casts it for NumberFormatter
            // and ValueRow.
            val percent = series.percent

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shapedBackground(
                        color = appColors().surfaceVariant,
                        shape = RoundedCornerShape(12.dp),
                    )
                    .padding(
                        horizontal = 12.dp,
                        vertical = 8.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The text comes from profitLossValueText using both the snapshot and the series.
                // The colour follows series.profit, so a null profit is drawn in the primary
                // colour.
                ValueRow(
                    label = StringResources.string(R.string.widgets_profitLoss_value_title),
                    value = profitLossValueText(snapshot, series),
                    amount = series.profit,
                )

                // The divider and the percent row appear only when the series has a percent.
                // Otherwise the panel holds the single profit row.
                if (percent != null) {

                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = 6.dp),
                        color = appColors().divider,
                    )

                    ValueRow(
                        label = StringResources.string(R.string.widgets_profitLoss_percent_title),
                        value = NumberFormatter.format(
                            value = percent,
                            locale = locale,
                        ),
                        amount = percent,
                    )
                }
            }
        }
    }
}
