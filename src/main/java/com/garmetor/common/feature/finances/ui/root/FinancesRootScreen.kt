/*
 * Renders the finances root screen: an app bar, carousels of deposit and withdrawal methods, a
 * list of further finance actions and a card with the withdrawable amount. FinancesRootScreen
 * resolves its view model, lets MviScreen pass state and intents into rootScreenContent, and
 * collects the model's screen events into FinancesRootScreenEventHandler. Deposits and Withdrawals
 * pick an error card, a shimmer placeholder or a snapping LazyRow from the ContentLoadState. Each
 * carousel has a ListMethodsHeader and ends with a SeeAllMethods tile. Every click is routed to a
 * callback on ViewIntents, and the only local state is remembered list positions and derived
 * strings.
 */
package com.garmetor.common.feature.finances.ui.root

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.entity.Account
import com.garmetor.common.feature.finances.domain.entity.WithdrawalAmount
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.ui.root.entity.RootAction
import com.garmetor.common.ui.entity.formatter.formatMoneyToParts
import com.garmetor.core.translations.R.string as Strings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.formatter.adjustPlusInRtl
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.R.drawable as Drawables
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.SupportAction
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.compose.shimmer
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen

/**
 * Builds the top bar with the fixed finance title. The first lambda gives a back action only in
 * the Cabinet app. The second lambda always shows the support button, which calls onSupportClick.
 */
@Composable
internal fun AppBar(
    app: TargetApp,
    account: Account?,
    intents: ViewIntents,
    onSupportClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The subtitle is the account number only when the app is Affiliate and account.mode equals
    // true. A null account, another app or a mode of false or null all give a null subtitle.
    val subtitle = account?.number.takeIf {
        app == TargetApp.Affiliate && account?.mode == true
    }
    TopAppBar(
        stringResource(id = Strings.finance),
        modifier,
        subtitle,
        {
            when (app) {
                TargetApp.Cabinet -> {
                    TopAppBar.BackAction(intents.navigateBack)
                }

                // The affiliate app gets an empty navigation slot, so the bar has no way back from
                // here.
                TargetApp.Affiliate -> {
                    // No back action in the affiliate app
                }
            }
        },
        {
            SupportAction(onSupportClick, Modifier.Companion.padding(end = 6.dp))
        },
    )
}

/**
 * Draws the deposit section. A ready but empty list shows only the header. Any other case shows
 * the header followed by a body chosen from loadState. Both the header button and the trailing
 * tile call openDepositList.
 */
