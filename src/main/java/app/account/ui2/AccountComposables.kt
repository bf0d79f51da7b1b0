/*
 * Draws the account dashboard: a header with menu, account label and notifications buttons, a
 * scrolling list of dashboard items, balance and funds pickers, and notice banners laid over the
 * top. AccountContent reads the AccountViewModel from defaultLocal, collects its flows into state
 * and passes the values down to AccountDetails and dashboardItems. NotificationsSection reads the
 * same view model. The list's LazyListState is shared: it collapses the header, shows the header
 * divider and, in tutorial mode, reports scrolling through ToggleRow. FundsSelector opens
 * FundsMenu, a bottom sheet with one LabeledValue row per AssetBucket, and reports the chosen
 * bucket through FundsTypeSelector.
 */
package app.account.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.booleanPreferencesKey
import badge.AccountBadge
import com.garmetor.uikit.compose.placeholder
import com.litefinance.cabinet.R
import designkit.AppLazyColumn
import designkit.appColors
import designkit.appTypography
import flowutils.mapEach
import funds.FundsTypeSelector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import links.LocalLinkOpener
import app.account5.Account2
import model.AccountFeature
import model.AccountMode
import model.AccountType
import app.account5.TradingMode
import currency2.Money
import moneyformat.formattedAmount
import moneyformat.formattedChange
import navigation.LocalNavigator
import numberformat.formatPercent
import refresh.RefreshStatus
import result.TaskResult
import theme.LocalAppColors
import theme.LocalAppTypography
import tutorial.LocalTutorialController
import tutorial.tutorialHighlight
import uicomponents.AppBottomSheet
import uicomponents.AppRadioButton
import uicomponents.HorizontalSpace
import uicomponents.VerticalSpace
import uicomponents.pullRefresh
import uicomponents.rememberPullRefreshState
import uiutils.asString
import uiutils.bottomBorder
import uiutils.joinWith
import uiutils.signedColor
import uiutils.surfaceBackground
import app.account4.AccountViewModel
import account.model.AssetBucket
import account.model.Balance

/**
 * Has no usable default, so reading it outside a provider throws IllegalStateException from
 * error(). Because it is a static local, replacing the provided view model recomposes everything
 * beneath the provider, not only the readers.
 */
internal val defaultLocal = staticCompositionLocalOf<AccountViewModel> {
    error("No AccountViewModel provided")
}

@Composable
internal fun BoxScope.NotificationsSection(
    isTrader: Boolean
) {
    // Notifications are shown only once the tutorial has been completed
    val tutorialState by LocalTutorialController.current.state.collectAsState()
    if (!tutorialState.isCompleted) {
        return
    }
    // The flow chain is remembered per view model and isTrader. Building it anew on every
    // recomposition would hand collectAsState a new flow each time and restart collection.
    val viewModel = defaultLocal.current
    val notificationTypes = remember(viewModel, isTrader) {
        val preferences = viewModel.settingsRepository.preferences
        // combine emits only after all four sources have emitted, and then again on any change. A
        // preference key that is not stored counts as not hidden. For example, a non-trader on a
        // Demo account with neither flag set and ralvoVoState null gets {Demo}. A trader in the
        // same case gets {Demo, Copy}.
        val notifications = combine(
            viewModel.selectedAccount,
            preferences.data.map { it[booleanPreferencesKey("demoNotificationHidden")] ?: false },
            preferences.data.map { it[booleanPreferencesKey("copyingNotificationHidden")] ?: false },
            viewModel.ralvoVoState.mapEach { it != null }
        ) { account, isDemoHidden, isCopyHidden, isCopying ->
            buildSet {
                // A null account never matches Demo, so no demo notice shows before an account is
                // selected.
                if (!isDemoHidden && account?.type == AccountType.Demo) {
                    add(TradingMode.Demo)
                }
                // Traders always qualify for the copy notice; other users qualify only while
                // ralvoVoState is non-null.
                if (!isCopyHidden && (isTrader || isCopying)) {
                    add(TradingMode.Copy)
                }
            }
        }
        if (!isTrader) {
            // Without distinctUntilChanged, equal sets from repeated preference or account
            // emissions would emit again.
            notifications.distinctUntilChanged()
        } else {
            // For traders, each trader-state emission is forwarded to onTraderStateChanged as a
            // side effect. This happens only while the flow is collected, that is, while this
            // section is composed and the tutorial is completed. The pair is then reduced back to
            // the notice set.
            combine(viewModel.traderRepository.state, notifications, ::Pair)
                .onEach { (traderState, _) -> viewModel.onTraderStateChanged(traderState) }
                .map { it.second }
                .distinctUntilChanged()
        }
    }
    // Starts empty, so neither notice shows until the combined flow first emits.
    val visibleTypes by notificationTypes.collectAsState(emptySet())
    val linkOpener = LocalLinkOpener.current
    // Both notices use the same alignment and padding, so when the set holds both types they
    // occupy the same spot. The Copy notice is composed later and draws over the Demo notice.
    AnimatedVisibility(
        visible = visibleTypes.contains(TradingMode.Demo),
        modifier = Modifier.align(Alignment.TopCenter).padding(16.dp),
        enter = slideInVertically() + fadeIn(),
        exit = slideOutVertically() + fadeOut()
    ) {
        DemoNotice(linkOpener, isTrader, viewModel)
    }
    AnimatedVisibility(
        visible = visibleTypes.contains(TradingMode.Copy),
        modifier = Modifier.align(Alignment.TopCenter).padding(16.dp),
        enter = slideInVertically() + fadeIn(),
        exit = slideOutVertically() + fadeOut()
    ) {
        CopyNotice(linkOpener, isTrader, viewModel)
    }
}

