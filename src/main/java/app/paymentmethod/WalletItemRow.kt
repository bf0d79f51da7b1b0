/*
 * Draws one tappable wallet row inside a lazy list: a tinted icon tile, a title and description
 * column, and a trailing chevron. The caller supplies the shape, which bounds the clickable
 * background, so rows shaped by ListSection join into one rounded block. onClick is noinline
 * because it is called from inside the lambda given to clickableBackground.
 */
package app.paymentmethod

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.litefinance.cabinet.R
import common.clickableBackground
import components.withBorder
import app.flow6.DrawableResources
import app.form3.Option
import theme.AppTheme

// One wallet row of a lazy list; every row except the first draws a top border.
@Composable
internal inline fun LazyItemScope.WalletItemRow(
    option: Option,
    index: Int,
    shape: Shape,
    titleRes: Int,
    noinline onClick: (Option) -> Unit,
) {
    // clickableBackground and withBorder come before padding, so the tap area, background and
    // border cover the 16/12dp inset too; fillParentMaxWidth comes from LazyItemScope.
    Row(
        modifier =
            Modifier
                .fillParentMaxWidth()
                .clickableBackground(color = AppTheme.colors.surface, shape = shape, onClick = { onClick(option) })
                .withBorder(AppTheme.colors.selected, show = remember(index) { index != 0 })
                .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 40dp tile around a 24dp icon leaves 8dp on each side.
        Box(
            modifier = Modifier.size(40.dp).background(AppTheme.colors.iconBackground, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = DrawableResources.painterResource(R.drawable.ic_wallet_bulk_24),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.icon,
            )
        }
        // weight(1f) gives the text whatever width the tile, the chevron and the 12dp gaps leave,
        // so long text cannot push the chevron out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // If titleRes resolves to "Wallet" and option.id is 42, the title reads "Wallet 42".
            Text(
                text = "${stringResource(titleRes)} ${option.id}",
                style = AppTheme.typography.title,
                color = AppTheme.colors.textPrimary,
            )
            Text(
                text = option.description,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary,
            )
        }
        Icon(
            painter = DrawableResources.painterResource(R.drawable.ic_chevron_forward_24),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppTheme.colors.chevron,
        )
    }
}
