/*
 * Renders a finance section: a tappable group header, then a row of action cards that scrolls
 * sideways and snaps, with one card per FinanceAction in the given list. FinanceContent builds the
 * row and passes each action to FinanceItem. The card's label, icon, tint and icon background come
 * from four private mappings keyed on the action. Taps go back to the caller through onHeaderClick
 * and onActionClick, and the row's scroll state is the only state kept here. All four mappings
 * throw for FinanceAction.All, so callers must leave All out of the list.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.more.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.jaldalia.feature.more.ui.screen.more.entity.FinanceAction
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef
import com.garmetor.uikit.R as UiKitR

@Composable
fun FinanceContent(
    list: List<FinanceAction>,
    hasUnverifiedWallets: Boolean,
    onHeaderClick: () -> Unit,
    onActionClick: (FinanceAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        ActionGroupHeader(
            onHeaderClick,
            R.string.finance,
            true,
            Modifier.padding(horizontal = 16.dp),
            stringResource(R.string.more_groupHeader_finance_description),
        )

        VSpacer(8.dp)

        // The same state object goes to both LazyRow and SnapLayoutInfoProvider, so snapping
        // measures the items the row actually laid out. With SnapPosition.Start, a fling settles
        // with a card's leading edge at the start of the content area, just inside the 16dp
        // padding.
        val lazyListState = rememberLazyListState()
        LazyRow(
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            flingBehavior = rememberSnapFlingBehavior(
                snapLayoutInfoProvider = SnapLayoutInfoProvider(
                    lazyListState = lazyListState,
                    snapPosition = SnapPosition.Start,
                )
            ),
        ) {
            // The badge shows only on the Wallets card and only while hasUnverifiedWallets is
            // true. For example, the list [TopUp, Wallets] with the flag set gives a badge on the
            // second card alone. An All entry in the list would throw from title() during
            // composition.
            items(list) { item ->
                FinanceItem(
                    ref = item.title(),
                    iconResId = item.iconRes(),
                    iconTint = iconTint(item),
                    iconBackground = iconBackground(item),
                    hasBadge = hasUnverifiedWallets && item == FinanceAction.Wallets,
                    onClick = { onActionClick(item) },
                )
            }
        }
    }
}

/**
 * Draws one card on surfaceLayer1 with 16dp corners, and the whole card is the click target.
 * Inside, the icon tile sits above the label, with 12dp between them.
 */
@Composable
private fun FinanceItem(
    ref: TextRef,
    @DrawableRes iconResId: Int,
    iconTint: Color,
    iconBackground: Color,
    hasBadge: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            )
            .clickable(onClick = { onClick() }),
        Arrangement.spacedBy(12.dp),
        Alignment.Start,
    ) {
        // Padding comes before size and background, so the 16dp side and 12dp top insets stay
        // outside the tinted area. The tile itself is exactly 40dp square, with the 24dp icon
        // centred in it.
        Box(
            Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp)
                .size(40.dp)
                .background(shape = RoundedCornerShape(12.dp), color = iconBackground),
            Alignment.Center,
        ) {
            Icon(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = iconTint,
            )

            if (hasBadge) {
                // The 20dp badge is pinned to the tile's bottom-end corner and pushed 6dp further
                // out each way, so it hangs over the corner. Its circular card-coloured surface
                // with 4dp padding forms a ring around it and leaves 12dp for the glyph, which is
                // the size of the 12dp warning drawable.
                Icon(
                    painter = painterResource(UiKitR.drawable.ic_warning_solid_12),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.BottomEnd)
                        .offset(6.dp, 6.dp)
                        .surface(AppTheme.colors.surfaceLayer1, CircleShape)
                        .padding(4.dp),
                    tint = AppTheme.colors.contentNegative,
                )
            }
        }

        // The label is kept to a single line. Its 96dp minimum width plus 32dp of side padding
        // sets a floor of 128dp for the card's width, however short the text.
        Text(
            text = ref.resolveRef(),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                .widthIn(min = 96.dp),
            color = AppTheme.colors.contentPrimary,
            maxLines = 1,
            style = AppTheme.typography.body2,
        )
    }
}

/**
 * Maps each action to its label reference. All has no label and throws.
 */
private fun FinanceAction.title(): TextRef =
    when (this) {
        FinanceAction.DemoTopUp -> resRef(R.string.replenish_demoAccount)
        FinanceAction.TopUp -> resRef(R.string.replenish)
        FinanceAction.Transfer -> resRef(R.string.more_cell_transfer)
        FinanceAction.Wallets -> resRef(R.string.wallets)
        FinanceAction.History -> resRef(R.string.history)
        FinanceAction.More -> resRef(R.string.more)
        FinanceAction.All -> error("FinanceActions.All is a separate button")
    }

/**
 * DemoTopUp and TopUp use the same icon. Only the tint and background below tell them apart.
 */
@DrawableRes
private fun FinanceAction.iconRes(): Int =
    when (this) {
        FinanceAction.DemoTopUp -> UiKitR.drawable.ic_arrow_down_circle_bulk_24
        FinanceAction.TopUp -> UiKitR.drawable.ic_arrow_down_circle_bulk_24
        FinanceAction.Transfer -> UiKitR.drawable.ic_arrow_transfer_bulk_24
        FinanceAction.Wallets -> UiKitR.drawable.ic_wallet_bulk_24
        FinanceAction.History -> UiKitR.drawable.ic_history_bulk_24
        FinanceAction.More -> UiKitR.drawable.ic_more_bulk_24
        FinanceAction.All -> error("FinanceActions.All is a separate button")
    }

/**
 * Only reads theme colours. DemoTopUp alone gets the warning tint, and every other card uses
 * contentPrimary.
 */
@Composable
@ReadOnlyComposable
private fun iconTint(action: FinanceAction): Color =
    when (action) {
        FinanceAction.DemoTopUp -> AppTheme.colors.contentWarning
        FinanceAction.TopUp -> AppTheme.colors.contentPrimary
        FinanceAction.Transfer -> AppTheme.colors.contentPrimary
        FinanceAction.Wallets -> AppTheme.colors.contentPrimary
        FinanceAction.History -> AppTheme.colors.contentPrimary
        FinanceAction.More -> AppTheme.colors.contentPrimary
        FinanceAction.All -> error("FinanceActions.All is a separate button")
    }

/**
 * Matches iconTint: DemoTopUp gets the pale warning surface, and every other action gets
 * surfaceLayer2.
 */
@Composable
@ReadOnlyComposable
private fun iconBackground(action: FinanceAction): Color =
    when (action) {
        FinanceAction.DemoTopUp -> AppTheme.colors.surfaceLayerWarningPale
        FinanceAction.TopUp -> AppTheme.colors.surfaceLayer2
        FinanceAction.Transfer -> AppTheme.colors.surfaceLayer2
        FinanceAction.Wallets -> AppTheme.colors.surfaceLayer2
        FinanceAction.History -> AppTheme.colors.surfaceLayer2
        FinanceAction.More -> AppTheme.colors.surfaceLayer2
        FinanceAction.All -> error("FinanceActions.All is a separate button")
    }