/**
 * Label for the selected account: an optional badge, the animated name and a chevron. Tapping it
 * is disabled while there is no account.
 */
@Composable
internal fun AccountLabel(
    account: Account2?,
    isSelected: Boolean,
    isPlaceholder: Boolean,
    onSelect: () -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .placeholder(isPlaceholder)
            .clickable(
                enabled = account != null,
                onClick = onSelect
            ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (account?.type == AccountType.Demo) {
            AccountBadge("Demo", LocalAppColors.current.demoBadge, LocalAppColors.current.onBadge)
        } else if (account?.mode == AccountMode.Copyright) {
            AccountBadge("Copy", LocalAppColors.current.copyBadge, LocalAppColors.current.onBadge)
        }
        val labelStyle = when {
            isSelected -> LocalAppTypography.current.subtitleBold
            else -> LocalAppTypography.current.subtitle
        }
        // The style is animated through its font size
        val animatedStyle by animateValueAsState(
            targetValue = labelStyle,
            typeConverter = TwoWayConverter(
                convertToVector = { style: TextStyle -> AnimationVector1D(style.fontSize.value) },
                convertFromVector = { vector: AnimationVector1D -> labelStyle.copy(fontSize = vector.value.sp) }
            ),
            label = "account label text style animation"
        )
        val labelColor = when {
            isSelected -> LocalAppColors.current.textPrimary
            else -> LocalAppColors.current.textSecondary
        }
        val animatedColor by animateColorAsState(
            targetValue = labelColor,
            label = "account label color animation"
        )
        // With no account name, a placeholder label gets fixed text for the placeholder modifier
        // to cover. Otherwise the text is empty.
        val text = account?.name?.asString() ?: when {
            isPlaceholder -> "account placeholder"
            else -> ""
        }
        Text(
            text = text,
            color = animatedColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = animatedStyle
        )
        // The chevron appears only for a loaded, real account.
        if (!isPlaceholder && account != null) {
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_down_16),
                contentDescription = "chevron down icon",
                modifier = Modifier.size(16.dp),
                tint = LocalAppColors.current.textTertiary
            )
        }
    }
}

