/*
 * Renders trader screens and account rows with Jetpack Compose. TraderListSection turns a
 * TradingRoute into the starting back stack of a NestedNavigator. It loads a store module into the
 * store container and registers the navigator for as long as it stays in composition. It then
 * shows the navigator's content with that navigator set as LocalNavigator. AccountNotice picks the
 * background and light flag for a copy-trading notice from the service manager and the account,
 * AccountItemRow shows one account with its balance, and StatusIconRow draws that row's avatar
 * with a wallet-status badge.
 */
package app.ui2

import account.Account
import account.TradingAccountState
import account.WalletState
import account.WalletStatus
import accountscreen.AccountDestination
import accounttext.accountBalanceText
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import avatar.AvatarSize
import background.GradientBackground
import background.SolidBackground
import com.litefinance.cabinet.R
import ralvovo.AccountFlag
import ralvovo.AccountType
import holder.NavigatorHolder
import integration.LocalTradingIntegration
import navigation.NavigationEntry
import navigator.EmptyNavigator
import navigator.LocalNavigator
import navigator.LocalNavigatorRegistry
import navigator.NavigatorContent
import navigator.NestedNavigator
import navigator.navigatorKey
import notice.CopyTradingNoticeCard
import resources.rememberIconPainter
import route.AccountRoute
import route.EmptyRoute
import route.SourceRoute
import app.flow5.TradingRoute
import route.routeStateSelector
import service.ServiceManagerDemo
import service.ServiceManagerLive
import service.localServiceManager
import store.LocalStoreContainer
import store.ScreenStore
import store.StoreDefinition
import store.StoreModule
import systembars.StatusBarStyle
import tabs.TraderTab
import theme.LocalAppColors
import theme.LocalAppTypography
import traderlist.TraderTabDestination
import uikit.AmountText
import uikit.HorizontalSpacer
import uikit.VerticalSpacer

@Composable
fun TraderListSection(
    screenStore: ScreenStore,
    tradingRoute: TradingRoute
) {
    StatusBarStyle(false)

    // The kind of route decides the starting back stack: SourceRoute gives one account entry,
    // EmptyRoute gives none, and AccountRoute gives the account entry with the trader-list tab
    // above it. Because this when is used as an expression, it must cover every TradingRoute case,
    // so a new route type has to be added here.
    val items = when (tradingRoute) {
        is SourceRoute -> listOf(NavigationEntry(AccountDestination(tradingRoute.sourceId)))
        is EmptyRoute -> emptyList()
        is AccountRoute -> listOf(
            NavigationEntry(AccountDestination(tradingRoute.accountId)),
            NavigationEntry(TraderTabDestination(TraderTab.TraderList))
        )
    }

    // The lambda is remembered so the same instance lives across recompositions, and the callback
    // given to NestedNavigator closes this screenStore through it.
    val closeHandler = remember<suspend (ScreenStore) -> Unit> { { store -> store.close() } }

    val navigator = LocalNavigator.current
    val storeContainer = LocalStoreContainer.current
    val navigatorRegistry = LocalNavigatorRegistry.current
    // Derived from the screen store's key, it scopes the NavigatorHolder definition to this
    // screen.
    val key = navigatorKey(screenStore.key())

    // The parent navigator is only exposed to child stores when there is a real one
    val storeModule = remember {
        // The block is remembered without keys, so it captures the navigator from the first
        // composition only; a later change of LocalNavigator does not rebuild the module.
        StoreModule().apply {
            if (navigator !is EmptyNavigator) {
                definitions.add(
                    StoreDefinition(NavigatorHolder::class, { NavigatorHolder(navigator) }, key)
                )
            }
        }
    }

    val stateSelector = remember { routeStateSelector }
    // The selected route state goes into NestedNavigator when that navigator is created.
    val routeState = screenStore.collectState(stateSelector)

    // The module is loaded on entry and unloaded on dispose. A new container or module first
    // unloads the old pair, then loads the new one.
    DisposableEffect(storeModule, storeContainer) {
        storeContainer.load(storeModule)
        onDispose { storeContainer.unload(storeModule) }
    }

    // It is rebuilt only when items is not equal to the previous list. routeState and navigator
    // are not keys, so the values from creation time stay in use.
    val nestedNavigator = remember(items) {
        NestedNavigator(navigator, items, routeState) { closeHandler(screenStore) }
    }

    // It is registered under screenStore. When the navigator changes, the old effect unregisters
    // before the new one registers, so the store never holds two entries.
    DisposableEffect(navigatorRegistry, nestedNavigator) {
        navigatorRegistry.register(screenStore, nestedNavigator)
        onDispose { navigatorRegistry.unregister(screenStore) }
    }

    val stateHolder = rememberNavigationStateHolder()
    // Children that read LocalNavigator get the nested navigator, not the parent.
    CompositionLocalProvider(LocalNavigator provides nestedNavigator) {
        NavigatorContent(stateHolder, nestedNavigator)
    }
}