@Composable
internal fun Deposits(
    loadState: ContentLoadState,
    deposits: List<Deposit>,
    intents: ViewIntents,
    modifier: Modifier = Modifier,
) {
    val isReady = loadState is ContentLoadState.Ready
    // With nothing to show, the empty carousel is left out. The header button stays enabled, so
    // the user can still open the full deposit list.
    if (isReady && deposits.isEmpty()) {
        Column(modifier = modifier.fillMaxWidth()) {
            ListMethodsHeader(
                title = stringResource(id = Strings.accountReplenishment),
                subtitle = stringResource(id = Strings.finance_replenishment_subtitle),
                enabled = true,
                onClick = intents.openDepositList,
            )
        }
    } else {
        Column(modifier = modifier.fillMaxWidth()) {
            // In this branch the "all" button is enabled only when the state is Ready. During
            // Error, Loading and NotStarted it is disabled, while the body shows a retry card or
            // shimmer placeholders.
            ListMethodsHeader(
                title = stringResource(id = Strings.accountReplenishment),
                subtitle = stringResource(id = Strings.finance_replenishment_subtitle),
                enabled = isReady,
                onClick = intents.openDepositList,
            )
            when (loadState) {
                is ContentLoadState.Error -> GroupStateError(
                    onRetry = intents.retryDeposits,
                )

                is ContentLoadState.Loading,
                is ContentLoadState.NotStarted,
                -> MethodsStateLoading()

                is ContentLoadState.Ready -> {
                    // This state is remembered inside the Ready branch. It leaves composition when
                    // loadState moves to Loading or Error, so the scroll position starts again at
                    // the first item when the data is ready once more.
                    val listState = rememberLazyListState()
                    // The 120dp height matches the 120dp shimmer boxes in MethodsStateLoading, so
                    // the section keeps its height when loading ends. The snap fling stops with an
                    // item's start aligned to the list start.
                    LazyRow(
                        modifier = Modifier.Companion.height(120.dp),
                        state = listState,
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
                        flingBehavior = rememberSnapFlingBehavior(
                            SnapLayoutInfoProvider(listState, SnapPosition.Start),
                        ),
                    ) {
                        // Items are keyed only by position. The value returned by
                        // DepositItemContent(deposits, intents) is invoked with the lazy item
                        // scope and the index to draw each entry.
                        items(deposits.size) { index -> DepositItemContent(deposits, intents)(this, index) }
                        // This tile is appended after the last deposit. fillParentMaxHeight
                        // stretches it to the row's full 120dp, whatever the height of its own
                        // content.
                        item {
                            SeeAllMethods(
                                onClick = intents.openDepositList,
                                modifier = Modifier.Companion.fillParentMaxHeight(),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Mirrors Deposits but uses the withdrawal strings and the openWithdrawalList and retryWithdrawals
 * intents. A change to the layout of one section usually has to be made in the other as well.
 */
@Composable
internal fun Withdrawals(
    loadState: ContentLoadState,
    withdrawals: List<Withdrawal>,
    intents: ViewIntents,
    modifier: Modifier = Modifier,
) {
    val isReady = loadState is ContentLoadState.Ready
    // Ready with no withdrawals shows only the header, with its button enabled.
    if (isReady && withdrawals.isEmpty()) {
        Column(modifier = modifier.fillMaxWidth()) {
            ListMethodsHeader(
                title = stringResource(id = Strings.withdrawalFromAccount),
                subtitle = stringResource(id = Strings.finance_withdrawal_subtitle),
                enabled = true,
                onClick = intents.openWithdrawalList,
            )
        }
    } else {
        Column(modifier = modifier.fillMaxWidth()) {
            ListMethodsHeader(
                title = stringResource(id = Strings.withdrawalFromAccount),
                subtitle = stringResource(id = Strings.finance_withdrawal_subtitle),
                enabled = isReady,
                onClick = intents.openWithdrawalList,
            )
            when (loadState) {
                is ContentLoadState.Error -> GroupStateError(
                    onRetry = intents.retryWithdrawals,
                )

                is ContentLoadState.Loading,
                is ContentLoadState.NotStarted,
                -> MethodsStateLoading()

                is ContentLoadState.Ready -> {
                    // Remembered only while Ready, so the scroll position resets after a reload,
                    // as in Deposits.
                    val listState = rememberLazyListState()
                    LazyRow(
                        modifier = Modifier.Companion.height(120.dp),
                        state = listState,
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
                        flingBehavior = rememberSnapFlingBehavior(
                            SnapLayoutInfoProvider(listState, SnapPosition.Start),
                        ),
                    ) {
                        // Index-based items; each entry is drawn by invoking the value that
                        // WithdrawalItemContent returns with the item scope and the index.
                        items(withdrawals.size) { index -> WithdrawalItemContent(withdrawals, intents)(this, index) }
                        item {
                            SeeAllMethods(
                                onClick = intents.openWithdrawalList,
                                modifier = Modifier.Companion.fillParentMaxHeight(),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one full-width clickable row: a 40dp icon tile, then the title over the subtitle, then a
 * chevron. The whole row passes onClick through the surface modifier.
 */
@Composable
private fun FinanceAction(
    title: String,
    subtitle: String,
    draw: Int,
    hasWarning: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = with(receiver = AppTheme) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .surface(
                color = colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Box(
            modifier = Modifier.Companion
                .align(alignment = Alignment.Companion.CenterVertically)
                .size(size = 40.dp)
                .background(
                    color = colors.surfaceLayer2,
                    shape = RoundedCornerShape(12.dp),
                ),
            contentAlignment = Alignment.Companion.Center,
        ) {
            Icon(
                painter = painterResource(id = draw),
                contentDescription = null,
                modifier = Modifier.Companion.size(size = 24.dp),
                tint = colors.contentAccent,
            )
            // The badge is 24dp with 4dp padding, which leaves 16dp for the glyph. Because it is
            // aligned bottom-end and offset by 6dp on both axes, it sits over the tile's corner.
            // The circle in surfaceLayer1 behind it sets it apart from the tile background.
            if (hasWarning) {
                Icon(
                    painter = painterResource(id = Drawables.ic_warning_solid_12),
                    contentDescription = null,
                    modifier = Modifier.Companion
                        .size(size = 24.dp)
                        .align(alignment = Alignment.Companion.BottomEnd)
                        .offset(x = 6.dp, y = 6.dp)
                        .surface(
                            color = colors.surfaceLayer1,
                            shape = CircleShape,
                        )
                        .padding(all = 4.dp),
                    tint = colors.contentNegative,
                )
            }
        }
        HSpacer(12.dp)
        // Weight 1 gives the text column all the width left over, which keeps the chevron at the
        // end edge however long the text is.
        Column(modifier = Modifier.Companion.weight(weight = 1f)) {
            Text(
                text = title,
                modifier = Modifier.Companion.fillMaxWidth(),
                color = colors.contentPrimary,
                style = typography.body1,
            )
            VSpacer(4.dp)
            Text(
                text = subtitle,
                modifier = Modifier.Companion.fillMaxWidth(),
                color = colors.contentSecondary,
                style = typography.caption1,
            )
        }
        Icon(
            painter = painterResource(id = Drawables.ic_chevron_forward_24),
            contentDescription = null,
            modifier = Modifier.Companion.align(alignment = Alignment.Companion.CenterVertically),
            tint = colors.contentTertiary,
        )
    }
}

/**
 * Shows the screen and handles its one-off events. When no model is passed, it takes one from the
 * current view model store under the current flow key.
 */
@Composable
public fun FinancesRootScreen(
    model: FinancesRootViewModel = run {
        // CompositionLocals are read here in the composable default argument. The remember lambda
        // only runs the lookup.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on the store. A new flowKey with the same store keeps the model resolved
        // first.
        remember(store) {
            store.get(flowKey, FinancesRootViewModel::class, false) as FinancesRootViewModel
        }
    },
): FinancesResult? {
    // Read during composition because a CompositionLocal cannot be read inside the LaunchedEffect
    // coroutine. The engine captured here stays in use until the model changes.
    val flowEngine = LocalFlowEngine.current
    MviScreen(model) { state, intents -> rootScreenContent(state, intents) }
    LaunchedEffect(model) {
        // collectLatest cancels the handling of an earlier event when a newer one arrives. The
        // collection restarts whenever the model instance changes.
        model.screenEvents.collectLatest { FinancesRootScreenEventHandler(flowEngine)(it) }
    }
    // This screen always returns null. Its results are delivered through FinancesRootScreenEventHandler, not
    // through the return value.
    return null
}

/**
 * Shown in place of a carousel when loading fails. The first 16dp padding comes before the
 * background, so the card is inset from the screen edges. The second padding spaces the message
 * and the retry button inside the card.
 */
@Composable
internal fun GroupStateError(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) = with(receiver = AppTheme) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(
                color = colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(all = 16.dp),
    ) {
        Text(
            text = stringResource(id = Strings.finance_failedToLoadData_error),
            modifier = Modifier.Companion.fillMaxWidth(),
            color = colors.contentTertiary,
            style = typography.body2,
            textAlign = TextAlign.Companion.Center,
        )
        VSpacer(16.dp)
        SecondaryButton(onRetry, Modifier.Companion.fillMaxWidth()) {
            Text(text = stringResource(id = Strings.retry))
        }
    }
}

/**
 * Draws a section title and subtitle, with an "all" text button at the end.
 */
@Composable
private fun ListMethodsHeader(
    title: String,
    subtitle: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = with(receiver = AppTheme) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        // Weight 1 lets the text take up the free width, so the button keeps its natural size at
        // the end.
        Column(modifier = Modifier.Companion.weight(weight = 1f)) {
            Text(
                text = title,
                modifier = Modifier.Companion.fillMaxWidth(),
                color = colors.contentPrimary,
                style = typography.subhead1,
            )
            VSpacer(4.dp)
            Text(
                text = subtitle,
                modifier = Modifier.Companion.fillMaxWidth(),
                color = colors.contentSecondary,
                style = typography.caption1,
            )
        }
        HSpacer(12.dp)
        // enabled affects only this button. A fresh Modifier is passed, so the caller's modifier
        // applies to the whole row and not to the button.
        TextButton(onClick, Modifier, enabled = enabled) {
            Text(text = stringResource(id = Strings.actions_all))
        }
    }
}

/**
 * Draws one 148dp method card: an icon, then a one-line title and a one-line subtitle that both
 * end with an ellipsis. isError decides whether MethodIcon draws a status badge, and isPending and
 * isProcessing choose which badge.
 */
@Composable
internal fun Method(
    title: String,
    subtitle: String,
    isError: Boolean,
    isPending: Boolean,
    isProcessing: Boolean,
    iconUrl: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = with(receiver = AppTheme) {
    Column(
        modifier = modifier
            .width(width = 148.dp)
            .surface(
                color = colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        MethodIcon(
            iconUrl = iconUrl,
            hasWarning = isError,
            isPending = isPending,
            isProcessing = isProcessing,
        )
        VSpacer(12.dp)
        WSpacer()
        Text(
            modifier = Modifier.Companion.fillMaxWidth(),
            text = title,
            color = colors.contentPrimary,
            style = typography.body1,
            overflow = TextOverflow.Companion.Ellipsis,
            maxLines = 1,
        )
        VSpacer(4.dp)

        // In RTL layouts with Arabic text the percent sign is moved in front of the number
        val layoutDirection = LocalLayoutDirection.current
        // Recomputed only when the layout direction or the subtitle changes, so the regex is not
        // run again on every recomposition.
        val processedSubtitle = remember(layoutDirection, subtitle) {
            when (layoutDirection) {
                LayoutDirection.Ltr -> subtitle

                LayoutDirection.Rtl -> {
                    // Only the first character decides. An empty subtitle gives null, which is not
                    // Arabic, so it is returned unchanged. A subtitle that starts with a digit,
                    // such as "5% fee", is also left alone in RTL.
                    val firstChar = subtitle.firstOrNull()
                    // The regex matches digits, then any one optional character, then optional
                    // digits, then a percent sign. For example "2.5%" and "10 %" both match, and
                    // "10 %" becomes "%10 ".
                    when {
                        // Text that does not start with Arabic stays unchanged
                        firstChar?.directionality != CharDirectionality.RIGHT_TO_LEFT_ARABIC ->
                            subtitle

                        // Put the percent sign before the number
                        else -> subtitle.replace(
                            regex = Regex(pattern = """\d+.?\d*%"""),
                            transform = {
                                buildString {
                                    // Together with the next line this moves the sign. dropLast
                                    // removes the trailing "%" from the match and the sign is
                                    // written first, so "2.5%" becomes "%2.5". Text outside the
                                    // matches is kept as it is.
                                    append("%")
                                    append(it.value.dropLast(n = 1))
                                }
                            },
                        )
                    }
                }
            }
        }
        // adjustPlusInRtl is applied in both directions, after the percent step.
        Text(
            modifier = Modifier.Companion.fillMaxWidth(),
            text = processedSubtitle.adjustPlusInRtl(),
            color = colors.contentSecondary,
            style = typography.caption1,
            overflow = TextOverflow.Companion.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Draws the 40dp method icon tile. With a URL, it uses a surfaceLayer2 background and loads the
 * image with a crossfade. Without one, it uses surfaceLayer1 with a 1dp border and a tinted
 * placeholder image.
 */
@Composable
private fun MethodIcon(
    iconUrl: String?,
    hasWarning: Boolean,
    isPending: Boolean,
    isProcessing: Boolean,
    modifier: Modifier = Modifier,
) = with(receiver = AppTheme) {
    val sizedModifier = modifier.size(size = 40.dp)
    // The tile look depends only on whether a URL is present, not on whether the image loads.
    val backgroundModifier = if (iconUrl != null) {
        sizedModifier.background(
            color = colors.surfaceLayer2,
            shape = RoundedCornerShape(12.dp),
        )
    } else {
        sizedModifier
            .background(
                color = colors.surfaceLayer1,
                shape = RoundedCornerShape(12.dp),
            )
            .border(width = 1.dp, color = colors.borderRegular)
    }
    Box(
        modifier = backgroundModifier.padding(all = 4.dp),
        contentAlignment = Alignment.Companion.Center,
    ) {
        when {
            iconUrl != null -> {
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(context = LocalContext.current)
                        .data(data = iconUrl)
                        .crossfade(enable = true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.Companion.size(size = 24.dp),
                )
            }

            else -> Image(
                painter = painterResource(id = Drawables.ic_image_24),
                contentDescription = null,
                modifier = Modifier.Companion.size(size = 24.dp),
                colorFilter = ColorFilter.tint(color = colors.contentQuaternary),
            )
        }
        // A badge appears only when hasWarning is true; otherwise isPending and isProcessing have
        // no visible effect. Processing takes priority over pending. With both true, the clock
        // icon and the warning tint are used. With neither true, a wallet icon in the accent
        // colour is shown.
        if (hasWarning) {
            val icon = when {
                isProcessing -> Drawables.ic_clock_circle_solid_12
                isPending -> Drawables.ic_warning_solid_12
                else -> Drawables.ic_wallet_16
            }
            val iconTint = when {
                isProcessing -> colors.contentWarning
                isPending -> colors.contentNegative
                else -> colors.contentAccent
            }

            // Same badge geometry as FinanceAction: 24dp at the bottom-end, offset 6dp past the
            // corner, on a surfaceLayer1 circle.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.Companion
                    .size(size = 24.dp)
                    .align(alignment = Alignment.Companion.BottomEnd)
                    .offset(x = 6.dp, y = 6.dp)
                    .surface(
                        color = colors.surfaceLayer1,
                        shape = CircleShape,
                    )
                    .padding(all = 4.dp),
                tint = iconTint,
            )
        }
    }
}

/**
 * Placeholder while a carousel loads: five fixed 148 by 120dp shimmer boxes. They match the card
 * width and the carousel height, and a 16dp space comes before each box and after each box.
 */
@Composable
private fun MethodsStateLoading(
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier.fillMaxWidth()) {
        // This leading 16dp matches the LazyRow's horizontal content padding, so the placeholders
        // line up with the real cards.
        HSpacer(16.dp)
        repeat(times = 5) {
            Box(
                modifier = Modifier.Companion
                    .size(width = 148.dp, height = 120.dp)
                    .shimmer(true),
            )
            HSpacer(16.dp)
        }
    }
}

/**
 * Draws the "actions" block. A demo-deposit entry may come first, followed by one FinanceAction
 * for each RootAction, in list order, with 16dp below each.
 */
@Composable
internal fun OtherActions(
    actions: List<RootAction>,
    hasUnverifiedWallets: Boolean,
    accountKind: Account.Kind?,
    intents: ViewIntents,
    modifier: Modifier = Modifier,
) = with(receiver = AppTheme) {
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        Text(
            modifier = Modifier.Companion.fillMaxWidth(),
            text = stringResource(id = Strings.finance_actions_title),
            color = colors.contentPrimary,
            style = typography.subhead1,
        )
        VSpacer(12.dp)
        // A null accountKind passes this check; only a Contest account hides the demo-deposit
        // entry.
        if (accountKind != Account.Kind.Contest) {
            val userMode = LocalUserMode.current
            // The entry shows for any non-registered mode, and for registered users who are not in
            // real trading mode. The smart cast after the !is check allows isInRealTradingMode to
            // be read. For example, Registered with isInRealTradingMode true hides it.
            if (userMode !is UserMode.Registered || !userMode.isInRealTradingMode) {
                FinanceAction(
                    title = stringResource(id = Strings.replenish),
                    subtitle = stringResource(id = Strings.replenish_demoAccount),
                    draw = Drawables.ic_arrow_down_circle_bulk_24,
                    hasWarning = false,
                    onClick = intents.selectDemoDeposit,
                )
            }
        }
        VSpacer(16.dp)
        // The order and count of actions come entirely from the caller's list. Each click passes
        // its own action to handleAction.
        actions.forEach { action ->
            FinanceAction(
                title = stringResource(id = action.titleResId()),
                subtitle = stringResource(id = action.subtitleResId()),
                draw = action.iconResId(),
                hasWarning = action.showWarning(hasUnverifiedWallets = hasUnverifiedWallets),
                onClick = { intents.handleAction(action) },
            )
            VSpacer(16.dp)
        }
    }
}

/**
 * The trailing "show all" tile. It copies Method's 148dp card, padding and icon tile, so it lines
 * up with the method cards. In the carousels it is also stretched to the row height by the
 * caller's modifier.
 */
@Composable
private fun SeeAllMethods(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = with(receiver = AppTheme) {
    Column(
        modifier = modifier
            .width(width = 148.dp)
            .surface(
                color = colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Box(
            modifier = Modifier.Companion
                .size(size = 40.dp)
                .background(
                    color = colors.surfaceLayer2,
                    shape = RoundedCornerShape(12.dp),
                )
                .padding(all = 4.dp),
            contentAlignment = Alignment.Companion.Center,
        ) {
            Icon(
                painter = painterResource(id = Drawables.ic_more_bulk_24),
                contentDescription = null,
                modifier = Modifier.Companion.size(size = 24.dp),
                tint = colors.contentAccent,
            )
        }
        VSpacer(12.dp)
        WSpacer()
        Text(
            text = stringResource(id = Strings.showAll),
            modifier = Modifier.Companion.fillMaxWidth(),
            color = colors.contentPrimary,
            style = typography.body1,
            overflow = TextOverflow.Companion.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Shows the amount available for withdrawal. When the hold amount is zero, it shows a centred card
 * that cannot be clicked. Otherwise a row shows the available amount at the start and the hold
 * amount at the end.
 */
@Composable
public fun WithdrawalAmount(
    amount: WithdrawalAmount,
    intents: ViewIntents,
    modifier: Modifier = Modifier,
) = with(receiver = AppTheme) {
    val formatted = amount.availableAmount.formatMoneyToParts()
    // Keyed on the formatted parts only. When formatMoneyToParts reports a currency range and the
    // currency has a symbol, replaceRange puts the symbol over that inclusive range. For example,
    // "120.00 ABC" with indices 7..9 and the symbol "$" becomes "120.00 $". Otherwise the
    // formatted text is used as it is.
    val formattedAmount = remember(formatted) {
        // Put the currency symbol in place of the currency part of the formatted value
        when {
            formatted.currencyIndices != null &&
                amount.availableAmount.currency.symbol != null -> {
                formatted.value.replaceRange(
                    formatted.currencyIndices!!,
                    amount.availableAmount.currency.symbol!!,
                )
            }

            else -> formatted.value
        }
    }
    when {
        // A zero hold means no hold column and no informer, so the simpler centred layout is used.
        amount.holdAmount.amount.isZero() -> {
            Box(
                modifier = modifier
                    .surface(
                        color = colors.surfaceLayer1,
                        shape = RoundedCornerShape(16.dp),
                    )
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                contentAlignment = Alignment.Companion.Center,
            ) {
                Column(horizontalAlignment = Alignment.Companion.CenterHorizontally) {
                    Text(
                        text = formattedAmount,
                        color = colors.contentPrimary,
                        style = typography.headline5,
                    )
                    VSpacer(4.dp)
                    Text(
                        text = stringResource(id = Strings.affiliate_primaryAccountCard_withdrawalAvailable),
                        color = colors.contentSecondary,
                        style = typography.caption1,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }

        else -> {
            // onClick is null unless hasHoldInformer is set. The card opens showHoldInformer only
            // when the help icon below is also shown.
            Row(
                modifier = modifier
                    .surface(
                        color = colors.surfaceLayer1,
                        shape = RoundedCornerShape(16.dp),
                        onClick = intents.showHoldInformer
                            .takeIf { amount.holdAmount.hasHoldInformer },
                    )
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Companion.Bottom,
            ) {
                Column(
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Companion.Start,
                ) {
                    Text(
                        text = formattedAmount,
                        color = colors.contentPrimary,
                        style = typography.headline5,
                    )
                    VSpacer(4.dp)
                    Text(
                        text = stringResource(id = Strings.affiliate_primaryAccountCard_withdrawalAvailable),
                        color = colors.contentSecondary,
                        style = typography.caption1,
                        textAlign = TextAlign.Center,
                    )
                }
                Row(verticalAlignment = Alignment.Companion.CenterVertically) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Companion.End,
                    ) {
                        // Formatted on every recomposition. The currency range is always replaced
                        // with Currency.USD.symbol, whatever the hold amount's own currency is.
                        val holdFormatted = amount.holdAmount.amount.formatMoneyToParts()
                        val holdFormattedAmount = if (holdFormatted.currencyIndices != null) {
                            holdFormatted.value.replaceRange(
                                holdFormatted.currencyIndices!!,
                                Currency.USD.symbol,
                            )
                        } else {
                            holdFormatted.value
                        }
                        Text(
                            text = holdFormattedAmount,
                            color = colors.contentPrimary,
                            style = typography.body1,
                        )
                        VSpacer(4.dp)
                        Text(
                            text = stringResource(id = Strings.affiliate_primaryAccountCard_hold),
                            color = colors.contentSecondary,
                            style = typography.caption1,
                            textAlign = TextAlign.Center,
                        )
                    }
                    // The help icon appears under the same condition that makes the row clickable,
                    // so the hint and the click stay in step.
                    if (amount.holdAmount.hasHoldInformer) {
                        HSpacer(12.dp)
                        Icon(
                            painter = painterResource(id = Drawables.ic_help_24),
                            contentDescription = null,
                            tint = colors.contentTertiary,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Maps each action to its icon. Like the two string maps below it, this when has no else branch,
 * so adding a RootAction value needs a branch in all three.
 */
private fun RootAction.iconResId() = when (this) {
    RootAction.InternalTransfer -> Drawables.ic_arrow_transfer_bulk_24
    RootAction.AffiliateTransfer -> Drawables.ic_users_bulk_24
    RootAction.MyWallets -> Drawables.ic_wallet_bulk_24
    RootAction.TransactionsHistory -> Drawables.ic_history_bulk_24
}

/**
 * Only MyWallets can show a warning, and only when there are unverified wallets. For every other
 * action hasUnverifiedWallets is ignored.
 */
private fun RootAction.showWarning(
    hasUnverifiedWallets: Boolean,
) = this == RootAction.MyWallets && hasUnverifiedWallets

/**
 * Maps each action to the string resource of its subtitle.
 */
private fun RootAction.subtitleResId() = when (this) {
    RootAction.InternalTransfer -> Strings.internalTransfer_subtitle
    RootAction.AffiliateTransfer -> Strings.partnerTransfer_subtitle
    RootAction.MyWallets -> Strings.finance_actions_wallets_subtitle
    RootAction.TransactionsHistory -> Strings.finance_actions_transactionHistory_subtitle
}

/**
 * Maps each action to the string resource of its title.
 */
private fun RootAction.titleResId() = when (this) {
    RootAction.InternalTransfer -> Strings.internalTransfer
    RootAction.AffiliateTransfer -> Strings.partnerTransfer
    RootAction.MyWallets -> Strings.myWallets
    RootAction.TransactionsHistory -> Strings.transactionHistory
}