@Composable
internal fun AccountContent(
    modifier: Modifier,
    listState: LazyListState = rememberLazyListState(),
    showTraderCheck: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    showTutorial: Boolean = false,
    isTrader: Boolean = false,
    showAccountActions: Boolean = true,
    isRefreshing: Boolean = false,
    onRefresh: (() -> Unit)? = null,
    label: @Composable () -> Unit
) {
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        val viewModel = defaultLocal.current
        val account by viewModel.selectedAccount.collectAsState(null)
        // These starting values apply until the flows emit: refresh counts as Running and the last
        // result as a success.
        val refreshStatus by viewModel.refreshController.worker.status.collectAsState(RefreshStatus.Running)
        val refreshResult by viewModel.refreshController.worker.results(true).collectAsState(TaskResult.Success(Unit))
        val isBalanceVisible by viewModel.isBalanceVisible.collectAsState(true)
        val isLoading by viewModel.isLoading.collectAsState(true)
        val showHiddenAccounts by viewModel.showHiddenAccounts.collectAsState(false)
        val isCompactMode by viewModel.isCompactMode.collectAsState(false)
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            val balance by viewModel.balance.collectAsState(null)
            val fundsType by viewModel.fundsType.collectAsState(AssetBucket.Total)
            // Fully opaque when the list can scroll back, so the divider shows only after leaving
            // the top. Reading canScrollBackward here recomposes when it flips.
            val dividerAlpha = remember(listState.canScrollBackward) {
                if (listState.canScrollBackward) 1f else 0f
            }
            // The header switches to its compact form once the list is scrolled
            val isCollapsed by remember {
                // derivedStateOf makes readers recompose only when the boolean flips, not on every
                // index change. Index 0 gives false, even when that item is partly scrolled off,
                // and index 3 gives true.
                derivedStateOf { listState.firstVisibleItemIndex > 0 }
            }
            val headerModifier = Modifier
                .fillMaxWidth()
                .bottomBorder(0.5.dp, LocalAppColors.current.divider, dividerAlpha)
            // The label is a placeholder only while no account is known. Once one arrives,
            // isLoading no longer matters. Balance shows as loading while it is null.
            AccountDetails(
                account = account,
                isLoading = account == null && isLoading,
                balance = balance,
                activeFund = fundsType,
                isCollapsed = isCollapsed,
                isBalanceLoading = balance == null,
                showTutorial = showTutorial,
                modifier = headerModifier
            )
            val linkOpener = LocalLinkOpener.current
            val actions = LocalAccountScreenActions.current
            val traderCheckHidden by viewModel.traderCheckHidden.collectAsState(false)
            val traderCheckLoading by viewModel.traderCheckLoading.collectAsState(true)
            val profileLoading by viewModel.profileLoading.collectAsState(true)
            // Every condition must hold. A null account contributes an empty feature set, so the
            // check stays hidden until an account with TraderCheck is present.
            val isTraderCheckVisible = remember(
                showTraderCheck,
                traderCheckHidden,
                traderCheckLoading,
                profileLoading,
                account?.features
            ) {
                showTraderCheck && !traderCheckHidden && !traderCheckLoading && !profileLoading &&
                    (account?.features ?: emptySet()).contains(AccountFeature.TraderCheck)
            }
            // The item list is recomputed only when the account or the hidden-accounts flag
            // changes. A null account yields an empty list.
            val accountItems = remember(account, showHiddenAccounts) {
                (account?.items(showHiddenAccounts) ?: emptyList()).toList()
            }
            // ToggleRow draws nothing. It only reports list scrolling to the tutorial.
            if (showTutorial) {
                ToggleRow(listState.isScrollInProgress)
            }
            // The refresh state is created and passed to dashboardItems even when onRefresh is
            // null. The pull gesture is attached only when a callback exists.
            val pullRefreshState = rememberPullRefreshState()
            AppLazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .then(
                        if (onRefresh != null) {
                            Modifier.pullRefresh(isRefreshing, pullRefreshState, onRefresh)
                        } else {
                            Modifier
                        }
                    ),
                state = listState,
                verticalArrangement = verticalArrangement
            ) {
                dashboardItems(
                    viewModel = viewModel,
                    account = account,
                    balance = balance,
                    fundsType = fundsType,
                    accountItems = accountItems,
                    showTraderCheck = isTraderCheckVisible,
                    showAccountActions = showAccountActions,
                    showTutorial = showTutorial,
                    isRefreshing = isRefreshing,
                    onRefresh = onRefresh,
                    pullRefreshState = pullRefreshState,
                    listState = listState,
                    refreshStatus = refreshStatus,
                    refreshResult = refreshResult,
                    isBalanceVisible = isBalanceVisible,
                    showHiddenAccounts = showHiddenAccounts,
                    isCompactMode = isCompactMode,
                    actions = actions,
                    linkOpener = linkOpener,
                    label = label
                )
            }
        }
        // Composed after the Column inside the Box, so the notices draw over the header and list.
        // It needs the BoxScope to align them.
        NotificationsSection(isTrader = isTrader)
    }
}

