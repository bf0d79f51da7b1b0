/*
 * Provides the bodies of many small three-argument callbacks behind one ComposableContent: invoke
 * selects a body by dispatchIndex, casts captured to the type that body needs, and casts the three
 * arguments to that body's parameter types. Most bodies are composable content that takes a scope,
 * tab or stack entry, then a GroupComposer, then an Int change mask; they emit UI, return a
 * CountState badge or modifier, or pick a screen for a navigation-stack entry. The rest are
 * non-composable callbacks: state-change reactions that show snackbars, log events or navigate, a
 * factory for PositionItemState, and handlers that release an OwnedMutex or a PermitSemaphore. The
 * only state kept between calls is captured, plus values remembered in the composer's slots. Every
 * startReplaceGroup a branch opens is closed with end before it returns, so the composer's group
 * structure stays balanced on every path.
 */
package app.ralvovo

import accountcreation.CreateAccountContent
import app.cabinet.application.ActionDispatcher
import activation.TradingActivationContent
import analytics.TradeEvents
import androidx.compose.foundation.layout.FillElement
import authorabout.ZenteTroState
import app.zentetro.ZenteTroViewState
import authorprofile.AuthorProfileState
import authorprofile.AuthorProfileViewModel
import badges.BadgeValue
import base.BaseViewModel
import cabinet.CabinetChild
import cabinet.CabinetComponent
import cabinet.CabinetScreens
import app.screens2.ChatsScreen
import app.screens2.CreateAccountEvent
import app.screens2.DashboardItem
import app.screens2.Details
import app.screens2.Finances
import app.screens2.FinancesScreen
import app.screens2.GlobalSearchScreen
import app.screens2.HomeComponent
import app.screens2.MarketItem
import app.screens2.MoreItem
import app.screens2.OverviewAction
import app.screens2.PortfolioItem
import app.screens2.ProfileItem
import cabinet.RootChild
import cabinet.Settings
import app.screens2.StateViewModel
import app.screens2.TradersComponent
import app.screens2.TradersItem
import app.screens2.TradingActivation
import app.screens2.WebViewPath
import cabinet.WebViewUrlItem
import app.screens2.WebViewUrlTab
import app.chat6.MessageAction
import chatactions.RoomAction
import app.chat3.ChatRoomDetails
import chatinfo.ChatRoomInfo
import app.chat3.GroupChannel
import app.chat.compose.ChatComposablesKt
import chatlist.ChatsContent
import app.rooms2.ChatsState
import chattabs.ChatsTab
import collections.EmptyItems
import com.litefinance.cabinet.R
import common.DashboardContent
import app.ui2.EmptyWalletView
import common.ErrorDialog
import common.StringResolver
import components.ZalmeVikContent
import components.SettingsContent
import components.ValueFormat
import components.WebViewContent
import chart.ChallengeViewState
import contestdata.ContestSummaryData
import contestui.ContestSummary
import app.accounttypes.RalvoVoSection
import app.crypto.WalletAction
import app.crypto.WalletIntents
import app.ui.compose2.ButtonKt
import app.ui.compose2.ComposeComponentsKt
import app.ui.compose2.CountState
import app.ui.compose2.Tone
import app.ui.compose2.ViewState
import details.DetailsContent
import app.flow6.DrawableResources
import environment.AppEnvironment
import errors.ComposeErrors
import favorites.Favorite
import favorites.WatchlistTab
import feedback.SnackbarMessage
import finances.FinancesContent
import formatting.MoneyFormatter
import formatting.SymbolFormat
import app.form3.Form
import functions.ComposableContent
import home.HomeTabContent
import app.instrument.detail.DetailScreens
import instruments.InstrumentTab
import layout.Arrangements
import layout.BoxScope
import layout.IntrinsicSizeMode
import layout.RowContentScope
import layout.RowPolicies
import lazylist.ListItemScope
import market.MarketContent
import material.IconComposables
import material.TextComposables
import modifier.Alignments
import modifier.EmptyModifier
import modifier.ModifierMaterializer
import modifier.UiModifier
import more.MoreContent
import app.state.ActionBase
import app.state.ChatEntry
import node.NodeSetters
import painter.IconPainter
import portfolio.PortfolioContent
import positions.PositionsCallback
import positions.PositionsProvider
import positions.PositionsScreenComponent
import positionsui.PositionAction
import positionsui.PositionItemState
import profile.ProfileContent
import app.zalmevik.state.ContentHolder
import questionnaire.QuestionnaireContent
import questionnaire.ui.QuestionnaireScreens
import references.MethodReference
import resources.StringResources
import app.task.ComposerEmpty
import runtime.GroupComposer
import runtime.NodeUpdater
import app.animation.ImageItem
import scopes.KeyHashApplier
import search.GlobalSearchContent
import sections.SectionContent
import app.flow.transform.AccountModePresenter
import app.flow.transform.SheetRequest
import app.signals.SignalsViewState
import stack.StackEntry
import strings.ReplaceGroupStrings
import sync.LockOwner
import sync.OwnedMutex
import sync.PermitSemaphore
import app.steps.StepsComponents
import tasks.ContestTab
import app.actions2.ContestViewState
import theme.LocalColors
import theme.LocalTypography
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import trade.OpenChart
import app.trade2.TradeScreen
import trade.TradeState
import traders.TradersContent
import app.flow.coroutines.TradersState
import trading.EventSource
import trading.InstrumentInfoItem
import app.chart.model.Position
import watchlist.InstrumentsLoaded
import watchlist.InstrumentsState
import watchlist.WatchlistLoaded
import watchlist.WatchlistState
import kotlin.coroutines.CoroutineContext