@Composable
fun AccountNotice() {
    // The value is null until the flow emits. In the live case a null account falls to the solid
    // background and the theme's isLight.
    val ralvoVoCopyAccount by LocalTradingIntegration.current.ralvoVoCopyAccount.collectAsState(null)
    val serviceManager = localServiceManager.current
    val isLight = LocalAppColors.current.isLight
    val gradientPrimaryStart = LocalAppColors.current.gradientPrimaryStart
    val gradientPrimaryEnd = LocalAppColors.current.gradientPrimaryEnd
    val gradientSecondaryStart = LocalAppColors.current.gradientSecondaryStart
    val gradientSecondaryEnd = LocalAppColors.current.gradientSecondaryEnd

    val background = remember(
        gradientPrimaryStart,
        gradientPrimaryEnd,
        gradientSecondaryStart,
        gradientSecondaryEnd,
        serviceManager,
        ralvoVoCopyAccount
    ) {
        when (serviceManager) {
            is ServiceManagerDemo -> GradientBackground(gradientPrimaryStart, gradientPrimaryEnd)

            is ServiceManagerLive -> {
                if (ralvoVoCopyAccount?.type == AccountType.Demo) {
                    GradientBackground(gradientPrimaryStart, gradientPrimaryEnd)
                } else if (ralvoVoCopyAccount?.flag == AccountFlag.Copyright) {
                    GradientBackground(gradientSecondaryStart, gradientSecondaryEnd)
                } else {
                    SolidBackground(v2.r_2.f)
                }
            }
        }
    }

    // It mirrors the background branches: each gradient case gives false, and only the solid
    // background follows the theme's isLight. The two whens must change together.
    val showAsLight = remember(isLight, serviceManager, ralvoVoCopyAccount) {
        when (serviceManager) {
            is ServiceManagerDemo -> false

            is ServiceManagerLive -> {
                if (ralvoVoCopyAccount?.type == AccountType.Demo) {
                    false
                } else if (ralvoVoCopyAccount?.flag == AccountFlag.Copyright) {
                    false
                } else {
                    isLight
                }
            }
        }
    }

    CopyTradingNoticeCard(background, showAsLight)
}

/**
 * The default colors are read from LocalAppColors at the call site. AccountItemRow relies on the
 * Small size and the enabled badge.
 */
@Composable
fun StatusIconRow(
    account: Account,
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalAppColors.current.backgroundSecondary,
    badgeColor: Color = LocalAppColors.current.backgroundPrimary,
    mode: AvatarSize = AvatarSize.Small,
    enabled: Boolean = true,
) {
    val badgeSize = mode.badgeSize
    // The size is set before the padding and background, so the rounded background sits inside a
    // 4dp transparent margin. The Int argument of RoundedCornerShape is a percentage, so each
    // corner rounds 12% of the size.
    Box(
        modifier = modifier
            .size(mode.boxSize)
            .padding(4.dp)
            .background(backgroundColor, RoundedCornerShape(12)),
        contentAlignment = Alignment.Center
    ) {
        val imageModifier = Modifier.size(mode.imageSize)
        val imageRequest = d9.h_2(LocalContext.current)
        val state = account.state
        imageRequest.c = account.imageUrl
        imageRequest.b()
        t8.k_2.h(imageRequest.a(), imageModifier)

        // Status badge in the bottom end corner of the avatar
        if (enabled) {
            // The offset pushes the badge a quarter of its size past the bottom-end corner, for
            // example 4dp for a 16dp badge. The 1dp padding after the background insets the icon,
            // leaving a ring of badgeColor.
            val badgeModifier = Modifier
                .size(badgeSize)
                .align(Alignment.BottomEnd)
                .offset(badgeSize / 4, badgeSize / 4)
                .clippedBackground(badgeColor, CircleShape)
                .padding(1.dp)
            // Any state that is not a WalletState gives a null status and gets the same wallet
            // icon as Active.
            val painter = rememberIconPainter(
                when ((state as? WalletState)?.status) {
                    WalletStatus.Pending -> R.drawable.ic_clock_circle_solid_12
                    WalletStatus.Failed, WalletStatus.Blocked -> R.drawable.ic_warning_solid_12
                    WalletStatus.Active, null -> R.drawable.ic_wallet_16
                },
                0
            )
            // It uses the same status mapping as the painter above; both must list the same cases.
            val tint = when ((state as? WalletState)?.status) {
                WalletStatus.Pending -> LocalAppColors.current.statusPending
                WalletStatus.Failed, WalletStatus.Blocked -> LocalAppColors.current.statusError
                WalletStatus.Active, null -> LocalAppColors.current.statusDefault
            }
            Icon(painter, null, badgeModifier, tint)
        }
    }
}

/**
 * The weighted column takes the width that remains between the avatar and the chevron, so the
 * chevron stays at the end.
 */
@Composable
fun AccountItemRow(account: Account, modifier: Modifier) {
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StatusIconRow(
            account = account
        )

        HorizontalSpacer(12.dp, null)

        Column(Modifier.weight(1f)) {
            Text(
                text = account.name,
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.bodyMedium
            )

            VerticalSpacer(4.dp, null)

            AmountText(
                accountBalanceText(account),
                Modifier.fillMaxWidth(),
                LocalAppTypography.current.bodySmall,
                LocalAppColors.current.textSecondary,
                maxLines = if ((account.state as? TradingAccountState)?.type == "crypto") 5 else 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        HorizontalSpacer(12.dp, null)

        Icon(
            rememberIconPainter(R.drawable.ic_chevron_forward_24, 0),
            null,
            tint = LocalAppColors.current.iconSecondary
        )
    }
}