@Composable
internal fun AccountDetails(
    account: Account2?,
    isLoading: Boolean,
    balance: Balance?,
    activeFund: AssetBucket,
    isCollapsed: Boolean,
    isBalanceLoading: Boolean,
    showTutorial: Boolean,
    modifier: Modifier
) {
    // Header row: menu button, a weighted centre column with the label and compact balance, then
    // the notifications button. The weight keeps both buttons at 44dp.
    Row(
        modifier = modifier.padding(horizontal = 6.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val actions = LocalAccountScreenActions.current
        val navigator = LocalNavigator.current
        // In tutorial mode the menu button and the label are each marked with tutorialHighlight
        // using different arguments. Otherwise they use a plain Modifier.
        val menuModifier = when {
            showTutorial -> tutorialHighlight(1)
            else -> Modifier
        }
        IconButton(
            onClick = { navigator.openMenu() },
            modifier = menuModifier.size(44.dp)
        ) {
            Icon(
                imageVector = Icons.Default.Menu,
                contentDescription = null
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val labelModifier = when {
                showTutorial -> tutorialHighlight(2)
                else -> Modifier
            }
            // The label shows as selected (bold, primary colour) exactly when the header is
            // collapsed.
            AccountLabel(
                account = account,
                isSelected = isCollapsed,
                isPlaceholder = isLoading,
                onSelect = { actions.onAccountClick() },
                modifier = labelModifier
            )
            // The compact balance line appears only in the collapsed header. It is covered by a
            // placeholder while the balance is null, and renders nothing inside until a balance
            // exists.
            AnimatedVisibility(
                visible = isCollapsed,
                modifier = Modifier.placeholder(isBalanceLoading),
                enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
                exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top)
            ) {
                if (balance != null) {
                    // Shows whichever amount matches the active fund bucket, the same choice
                    // BalanceSummary makes.
                    val amount = when (activeFund) {
                        AssetBucket.Total -> balance.total
                        AssetBucket.Invested -> balance.invested
                        AssetBucket.Available -> balance.available
                    }
                    Text(
                        text = formattedAmount(amount),
                        style = LocalAppTypography.current.caption,
                        color = LocalAppColors.current.textSecondary
                    )
                }
            }
        }
        IconButton(
            onClick = { actions.onNotificationsClick() },
            modifier = Modifier.size(44.dp)
        ) {
            Icon(
                imageVector = Icons.Default.Notifications,
                contentDescription = null
            )
        }
    }
}

@Composable
internal fun BalanceSummary(
    balance: Balance,
    activeFund: AssetBucket
) {
    // Emits two Rows with a space between them straight into the caller's layout, with no
    // container of its own. They stack only when the caller is a column-like layout.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        val amount = when (activeFund) {
            AssetBucket.Total -> formattedAmount(balance.total)
            AssetBucket.Invested -> formattedAmount(balance.invested)
            AssetBucket.Available -> formattedAmount(balance.available)
        }
        Text(
            text = amount,
            style = appTypography().headline,
            color = appColors().textSecondary
        )
        // The "out of total" hint appears only for Invested and Available. For Total it would
        // repeat the headline amount.
        if (activeFund == AssetBucket.Invested || activeFund == AssetBucket.Available) {
            Text(
                text = stringResource(R.string.outOfValue, formattedAmount(balance.total)),
                modifier = Modifier.padding(bottom = 2.dp),
                style = appTypography().body,
                color = appColors().textTertiary
            )
        }
    }
    VerticalSpace(4.dp)
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The PnL change is formatted as Money in the total's currency, then joined with the
        // percentage using a bullet separator. Its colour follows the sign of pnl.
        val pnlText = joinWith(
            " \u2219 ",
            formattedChange(Money(balance.pnl, balance.total.currency)),
            formatPercent(balance.pnlPercent)
        )
        Text(
            text = pnlText,
            style = appTypography().caption,
            color = signedColor { balance.pnl }
        )
        Text(
            text = stringResource(R.string.balance_header_pnl_text),
            modifier = Modifier
                .surfaceBackground(appColors().surfaceVariant, RoundedCornerShape(12.dp))
                .padding(horizontal = 12.dp, vertical = 4.dp),
            style = appTypography().subtitleBold,
            color = appColors().textPrimary
        )
    }
}