/**
 * Shared body of several three-argument lambdas; [dispatchIndex] selects which one runs
 * and [captured] holds the value it closes over.
 */
class ComposeLambda(
    @JvmField val dispatchIndex: Int,
    @JvmField val captured: Any?,
) : ComposableContent {

    /**
     * Each argument is cast to the type the selected branch expects, so passing a different type
     * throws ClassCastException before any work is done. The return value depends on the branch:
     * Unit for content and callbacks, a nullable CountState for tab badges, a UiModifier for index
     * 5 and a PositionItemState for index 22.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Indices 0 through 28 have their own branches; every other value, negative ones included,
        // reaches the final else, which casts captured to TradersState.
        when (dispatchIndex) {
            0 -> {
                // captured must be a RalvoVoViewModel here; it is only used to build the
                // remembered click handler.
                val viewModel = captured as RalvoVoViewModel
                (first as BoxScope?)
                val composer = second as GroupComposer
                val changedFlags = third as Int
                // The body runs only when shouldExecute returns true. Worked example: a mask of 16
                // gives 16 and 0x11 = 16, so the second argument is false; a mask of 17 gives 17
                // and 0x11 = 17, so it is true and the first argument is 1.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val spacing = 16f
                    // The same 16f spacer is emitted before and after the button, so it gets equal
                    // space above and below.
                    ComposeComponentsKt.spacer(spacing, null, composer, 6)
                    val modifier = androidx.compose.foundation.layout.d_2.c(EmptyModifier.INSTANCE, 1.0f)
                    // The click handler is remembered in the composer's slot and rebuilt only when
                    // changedInstance reports a different view-model, or when the slot still holds
                    // ComposerEmpty.EMPTY on first composition. Otherwise the button receives the
                    // same handler object on every recomposition.
                    val changed = composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === ComposerEmpty.EMPTY) {
                        onClick = ActionDispatcher(7, viewModel)
                        composer.updateRememberedValue(onClick)
                    }
                    // The button's content comes from PreviewHelper.buttonContent, and modifier is
                    // built once above; the trailing integer flags are fixed and pass no
                    // information from changedFlags.
                    ButtonKt.button(onClick as () -> Unit, modifier, false, false, null, null, null, null, PreviewHelper.buttonContent, composer, 100663344, 252)
                    ComposeComponentsKt.spacer(spacing, null, composer, 6)
                } else {
                    // When shouldExecute returns false, skipToGroupEnd is called and none of the
                    // spacer or button calls run in this pass.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // The captured request may be null; in that case the presenter is still built and
                // nothing is shown.
                val request = captured as SheetRequest?
                (first as ImageItem?)
                val composer = second as GroupComposer
                third as Int
                // The presenter is remembered in the composer keyed on request, so
                // AccountModePresenter(0, request) is created again only when composer.changed
                // reports a new request, or on first composition.
                val changed = composer.changed(request)
                var remembered = composer.rememberedValue()
                if (changed || remembered === ComposerEmpty.EMPTY) {
                    remembered = AccountModePresenter(0, request)
                    composer.updateRememberedValue(remembered)
                }
                val presenter = remembered as AccountModePresenter
                val content = request?.content
                // The null and non-null cases open replace groups under different keys, so the
                // composer treats switching between "no content" and "content" as replacing one
                // group with another instead of reusing its slots.
                if (content == null) {
                    composer.startReplaceGroup(400031276)
                } else {
                    composer.startReplaceGroup(400031277)
                    content.show(presenter, composer, 0)
                }
                // This single end closes whichever of the two groups was opened above, keeping
                // start and end calls balanced on both paths.
                composer.end(false)
                return Unit
            }
            2 -> {
                // Returns a badge for a contest tab instead of emitting UI; the replace group is
                // opened and closed even though nothing is emitted inside it.
                val state = captured as ContestViewState
                val tab = first as ContestTab?
                val composer = second as GroupComposer
                third as Int
                composer.startReplaceGroup(-446726592)
                val tasksInfo = state.tasksInfo
                var badge: CountState? = null
                val count: Int? = tasksInfo?.count
                // A badge is produced only for ContestTab.Tasks, and only when both tasksInfo and
                // its count are non-null. Example: Tasks with a count of 3 gives CountState(3);
                // Tasks with a null tasksInfo, or any other tab, gives null.
                if (tab == ContestTab.Tasks && count != null) {
                    badge = CountState(count)
                }
                composer.end(false)
                return badge
            }
            3 -> {
                // captured is a map from watchlist tab to list; it is read through the
                // star-projected Map type, so values are cast to List on lookup.
                val listsByTab = captured as Map<*, *>
                val tab = first as WatchlistTab?
                val composer = second as GroupComposer
                third as Int
                composer.startReplaceGroup(1616374640)
                var badge: CountState? = null
                // Only the Favorites tab gets a badge, and it always gets one. When the map has no
                // entry or a null list for that tab, the size of EmptyItems.INSTANCE is used, so a
                // CountState is still returned. Example: five favourites gives CountState(5).
                if (tab == WatchlistTab.Favorites) {
                    val list = listsByTab[tab] as List<*>?
                    val size = (list ?: EmptyItems.INSTANCE).size
                    badge = CountState(size)
                }
                composer.end(false)
                return badge
            }
            4 -> {
                // Forwards the cabinet component to the captured HomeTabContent, adding change
                // information for the component to the mask first.
                val homeContent = captured as HomeTabContent
                val component = first as CabinetComponent
                val composer = second as GroupComposer
                var changedFlags = third as Int
                // When bits 6 of the mask are zero, the caller gave no change information for
                // component, so it is computed here: 4 if composer.changed(component) is true,
                // else 2.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.changed(component)) 4 else 2
                }
                // Worked example: with a mask of 16 and an unchanged component the mask becomes
                // 18; 18 and 0x13 = 18, so the second argument is false. With a changed component
                // it becomes 20; 20 and 0x13 = 16, so the second argument is true.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    // Only the bits under 0xe are passed down, so homeContent.content receives the
                    // change information for component and none of the other mask bits.
                    homeContent.content(component, composer, changedFlags and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                // Returns the modifier to apply to a bottom tab. Only the AppEnvironment.Cabinet
                // environment ever gets anything other than EmptyModifier.INSTANCE.
                val environment = captured as AppEnvironment
                val tab = first as ChatEntry?
                val composer = second as GroupComposer
                third as Int
                composer.startReplaceGroup(-982249177)
                val cabinet = AppEnvironment.Cabinet
                // The default covers every other environment and every tab except Market and
                // Chats, so callers always receive a non-null modifier.
                var tabModifier: UiModifier = EmptyModifier.INSTANCE
                // Each path through the nested checks opens a group under its own key and closes
                // it before leaving, even the paths that emit nothing. This keeps the slots for
                // the Market, Chats and other cases separate when the tab or environment changes.
                if (environment == cabinet) {
                    composer.startReplaceGroup(-572952349)
                    if (tab == ActionBase.Market) {
                        composer.startReplaceGroup(951351327)
                        // Market and Chats call badgeModifier with different integer arguments;
                        // the composer is passed along so badgeModifier can read or remember
                        // composition state.
                        tabModifier = StepsComponents.badgeModifier(4, composer)
                        composer.end(false)
                    } else if (tab == ActionBase.Chats) {
                        composer.startReplaceGroup(951354111)
                        tabModifier = StepsComponents.badgeModifier(5, composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(951355791)
                        composer.end(false)
                    }
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-572688787)
                    composer.end(false)
                }
                composer.end(false)
                return tabModifier
            }
            6 -> {
                // Chooses a badge from the ChatsTab ordinal: ordinal 0 has none, 1 shows
                // chatsCount and 2 shows channelsCount.
                val state = captured as ChatsState
                val tab = first as ChatsTab
                val composer = second as GroupComposer
                third as Int
                composer.startReplaceGroup(-124860077)
                var badge: CountState? = null
                when (tab.ordinal) {
                    0 -> {
                        badge = null
                    }
                    1 -> {
                        badge = CountState(state.chatsCount)
                    }
                    2 -> {
                        badge = CountState(state.channelsCount)
                    }
                    else -> {
                        // Any ordinal past 2 throws NoWhenBranchMatchedException, so adding a tab
                        // requires adding a branch here.
                        throw NoWhenBranchMatchedException()
                    }
                }
                composer.end(false)
                return badge
            }
            7 -> {
                // The holder's state must be a QuestionnaireContent when this body runs; any other
                // state type throws ClassCastException at the cast below.
                val holder = captured as ContentHolder
                (first as Form?)
                val composer = second as GroupComposer
                val changedFlags = third as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // The modifier is built from EmptyModifier.INSTANCE with a 16f argument and
                    // then a 1.0f argument, and is passed to the questionnaire form.
                    val modifier = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, EmptyModifier.INSTANCE),
                        1.0f
                    )
                    // The mask value 48 passed with the form is a fixed constant, not derived from
                    // changedFlags.
                    QuestionnaireScreens.form(
                        (holder.state as QuestionnaireContent).questions,
                        modifier,
                        composer,
                        48
                    )
                    // ErrorDialog.show is called after the form inside the same group, so the
                    // dialog is composed after the form in this content.
                    ErrorDialog.show(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                // Shows a count badge only on the Favorite tab, and only once the watchlist has
                // loaded. Example: a WatchlistLoaded state with 4 favourites on that tab gives
                // CountState(4); a null state or any other state type gives null even on the
                // Favorite tab.
                val state = captured as WatchlistState?
                val tab = first as Favorite?
                val composer = second as GroupComposer
                third as Int
                composer.startReplaceGroup(-437466037)
                var badge: CountState? = null
                if (tab == Favorite.Favorite && state is WatchlistLoaded) {
                    badge = CountState(state.favoritesCount)
                }
                composer.end(false)
                return badge
            }
            9 -> {
                // Works like the watchlist badge above, but for instrument tabs: only
                // InstrumentTab.Favorite with an InstrumentsLoaded state gets a badge from
                // favoritesCount.
                val state = captured as InstrumentsState?
                val tab = first as InstrumentTab?
                val composer = second as GroupComposer
                third as Int
                composer.startReplaceGroup(-1791495198)
                var badge: CountState? = null
                if (tab == InstrumentTab.Favorite && state is InstrumentsLoaded) {
                    badge = CountState(state.favoritesCount)
                }
                composer.end(false)
                return badge
            }
            10 -> {
                // Renders one entry of a navigation stack. The entry's configuration selects the
                // screen, and each screen gets the component stored in its configuration. The
                // captured StateViewModel is only used for the web-view back handler.
                val component = captured as StateViewModel
                val entry = first as StackEntry
                val composer = second as GroupComposer
                third as Int
                // The cast to OverviewAction throws ClassCastException if the stack holds any
                // other configuration type.
                val configuration = entry.configuration as OverviewAction
                // Every case opens a replace group with its own key, so switching the entry from
                // one screen type to another replaces that group instead of reusing slots from the
                // previous screen.
                when (configuration) {
                    is Finances -> {
                        composer.startReplaceGroup(1971440725)
                        FinancesContent.show(configuration.component, composer, 0)
                        composer.end(false)
                    }
                    is CreateAccountEvent -> {
                        composer.startReplaceGroup(1971443258)
                        CreateAccountContent.show(configuration.component, composer, 0)
                        composer.end(false)
                    }
                    is Details -> {
                        composer.startReplaceGroup(1971445808)
                        DetailsContent.show(configuration.component, configuration.params, composer, 0)
                        composer.end(false)
                    }
                    is TradingActivation -> {
                        composer.startReplaceGroup(1971450401)
                        TradingActivationContent.show(configuration.component, configuration.params, configuration.source, composer, 0)
                        composer.end(false)
                    }
                    is Settings -> {
                        composer.startReplaceGroup(1971456179)
                        SettingsContent.show(configuration.component, configuration.params, composer, 0)
                        composer.end(false)
                    }
                    is TradersComponent -> {
                        composer.startReplaceGroup(1971460455)
                        TradersContent.show(configuration.component, composer, 0)
                        composer.end(false)
                    }
                    is HomeComponent -> {
                        composer.startReplaceGroup(1971462342)
                        SectionContent.show(configuration.component, composer, 0)
                        composer.end(false)
                    }
                    is WebViewUrlTab -> {
                        composer.startReplaceGroup(1971464224)
                        val url = configuration.url
                        // The back handler is a method reference to handleBackGesture on the
                        // captured component. It is remembered and rebuilt only when
                        // composer.changed reports a different component, so WebViewContent
                        // receives a stable callback across recompositions.
                        val changed = composer.changed(component)
                        var onBack = composer.rememberedValue()
                        if (changed || onBack === ComposerEmpty.EMPTY) {
                            val reference = MethodReference(0, component, StateViewModel::class.java, "handleBackGesture", "handleBackGesture()V", 0, 18)
                            composer.updateRememberedValue(reference)
                            onBack = reference
                        }
                        WebViewContent.show(url, onBack as () -> Unit, composer, 0)
                        composer.end(false)
                    }
                    else -> {
                        // Any configuration subtype without a case above throws the error built by
                        // ComposeErrors.invalidBranch, so a new OverviewAction subtype needs its
                        // own case here.
                        throw ComposeErrors.invalidBranch(1971439554, composer, false)
                    }
                }
                return Unit
            }
            11 -> {
                // Renders one cabinet navigation-stack entry. RootChild is drawn with the captured
                // CabinetComponent itself; the other child types use the component carried in
                // their own configuration.
                val component = captured as CabinetComponent
                val entry = first as StackEntry
                val composer = second as GroupComposer
                third as Int
                val child = entry.configuration as CabinetChild
                // As with the overview stack, each child type has its own group key, and an
                // unknown child type reaches invalidBranch and throws.
                when (child) {
                    is RootChild -> {
                        composer.startReplaceGroup(432598179)
                        CabinetScreens.root(component, composer, 0)
                        composer.end(false)
                    }
                    is DashboardItem -> {
                        composer.startReplaceGroup(432599669)
                        DashboardContent.show(child.component, composer, 0)
                        composer.end(false)
                    }
                    is TradersItem -> {
                        composer.startReplaceGroup(432601651)
                        SectionContent.show(child.component, composer, 0)
                        composer.end(false)
                    }
                    is PortfolioItem -> {
                        composer.startReplaceGroup(432603637)
                        PortfolioContent.show(child.component, composer, 0)
                        composer.end(false)
                    }
                    is MarketItem -> {
                        composer.startReplaceGroup(432605586)
                        MarketContent.show(child.component, composer, 0)
                        composer.end(false)
                    }
                    is MoreItem -> {
                        composer.startReplaceGroup(432607376)
                        MoreContent.show(child.component, composer, 0)
                        composer.end(false)
                    }
                    is ProfileItem -> {
                        composer.startReplaceGroup(432609203)
                        ProfileContent.show(child.component, composer, 0)
                        composer.end(false)
                    }
                    is GlobalSearchScreen -> {
                        composer.startReplaceGroup(432611288)
                        GlobalSearchContent.show(child.component, composer, 0)
                        composer.end(false)
                    }
                    is WebViewPath -> {
                        composer.startReplaceGroup(432613396)
                        CabinetScreens.webViewPath(child.component, composer, 0)
                        composer.end(false)
                    }
                    is FinancesScreen -> {
                        composer.startReplaceGroup(432615380)
                        TradersContent.show(child.component, composer, 0)
                        composer.end(false)
                    }
                    is ChatsScreen -> {
                        composer.startReplaceGroup(432617265)
                        ChatsContent.show(child.component, composer, 0)
                        composer.end(false)
                    }
                    is WebViewUrlItem -> {
                        composer.startReplaceGroup(432619153)
                        val url = child.url
                        // Same remembering as the overview stack, but the method reference points
                        // at CabinetComponent.handleBackGesture on the captured component. It is
                        // rebuilt only when that component changes.
                        val changed = composer.changed(component)
                        var onBack = composer.rememberedValue()
                        if (changed || onBack === ComposerEmpty.EMPTY) {
                            val reference = MethodReference(0, component, CabinetComponent::class.java, "handleBackGesture", "handleBackGesture()V", 0, 19)
                            composer.updateRememberedValue(reference)
                            onBack = reference
                        }
                        WebViewContent.show(url, onBack as () -> Unit, composer, 0)
                        composer.end(false)
                    }
                    else -> {
                        throw ComposeErrors.invalidBranch(432596903, composer, false)
                    }
                }
                return Unit
            }
            12 -> {
                // Non-composable callback that takes a Throwable, a Unit and a CoroutineContext.
                // The casts only check their types; the values are never read. Its only effect is
                // to release the captured mutex.
                val mutex = captured as OwnedMutex
                (first as Throwable?)
                (second as Unit?)
                (third as CoroutineContext?)
                // The mutex's owner slot is set to null through ownerUpdater before unlock(null)
                // is called, so the owner is already cleared by the time the lock is released.
                OwnedMutex.ownerUpdater.set(mutex, null)
                mutex.unlock(null)
                return Unit
            }
            13 -> {
                // Takes the same three argument types as the mutex callback above, ignores them,
                // and gives back one permit of the captured semaphore.
                val semaphore = captured as PermitSemaphore
                (first as Throwable?)
                (second as Unit?)
                (third as CoroutineContext?)
                semaphore.release()
                return Unit
            }
            14 -> {
                // Badge for signal tabs: only Favorite gets one, and only when favoritesCount is
                // non-null. A loaded count of 0 still yields CountState(0) rather than no badge.
                val state = captured as SignalsViewState
                val tab = first as Favorite?
                val composer = second as GroupComposer
                third as Int
                composer.startReplaceGroup(-737684048)
                var badge: CountState? = null
                if (tab == Favorite.Favorite) {
                    val count = state.favoritesCount
                    if (count != null) {
                        badge = CountState(count)
                    }
                }
                composer.end(false)
                return badge
            }
            15 -> {
                // Draws a badge showing the captured BadgeValue's value, turned into text with
                // toString.
                val badgeValue = captured as BadgeValue
                val scope = first as ViewState
                val composer = second as GroupComposer
                var changedFlags = third as Int
                // Same completion of the change mask as for the cabinet component above, here for
                // the ViewState scope. For example, a mask of 0 with a changed scope becomes 4.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    // Only the bits under 0xe, which describe the scope, are forwarded to
                    // ButtonKt.badge; the final 6 is a fixed constant.
                    ButtonKt.badge(scope, badgeValue.value.toString(), null, null, composer, changedFlags and 0xe, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                // Callback that receives a new TradeState, an older TradeState that is ignored,
                // and a Unit. The symbol is read from the screen once, when the callback runs.
                val screen = captured as TradeScreen
                val symbol = screen.symbol
                val state = first as TradeState
                (second as TradeState?)
                (third as Unit?)
                val account = state.account
                // When the state has no account, the callback does nothing: no event is logged and
                // no chart is opened.
                if (account != null) {
                    // The analytics event combines the account, the formatted symbol, the state's
                    // source formatted with argument 31, and the trade parameters the screen
                    // derives from this state and account. It always tags the event with
                    // EventSource.Trade.
                    screen.logEvent(
                        TradeEvents.create(
                            account,
                            SymbolFormat.from(symbol),
                            ValueFormat.format(state.source, 31),
                            screen.tradeParams(state, account),
                            EventSource.Trade
                        )
                    )
                    // OpenChart is sent only after the event has been logged, and for the same
                    // symbol used in the event.
                    screen.sendEffect(OpenChart(symbol))
                }
                return Unit
            }
            17 -> {
                // List item that shows the contest summary; the captured view state's summary must
                // be a ContestSummaryData, or the cast below throws.
                val viewState = captured as ChallengeViewState
                (first as ListItemScope?)
                val composer = second as GroupComposer
                val changedFlags = third as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, EmptyModifier.INSTANCE),
                        1.0f
                    )
                    val summary = viewState.summary as ContestSummaryData
                    // Both the header and the details come from the same summary object, and the
                    // shared modifier is applied to the whole summary.
                    ContestSummary.show(summary.header, summary.details, modifier, composer, 384)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                // List item for one instrument info row. The item scope is used to build the row's
                // modifier, so the mask is completed for it as in the branches above.
                val item = captured as InstrumentInfoItem
                val itemScope = first as ListItemScope
                val composer = second as GroupComposer
                var changedFlags = third as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.changed(itemScope)) 4 else 2
                }
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    // The inner call derives a modifier from the item scope; the outer call adds
                    // IntrinsicSizeMode.Max to it before the row uses it.
                    val modifier = androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.lazy.a_2.d(itemScope, EmptyModifier.INSTANCE),
                        IntrinsicSizeMode.Max
                    )
                    val info = item.info
                    DetailScreens.infoRow(item.title, 0, composer, modifier, info)
                    // Every row is followed by an 8f spacer, so consecutive rows are separated
                    // without the row itself adding space.
                    ComposeComponentsKt.spacer(8f, null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                // State-change callback for the author profile. The old and new states are
                // ignored, and it always posts the subscribe-confirmation snackbar built from a
                // string resource.
                val viewModel: BaseViewModel = captured as AuthorProfileViewModel
                (first as AuthorProfileState?)
                (second as AuthorProfileState?)
                (third as Unit?)
                viewModel.showSnackbar(SnackbarMessage(StringResolver.fromResource(R.string.instrumentDetails_authorScreen_subscribeSnackBar_message), null, null, 62))
                return Unit
            }
            20 -> {
                // Room-info header for a ChatRoomDetails value, read through accessor methods. The
                // presenter is the argument whose change is tracked in the mask.
                val room: ChatRoomInfo = captured as ChatRoomDetails
                val presenter = first as AccountModePresenter
                val composer = second as GroupComposer
                var changedFlags = third as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.changed(presenter)) 4 else 2
                }
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.c
                    // The subtitle comes from the group title resource. 0x180000 is combined with
                    // the presenter's bits under 0xe, so roomInfo gets both the fixed flags and
                    // the presenter's change state.
                    ChatComposablesKt.roomInfo(
                        presenter,
                        room.avatarUrl(),
                        room.description(),
                        room.getTitle(),
                        StringResources.get(R.string.chatRoomInfo_group_title, composer),
                        room.membersCount(),
                        fillModifier,
                        composer,
                        0x180000 or (changedFlags and 0xe),
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                // Same header as the branch above, but built from a GroupChannel's properties and
                // labelled with the chat title resource instead of the group one.
                val room = captured as GroupChannel
                val presenter = first as AccountModePresenter
                val composer = second as GroupComposer
                var changedFlags = third as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.changed(presenter)) 4 else 2
                }
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.c
                    ChatComposablesKt.roomInfo(
                        presenter,
                        room.avatarUrl,
                        room.description,
                        room.title,
                        StringResources.get(R.string.chatRoomInfo_chat_title, composer),
                        room.membersCount,
                        fillModifier,
                        composer,
                        0x180000 or (changedFlags and 0xe),
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                // Non-composable factory: given a position, the action for it and a label, it
                // builds the state for one position row. It has no composer, so a new
                // PositionItemState is created on every call.
                val screenComponent = captured as PositionsScreenComponent
                val position = first as Position
                val action = second as PositionAction
                val label = third as String
                val module = screenComponent.module
                // Quotes, accounts and trading come from the screen component, and settings and
                // dispatcher from its module. The row's callback is a PositionsCallback bound to
                // the screen component.
                return PositionItemState(
                    position,
                    action,
                    label,
                    screenComponent.quotes(),
                    screenComponent.accounts(),
                    screenComponent.trading(),
                    module.cache.getOrPut(
                        "com.garmetor.common.ui.entity.formatter.MoneyFormatter",
                        PositionsProvider(module, 0)
                    ) as MoneyFormatter,
                    module.core.settings(),
                    module.dispatcher(),
                    PositionsCallback(screenComponent, 13)
                )
            }
            23 -> {
                // State-change callback: both states are ignored. It posts a "changes saved"
                // snackbar and then navigates back, in that order, on the same view-model.
                val viewModel: BaseViewModel = captured as ZenteTroViewState
                (first as ZenteTroState?)
                (second as ZenteTroState?)
                (third as Unit?)
                viewModel.showSnackbar(SnackbarMessage(StringResolver.fromResource(R.string.changesSaved), null, null, 62))
                viewModel.navigateBack()
                return Unit
            }
            24 -> {
                // Label for one message action in a row. Ordinals 0 to 4 each have a text
                // resource; the last two use the theme's negative colour and the first three use
                // primaryText.
                val action = captured as MessageAction
                (first as RowContentScope?)
                val composer = second as GroupComposer
                val changedFlags = third as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val groupKey: Int
                    val textRes: Int
                    // Each ordinal gives both the text resource and the group key that
                    // ReplaceGroupStrings uses, so each label is read inside its own group. Any
                    // ordinal above 4 throws through invalidBranch.
                    when (action.ordinal) {
                        0 -> {
                            groupKey = -1007445722
                            textRes = R.string.reply
                        }
                        1 -> {
                            groupKey = -1007443507
                            textRes = R.string.copy_perfect
                        }
                        2 -> {
                            groupKey = -1007441083
                            textRes = R.string.save
                        }
                        3 -> {
                            groupKey = -1007438777
                            textRes = R.string.report
                        }
                        4 -> {
                            groupKey = -1007436473
                            textRes = R.string.delete
                        }
                        else -> {
                            throw ComposeErrors.invalidBranch(-1007446730, composer, false)
                        }
                    }
                    // The composer is passed twice because ReplaceGroupStrings.text takes it in
                    // two parameter positions; false is the same value passed to end elsewhere in
                    // this file.
                    val s = ReplaceGroupStrings.text(composer, groupKey, textRes, composer, false)
                    val style = (composer.consume(LocalTypography.local) as ThemeTypography).body
                    // The colour is chosen by a second when over the same ordinal. Each colour is
                    // read inside its own replace group, and ordinals 3 and 4 resolve to
                    // ThemeColors.negative. Example: ordinal 4 gives the delete label in the
                    // negative colour.
                    val color: Long = when (action.ordinal) {
                        0 -> {
                            composer.startReplaceGroup(1368044010)
                            val l = (composer.consume(LocalColors.local) as ThemeColors).primaryText
                            composer.end(false)
                            l
                        }
                        1 -> {
                            composer.startReplaceGroup(1368045834)
                            val l = (composer.consume(LocalColors.local) as ThemeColors).primaryText
                            composer.end(false)
                            l
                        }
                        2 -> {
                            composer.startReplaceGroup(1368047658)
                            val l = (composer.consume(LocalColors.local) as ThemeColors).primaryText
                            composer.end(false)
                            l
                        }
                        3 -> {
                            composer.startReplaceGroup(1368049611)
                            val l = (composer.consume(LocalColors.local) as ThemeColors).negative
                            composer.end(false)
                            l
                        }
                        4 -> {
                            composer.startReplaceGroup(1368051531)
                            val l = (composer.consume(LocalColors.local) as ThemeColors).negative
                            composer.end(false)
                            l
                        }
                        else -> {
                            throw ComposeErrors.invalidBranch(1368042452, composer, false)
                        }
                    }
                    // Only the text, its colour and the body style are set; every other argument
                    // is a default, and 65530 is a fixed constant.
                    TextComposables.text(s, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                // One row of a chat-room action menu, built as a layout node emitted directly: an
                // icon and then a label, with their colour taken from the action.
                val action = captured as RoomAction
                (first as RowContentScope?)
                val composer = second as GroupComposer
                val changedFlags = third as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // Emits the row layout node directly.
                    val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(16f), Alignments.centerVertically, composer, 54)
                    // The compound key hash and the current composition locals are captured before
                    // the node is created, so they can be written onto the node below.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val emptyModifier = EmptyModifier.INSTANCE
                    val rowModifier = ModifierMaterializer.materialize(composer, emptyModifier)
                    val factory = NodeSetters.factory
                    // A reusable node is started; a new node is created only while the composer is
                    // inserting, and otherwise the existing node is reused. Either way, the
                    // matching close is the end(true) after the label.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, locals and modifier are written to the node through
                    // NodeUpdater.set. The key hash is written only on insertion, or when the
                    // remembered value differs from the current hash.
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                    val keyHashSetter = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashApplier.apply(keyHash, composer, keyHash, keyHashSetter)
                    }
                    NodeUpdater.set(composer, rowModifier, NodeSetters.setModifier)
                    val color: Long
                    // A destructive action uses the negative colour and every other action uses
                    // primaryText. The two cases use separate groups, and the chosen colour
                    // applies to both the icon and the label.
                    if (action.isDestructive) {
                        composer.startReplaceGroup(-191482098)
                        color = (composer.consume(LocalColors.local) as ThemeColors).negative
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-191407729)
                        color = (composer.consume(LocalColors.local) as ThemeColors).primaryText
                        composer.end(false)
                    }
                    // The icon modifier is built from the same empty modifier with a 24f argument,
                    // matching the 24-pixel icon resources chosen below.
                    val iconModifier = androidx.compose.foundation.layout.d_2.l(emptyModifier, 24f)
                    // Icons are grouped by ordinal: 0 to 2 share the link icon, 5 and 6 the
                    // information icon, and 8 and 9 the logout icon. Ordinals above 11 throw
                    // through invalidBranch.
                    val icon: IconPainter = when (action.ordinal) {
                        0, 1, 2 -> {
                            composer.startReplaceGroup(1512274826)
                            val l = DrawableResources.painter(R.drawable.ic_link_24, 0, composer)
                            composer.end(false)
                            l
                        }
                        3 -> {
                            composer.startReplaceGroup(1512277525)
                            val l = DrawableResources.painter(R.drawable.ic_speaker_disable_24, 0, composer)
                            composer.end(false)
                            l
                        }
                        4 -> {
                            composer.startReplaceGroup(1512280500)
                            val l = DrawableResources.painter(R.drawable.ic_speaker_enable_24, 0, composer)
                            composer.end(false)
                            l
                        }
                        5, 6 -> {
                            composer.startReplaceGroup(1512284273)
                            val l = DrawableResources.painter(R.drawable.ic_information_24, 0, composer)
                            composer.end(false)
                            l
                        }
                        7 -> {
                            composer.startReplaceGroup(1512286927)
                            val l = DrawableResources.painter(R.drawable.ic_chat_user_24, 0, composer)
                            composer.end(false)
                            l
                        }
                        8, 9 -> {
                            composer.startReplaceGroup(1512290348)
                            val l = DrawableResources.painter(R.drawable.ic_logout_24, 0, composer)
                            composer.end(false)
                            l
                        }
                        10 -> {
                            composer.startReplaceGroup(1512292746)
                            val l = DrawableResources.painter(R.drawable.ic_lock_24, 0, composer)
                            composer.end(false)
                            l
                        }
                        11 -> {
                            composer.startReplaceGroup(1512295116)
                            val l = DrawableResources.painter(R.drawable.ic_unlock_24, 0, composer)
                            composer.end(false)
                            l
                        }
                        else -> {
                            throw ComposeErrors.invalidBranch(1512272149, composer, false)
                        }
                    }
                    // The content description uses the same ordinal grouping as the icon, so both
                    // always describe the same image. Ordinals above 11 throw
                    // NoWhenBranchMatchedException.
                    val s = when (action.ordinal) {
                        0, 1, 2 -> "link icon"
                        3 -> "speaker disable icon"
                        4 -> "speaker enable icon"
                        5, 6 -> "information icon"
                        7 -> "chat user icon"
                        8, 9 -> "leave icon"
                        10 -> "block icon"
                        11 -> "unblock icon"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    IconComposables.icon(icon, s, iconModifier, color, composer, 384, 0)
                    // Unlike the icon, the label is different for each of the twelve ordinals. For
                    // example, ordinals 8 and 9 share the logout icon but read the leave-channel
                    // and leave-group strings.
                    val label = when (action.ordinal) {
                        0 -> {
                            ReplaceGroupStrings.text(composer, -932876136, R.string.chatRoom_roomAction_copyChatUrl_channel, composer, false)
                        }
                        1 -> {
                            ReplaceGroupStrings.text(composer, -932872650, R.string.chatRoom_roomAction_copyChatUrl_group, composer, false)
                        }
                        2 -> {
                            ReplaceGroupStrings.text(composer, -932869259, R.string.chatRoom_roomAction_copyChatUrl_chat, composer, false)
                        }
                        3 -> {
                            ReplaceGroupStrings.text(composer, -932865618, R.string.chatRoom_roomAction_toggleNotifications_off_title, composer, false)
                        }
                        4 -> {
                            ReplaceGroupStrings.text(composer, -932861203, R.string.chatRoom_roomAction_toggleNotifications_on_title, composer, false)
                        }
                        5 -> {
                            ReplaceGroupStrings.text(composer, -932856966, R.string.chatRoom_roomAction_groupChatInfo_channel, composer, false)
                        }
                        6 -> {
                            ReplaceGroupStrings.text(composer, -932853416, R.string.chatRoom_roomAction_groupChatInfo_group, composer, false)
                        }
                        7 -> {
                            ReplaceGroupStrings.text(composer, -932849992, R.string.profile, composer, false)
                        }
                        8 -> {
                            ReplaceGroupStrings.text(composer, -932847535, R.string.chatRoom_roomAction_leaveChannel, composer, false)
                        }
                        9 -> {
                            ReplaceGroupStrings.text(composer, -932844369, R.string.chatRoom_roomAction_leaveGroup, composer, false)
                        }
                        10 -> {
                            ReplaceGroupStrings.text(composer, -932841298, R.string.chatRoom_roomAction_blockUser, composer, false)
                        }
                        11 -> {
                            ReplaceGroupStrings.text(composer, -932838192, R.string.chatRoom_roomAction_unblockUser, composer, false)
                        }
                        else -> {
                            throw ComposeErrors.invalidBranch(-932876442, composer, false)
                        }
                    }
                    // The label gets the same colour as the icon and the body typography; the
                    // other arguments are fixed values.
                    TextComposables.text(
                        label,
                        null,
                        color,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        (composer.consume(LocalTypography.local) as ThemeTypography).body,
                        composer,
                        0,
                        3120,
                        55290
                    )
                    // end(true) closes the row node started with startReusableNode, after both
                    // children have been emitted into it.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                // Warning banner shown at the top of a wallet list. The title is always the
                // warning string; the description depends on the WalletAction ordinal.
                val walletAction = captured as WalletAction
                (first as ListItemScope?)
                val composer = second as GroupComposer
                val changedFlags = third as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val s = StringResources.get(R.string.warning, composer)
                    // Ordinal 0 selects the deposit description, 1 and 2 share the general one,
                    // and 3 selects the new-wallet one. Any other ordinal throws
                    // NoWhenBranchMatchedException before the banner is drawn.
                    val descriptionRes = when (walletAction.ordinal) {
                        0 -> R.string.cryptoNetworkSelection_depositWarningBanner_description
                        1, 2 -> R.string.cryptoNetworkSelection_warningBanner_description
                        3 -> R.string.cryptoNetworkSelection_newWalletWarningBanner_description
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The banner always uses Tone.Warning and the warning-error icon; only the two
                    // strings vary with the action.
                    ButtonKt.banner(
                        s,
                        StringResources.get(descriptionRes, composer),
                        Tone.Warning,
                        null,
                        false,
                        false,
                        R.drawable.ic_warning_error_24,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        384,
                        0,
                        1976
                    )
                    // A 16f spacer follows the banner inside the same list item.
                    ComposeComponentsKt.spacer(16f, null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                // List item for an empty wallet: draws EmptyWalletView from the captured intents'
                // wallet details, followed by a 16f spacer.
                val intents = captured as WalletIntents
                (first as ListItemScope?)
                val composer = second as GroupComposer
                val changedFlags = third as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.d_2.c(EmptyModifier.INSTANCE, 1.0f)
                    EmptyWalletView.content(48, composer, intents.walletDetails, modifier)
                    ComposeComponentsKt.spacer(16f, null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                // List item that forwards the captured section's content to ZalmeVikContent.show.
                // The third argument is 0, so no change information from the mask is passed on.
                val section = captured as RalvoVoSection
                (first as ListItemScope?)
                val composer = second as GroupComposer
                val changedFlags = third as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    ZalmeVikContent.show(section.content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Fallback for every index not listed above. It yields a badge only on the
                // Favorite instrument tab when the traders state's favoritesCount is non-null;
                // otherwise it returns null.
                val state = captured as TradersState
                val tab = first as InstrumentTab?
                val composer = second as GroupComposer
                third as Int
                composer.startReplaceGroup(-769359827)
                var badge: CountState? = null
                if (tab == InstrumentTab.Favorite) {
                    val count = state.favoritesCount
                    if (count != null) {
                        badge = CountState(count)
                    }
                }
                composer.end(false)
                return badge
            }
        }
    }

    /**
     * Builds the index-12 instance with the mutex as captured, so invoke takes the branch that
     * clears the mutex's owner and unlocks it.
     */
    constructor(mutex: OwnedMutex, owner: LockOwner) : this(12, mutex)
}
