/*
 * Top bar of a trader profile: a back button, a centred column with the username, risk score badge
 * and a caption of balance and copier count, then share and follow buttons. While target is null,
 * the column shows fixed sample values so the shimmer has content to cover. RenderHeader keeps no
 * state; every action arrives as a callback.
 */
package app.profile2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import app.ralvovo.model.TraderDetails
import currency2.CurrencyUSD
import currency2.Money
import app.ui.compose2.HorizontalSpacer
import app.ui.compose2.IconSize
import app.ui.compose2.sectionHeaderContent
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import com.garmetor.uikit.compose.shimmer
import com.litefinance.cabinet.R
import java.math.BigDecimal
import money.format.formatMoney

object AccountHeader {
    /**
     * Placeholder balance of 113000 USD, used only while target is null.
     */
    val sampleBalance = Money(BigDecimal(113000), CurrencyUSD)

    @Composable
    fun RenderHeader(
        target: TraderDetails?,
        isFavorite: Boolean,
        onBack: () -> Unit,
        onShare: () -> Unit,
        onFollow: () -> Unit,
        modifier: Modifier,
    ) {
        Row(
            modifier = modifier.padding(horizontal = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack, modifier = Modifier.size(44.dp)) {
                BackButtonIcon()
            }
            // With this 44 dp spacer the left side takes 44 + 44 = 88 dp, matching the two 44 dp
            // buttons on the right, so the middle column stays centred in the row.
            HorizontalSpacer(44.dp)
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Sample data is shown under a shimmer while the trader is not loaded
                Row(
                    modifier = Modifier.shimmer(target == null),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Text direction is forced to left-to-right so the username, such as the
                    // sample's leading @, is not reordered in right-to-left locales.
                    Text(
                        text = target?.username ?: "@SampleTrader",
                        color = LocalThemeColors.current.textPrimary,
                        style = LocalThemeTypography.current.subtitle.copy(textDirection = TextDirection.Ltr),
                    )
                    // Risk score badge
                    sectionHeaderContent(
                        riskScore = target?.riskScore ?: 3,
                        iconSize = IconSize.S,
                        color = LocalThemeColors.current.surface,
                    )
                }
                // The caption joins the formatted balance and a plural copier count through
                // R.string.dotSeparated, with 135 copiers as the sample value.
                val balanceMoney = target?.balance ?: sampleBalance
                // copiersCount serves both as the plural selector and as the number formatted into
                // that plural string.
                Text(
                    text = stringResource(
                        R.string.dotSeparated,
                        formatMoney(balanceMoney, false, null, { it }),
                        pluralStringResource(
                            R.plurals.сopyingQuantity,
                            target?.copiersCount ?: 135,
                            target?.copiersCount ?: 135,
                        ),
                    ),
                    modifier = Modifier.shimmer(target == null),
                    color = LocalThemeColors.current.textSecondary,
                    style = LocalThemeTypography.current.caption,
                )
            }
            // Share is enabled only when isFavorite is true and the trader is loaded;
            // ShareButtonIcon receives both values.
            IconButton(
                onClick = onShare,
                modifier = Modifier.size(44.dp),
                enabled = isFavorite && target != null,
            ) {
                ShareButtonIcon(isFavorite, target)
            }
            // Follow needs only a loaded trader.
            IconButton(
                onClick = onFollow,
                modifier = Modifier.size(44.dp),
                enabled = target != null,
            ) {
                FollowButtonIcon(target)
            }
        }
    }
}
