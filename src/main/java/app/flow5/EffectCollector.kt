/*
 * Routes each effect the authorized view model emits to either a screen-stack change or background
 * work, with kind fixing which type the incoming value is cast to. Stack changes rewrite
 * viewModel.screenState atomically. They either push with withTopItem or reset to a single entry
 * with withSingleItem, and tab switches first report a section to viewModel.dispatcher. Other
 * effects hand off to a component's coroutine scope through ComponentLauncher,
 * PendingScreenCollector or MenuActionHandler, or publish a state through viewModel.emit.
 */
package app.flow5

import app.account.ui.AccountViewModel
import app.trader3.InstrumentDetailsRequested
import app.dashboard.MarketTabRequested
import app.dashboard.TopTradersRequested
import app.dashboard.TraderAction
import app.trader3.TraderDetailsRequested
import app.dashboard.TradersTabRequested
import app.deeplink.AccountLink
import app.deeplink.Chat
import app.flow8.ChatEvent
import app.deeplink.ChatListLink
import app.deeplink.FinancesLink
import app.deeplink.HomeLink
import app.deeplink.MarketLink
import app.deeplink.NotificationsLink
import app.deeplink.PaymentsLink
import app.deeplink.PortfolioLink
import app.deeplink.ProfileLink
import app.deeplink.TraderLink
import app.di6.ComponentRegistry
import app.dispatch2.ScreenEvent
import app.feedback.FeedbackSnackbar
import app.finances.FinancesRequested
import app.instrument.InstrumentScreen
import app.market.MarketScreen
import app.media.FullscreenImage
import app.menu.MenuActionHandler
import app.modal.ServiceList
import app.more.MoreScreen
import app.profilemenu.OpenQuateVel
import app.profilemenu.ProfileMenuEffect
import resource2.StrRes
import app.flow8.Instruments
import app.scanner.ShortScannerEvent
import app.flow8.TraderId
import app.state.ActionBase
import app.trader.request.QuateVelRequested
import app.tradermenu.TraderMenuAction
import app.traders.TopTradersScreen
import app.screen.content.QuateVelId
import app.traders.TradersListScreen
import app.ui2.screenFor
import app.ui2.withSingleItem
import app.ui2.withTopItem
import app.wallet.OpenWallet
import app.wallet.WalletEffect
import com.garmetor.core.domain.entity.Account
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// One collector per effect stream of the view model; kind selects which stream it handles.
class EffectCollector(
    private val viewModel: AuthorizedViewModel,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    /**
     * Every branch begins with an unchecked cast, so the stream bound to a kind must deliver only
     * that kind's type or a ClassCastException is thrown. Any kind above 11 falls to the last
     * branch and expects a ShortScannerEvent.
     */
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val effect = value as QuateVelRequested
                if (effect is QuateVelRequested) {
                    // The launcher runs in the traders component's own scope with mode 1, so its
                    // work is tied to that component rather than to this collector.
                    val component = viewModel.appComponent.tradersComponent()
                    component.scope().launch(block = ComponentLauncher(viewModel, component, effect, 1))
                }
            }
            1 -> {
                val event = value as WalletEffect
                // OpenWallet goes through the component registry with launcher mode 3. Every other
                // wallet effect instead registers a waiter of kind 0 on the pending finances
                // screen.
                if (event is OpenWallet) {
                    val graph = viewModel.appComponent.componentRegistry() as ComponentRegistry
                    graph.scope().launch(block = ComponentLauncher(viewModel, graph, event, 3))
                } else {
                    val finances = viewModel.appComponent.financesComponent()
                    finances.scope().launch(block = PendingScreenCollector(viewModel, finances, 0))
                }
            }
            2 -> {
                val event = value as ProfileMenuEffect
                val current = viewModel.screenState
                // Both outcomes push onto the existing stack rather than replacing it, so the
                // previous screen stays underneath.
                if (event is OpenQuateVel) {
                    val screen = QuateVelId(event.traderId)
                    current.update {
                        withTopItem(it, TradersState(screen))
                    }
                } else {
                    current.update {
                        withTopItem(it, MoreState(MoreScreen))
                    }
                }
            }
            3 -> {
                val event = value as TraderAction
                val current = viewModel.screenState
                val actions = viewModel.dispatcher
                // Tab requests are matched by equality and reset the stack to one entry, after the
                // dispatcher has been told the section. Detail requests push instead. Top traders
                // reports the Traders section, the same as the traders tab.
                if (event == TradersTabRequested) {
                    actions.visit(ActionBase.Traders)
                    current.update {
                        withSingleItem(it, TradersState(TradersListScreen))
                    }
                } else if (event == MarketTabRequested) {
                    actions.visit(ActionBase.Market)
                    current.update {
                        withSingleItem(it, MarketState(MarketScreen))
                    }
                } else if (event == TopTradersRequested) {
                    actions.visit(ActionBase.Traders)
                    current.update {
                        withSingleItem(it, TradersState(TopTradersScreen))
                    }
                } else if (event is TraderDetailsRequested) {
                    val screen = QuateVelId(event.traderId)
                    current.update {
                        withTopItem(it, TradersState(screen))
                    }
                } else {
                    // Any action not matched above is cast as an instrument request, so a
                    // different TraderAction throws here.
                    val screen = event as InstrumentDetailsRequested
                    current.update { stack ->
                        withTopItem(stack, DashboardState(InstrumentScreen(screen.symbol)))
                    }
                }
            }
            4 -> {
                // Only the type is checked. The arrival alone makes the pending finances screen
                // wait for a result with waiter kind 1.
                value as ScreenEvent
                val finances = viewModel.appComponent.financesComponent()
                finances.scope().launch(block = PendingScreenCollector(viewModel, finances, 1))
            }
            5 -> {
                val event = value as FinancesRequested
                viewModel.emit(LoadingState(event, 0))
            }
            6 -> {
                val event = value as ActionBase
                // The section is recorded before the service list is emitted with the same action,
                // so both reflect one choice.
                viewModel.dispatcher.visit(event)
                viewModel.emit(ServiceList(18, event))
            }
            7 -> {
                val event = value as Account
                // Each account opens an AccountViewModel tied to the view model's menu listener
                // and its logout function.
                viewModel.scopeHolder.launch(
                    AccountViewModel(
                        event,
                        viewModel.menuListener,
                        viewModel::logout
                    )
                )
            }
            8 -> {
                // Handles its own account stream in exactly the same way as kind 7.
                val event = value as Account
                viewModel.scopeHolder.launch(
                    AccountViewModel(
                        event,
                        viewModel.menuListener,
                        viewModel::logout
                    )
                )
            }
            9 -> {
                val event = value as ChatEvent
                // Only a direct chat link switches the bottom bar on. Other links leave its
                // visibility unchanged.
                if (event is Chat) {
                    viewModel.router.setBottomBar(true)
                }
                // This when is used as an argument, so it must cover every ChatEvent subtype, and
                // a new subtype needs a mapping here. For example, ChatListLink reports Chats and
                // ProfileLink reports Dashboard.
                viewModel.dispatcher.visit(
                    when (event) {
                        is HomeLink -> ActionBase.Dashboard
                        is AccountLink -> ActionBase.Dashboard
                        is Chat -> ActionBase.Chats
                        is NotificationsLink -> ActionBase.Dashboard
                        is ChatListLink -> ActionBase.Chats
                        is TraderLink -> ActionBase.Traders
                        is MarketLink -> ActionBase.Market
                        is FinancesLink -> ActionBase.Dashboard
                        is PaymentsLink -> ActionBase.Dashboard
                        is ProfileLink -> ActionBase.Dashboard
                        is PortfolioLink -> ActionBase.Portfolio
                    }
                )
                val current = viewModel.screenState
                // Explicit compare-and-set loop: if another writer changes the stack between
                // reading prev and the swap, the loop rereads and rebuilds. The link's screen
                // therefore always replaces the latest stack, and screenFor runs again on each
                // retry.
                while (true) {
                    val prev = current.value
                    val next = withSingleItem(prev, screenFor(event))
                    if (current.compareAndSet(prev, next)) break
                }
                // The pending link is cleared only after the swap has succeeded.
                viewModel.navigator.pendingLink.set(null)
            }
            10 -> {
                val event = value as FullscreenImage
                // The image's code is passed to StrRes, and the result is shown as a snackbar.
                viewModel.scopeHolder.launch(FeedbackSnackbar(StrRes(event.code)))
            }
            11 -> {
                val event = value as TraderMenuAction
                // Menu actions run in the app component's scope with handler mode 5.
                viewModel.appComponent.scope().launch(block = MenuActionHandler(viewModel, event, 5))
            }
            else -> {
                val event = value as ShortScannerEvent
                val current = viewModel.screenState
                // Instrument results push a dashboard instrument screen. Anything else is cast to
                // TraderId and pushes that trader's screen, and the cast throws for any other
                // event.
                if (event is Instruments) {
                    current.update {
                        withTopItem(it, DashboardState(InstrumentScreen(event.symbol)))
                    }
                } else {
                    event as TraderId
                    current.update {
                        withTopItem(it, TradersState(QuateVelId(event.traderId)))
                    }
                }
            }
        }
    }
}
