/*
 * Provides the pieces of a stop-copying confirmation: a button label composable, a snackbar text
 * reference and a factory for a modal bottom sheet. The sheet stacks a title, a subtitle, a card
 * summarising the given portfolio and a negative button. Pressing that button first dismisses the
 * sheet and then runs onStopClick. The same string resource backs both the standalone label and
 * the sheet's own button text, so changing it changes both.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.trade.ui.component.TradeCard
import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.NegativeButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.event.ModalBottomSheet
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

/**
 * Needs a ButtonScope receiver, so callers use it inside a button's content block.
 */
@Composable
fun ButtonScope.stopCopyingButtonText() {
    Text(text = stringResource(R.string.stopCopyingSheetButton))
}

/**
 * Kept as a resource reference rather than a resolved string, so it can be created at top level
 * without a composition or Context.
 */
val stopCopyingSuccessMessage: TextRef.Res = resRef(R.string.stop_copying_soon_snack)

fun stopCopyingBottomSheet(
    portfolio: InvestmentPortfolio,
    onStopClick: () -> Unit,
): ModalBottomSheet = ModalBottomSheet {
    Text(
        text = stringResource(R.string.stopCopyingSheetTitle),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.headline5,
    )

    VSpacer(height = 8.dp)

    Text(
        text = stringResource(R.string.stopCopyingSheetSubtitle),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = AppTheme.colors.contentTertiary,
        style = AppTheme.typography.body2,
    )

    VSpacer(height = 24.dp)

    // Three rows: the avatar, then the username with the copied volume taking the remaining width,
    // then the profit with its percent.
    TradeCard(
        rowFirst = {
            TradeCard.Avatar(portfolio.avatarUrl, portfolio.avatarName)
        },
        rowSecond = {
            TradeCard.CopyingVolume(portfolio.username, portfolio.volume, Modifier.weight(1f))
        },
        rowThird = {
            TradeCard.ProfitWithPercent(portfolio.profit, portfolio.profitPercent)
        },
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(size = 16.dp),
            ),
    )

    VSpacer(height = 24.dp)

    // Dismissal comes first, so the sheet is already closing when onStopClick starts the stop
    // action.
    NegativeButton(
        onClick = {
            dismissEventPresentation()
            onStopClick()
        },
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
    ) {
        Text(text = stringResource(R.string.stopCopyingSheetButton))
    }

    VSpacer(height = 16.dp)
}
