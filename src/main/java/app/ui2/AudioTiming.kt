/*
 * Converts audio frame counts to nanoseconds and byte counts to whole frames, and draws one
 * clickable row summarising a trader. The two converters are pure arithmetic with no shared state.
 * The composable reads colours and text styles from the theme locals at composition time. It lays
 * out an avatar, a weighted middle column and an end-aligned right column.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.litefinance.cabinet.R
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import app.trader.Trader2
import app.ui.badge.TierBadgeSize
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui.widgets.VerticalSpacer
import app.format.formatDecimal

object AudioTiming {

    /**
     * Multiplies by nanoseconds per second before dividing, so the value is truncated only once.
     * For example, 22050 frames at 44100 Hz gives 22050 * 1000000000 / 44100 = 500000000 ns. The
     * product must fit in a Long, which holds for frames up to about 9.2 billion.
     */
    fun framesToNanos(sampleRate: Int, frames: Long): Long {
        // The sampleRate > 0 condition is checked before sampleRate is used as the divisor below.
        Checks.checkArgument("sampleRate must be greater than 0.", sampleRate > 0)
        return frames * TimeUnit.SECONDS.toNanos(1L) / sampleRate
    }

    /**
     * Integer division drops any partial frame: with 4 bytes per frame, 10 bytes gives 2 frames.
     */
    fun bytesToFrames(bytesPerFrame: Int, bytes: Long): Long {
        Checks.checkArgument("bytesPerFrame must be greater than 0.", bytesPerFrame > 0)
        return bytes / bytesPerFrame
    }

    /**
     * The whole row, padding included, is one click target that calls onClick.
     */
    @Composable
    fun ShowTemplateInfo(trader: Trader2, onClick: () -> Unit) {
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TemplateLabel(
                trader.avatarName,
                trader.avatarUrl,
                modifier = Modifier.size(40.dp),
                style = LocalAppTypography.current.labelStyle,
                shape = RoundedCornerShape(12.dp)
            )
            // weight(1f) gives this column all width the avatar and right column leave, which
            // pushes the right column to the end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = trader.username,
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.bodyStyle
                )
                VerticalSpacer(4.dp, null)
                // Formats R.string.dotSeparated with the investor count and a nested
                // copyingTemplate string built from equity.
                Text(
                    text = stringResource(
                        R.string.dotSeparated,
                        trader.investorsCount,
                        stringResource(R.string.copyingTemplate, trader.equity)
                    ),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.captionStyle
                )
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    text = formatDecimal(BigDecimal(trader.risk)),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.bodyStyle
                )
                VerticalSpacer(4.dp, null)
                // The profit value drives a small tier badge under the risk figure.
                TierBadge(trader.profit, null, TierBadgeSize.Small)
            }
        }
    }
}