@Composable
internal fun FundsSelector(
    balance: Balance,
    activeFund: AssetBucket,
    onSelect: FundsTypeSelector
) {
    // The menu flag lives in plain remember, so an open menu is not restored after the activity is
    // recreated.
    var showMenu by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickable { showMenu = true },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows the label of the active bucket. FundsMenu uses the same string for each bucket.
        val selectedLabel = when (activeFund) {
            AssetBucket.Total -> R.string.totalFunds
            AssetBucket.Invested -> R.string.involvedFunds
            AssetBucket.Available -> R.string.availableFunds
        }
        Text(
            text = stringResource(selectedLabel),
            style = LocalAppTypography.current.caption,
            color = LocalAppColors.current.textTertiary
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_up_and_down_24),
            contentDescription = "chevron up and down icon",
            modifier = Modifier.size(16.dp),
            tint = LocalAppColors.current.textTertiary
        )
    }
    if (showMenu) {
        FundsMenu(
            balance = balance,
            activeFund = activeFund,
            onSelect = {
                if (it != activeFund) {
                    onSelect.select(it)
                }
                showMenu = false
            },
            onDismiss = {
                showMenu = false
            }
        )
    }
}

@Composable
internal fun FundsMenu(
    balance: Balance,
    activeFund: AssetBucket,
    onSelect: (AssetBucket) -> Unit,
    onDismiss: () -> Unit
) {
    AppBottomSheet(
        onDismissRequest = onDismiss
    ) {
        // One row per AssetBucket, in declaration order, with the active bucket's radio selected.
        // The sheet never closes itself, so the caller's onSelect must hide it.
        AssetBucket.entries.forEach { type ->
            val (title, amount) = when (type) {
                AssetBucket.Total -> R.string.totalFunds to balance.total
                AssetBucket.Invested -> R.string.involvedFunds to balance.invested
                AssetBucket.Available -> R.string.availableFunds to balance.available
            }
            LabeledValue(
                label = stringResource(title),
                value = formattedAmount(amount),
                selected = type == activeFund,
                onClick = { onSelect(type) },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
internal fun LabeledValue(
    label: String,
    value: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The row and the radio button share onClick, so tapping either fires the same callback once.
    Row(
        modifier = modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalSpace(4.dp)
        AppRadioButton(
            selected = selected,
            onClick = onClick
        )
        // The weighted label takes the leftover width and ellipsizes, so the value text always
        // keeps its full width.
        Text(
            text = label,
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp),
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = value,
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.textPrimary
        )
        HorizontalSpace(16.dp)
    }
}

@Composable
internal fun ToggleRow(
    isScrolling: Boolean
) {
    // Tells the tutorial once the list has been scrolled
    val hasScrolled = remember { mutableStateOf(false) }
    // Restarts on each change of isScrolling. hasScrolled latches to true at the first scroll and
    // is never reset while this row stays composed.
    LaunchedEffect(isScrolling) {
        if (isScrolling) {
            hasScrolled.value = true
        }
    }
    val tutorial = LocalTutorialController.current
    // Fires onListScrolled once hasScrolled turns true. It fires again only if a different
    // tutorial controller is provided, because the flag cannot go back to false.
    LaunchedEffect(tutorial, hasScrolled.value) {
        if (hasScrolled.value) {
            tutorial.onListScrolled()
        }
    }
}
