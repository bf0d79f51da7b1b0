/*
 * Builds the screen object for a navigation destination by pairing the destination's arguments
 * with a view model taken from factories registered in the store owner's store. invoke hands the
 * destination to createViewModel, which picks a branch by destination type and asks createIntent
 * for the matching view model. createIntent finds the registry entry keyed by the view model's
 * qualified class name, passes the arguments on to that entry's factory, and checks the type of
 * the result.
 */
package app.navigation3

import app.calendar2.CalendarModel
import app.chart.flow.PositionViewModel
import app.chart.model.PostId
import app.chart.ui.ChartViewModel
import app.compose4.PortfolioViewModel
import app.coroutine.ViewModel
import app.createpost.CreatePostPresenter
import app.createpost.DefaultPostTarget
import app.createpost.EditPost as EditPostTarget
import app.createpost.Instrument2
import app.dashboard.DashboardViewModel
import app.zentetro.CartViewModel
import app.events.EventListFeature
import app.filter.ScreenModule
import app.flow.coroutines.TradersViewModel
import app.talradex.SearchViewModel
import app.navigation5.NavigateBackIntentModule
import app.authorprofile.ProfileViewModel
import app.postdetail.PostDetailViewModel
import app.screen2.TradeViewModel as ScreenTradeViewModel
import app.signals.SignalsTabFeature
import app.trade.close.TradeCloseViewModel
import app.trade.ui2.TradeViewModel
import app.trade.view.TradingStopsViewModel
import app.trade2.TradeScreen
import app.ui.compose4.TradeSummaryModel
import app.ui.screens.AccountViewModel
import cache.model.Symbol
import cache.model.UserId

/**
 * Because the class implements the function type (Destination, CreationExtras) -> Any, an instance
 * can be passed wherever that lambda is expected; storeOwner.store.entries is read anew on every
 * lookup.
 */
internal class ViewModelCreator(
    val storeOwner: ScreenModel,
) : (Destination, CreationExtras) -> Any {
    /**
     * The extras parameter is accepted only to fit the function type; the result depends on the
     * key alone.
     */
    override fun invoke(
        key: Destination,
        extras: CreationExtras,
    ): Any {
        return createViewModel(key)
    }

    // Finds the factory registered under the view model's qualified class name and builds it.
    private inline fun <reified T : ViewModel> createIntent(vararg params: Any?): T {
        // The reified T makes the real class name available at runtime; a null qualified name is
        // turned into a string so the lookup and the error message below still work.
        val className = T::class.qualifiedName.orEmpty()
        // firstOrNull returns the first matching entry, so with duplicate keys the later ones are
        // never used. The safe cast covers the whole chain and is checked against the real class
        // of T, so a factory that returns another type yields null instead of throwing
        // ClassCastException here.
        val resolveIntent =
            storeOwner.store.entries
                .firstOrNull { it.key == className }
                ?.factory
                ?.createIntent(*params) as? T

        // A missing registration and a wrongly typed factory result both end here in an
        // IllegalStateException that names the class.
        return resolveIntent ?: error("ViewModel $className is not registered")
    }

    /**
     * Arguments go to the factory in the order listed, some wrapped first: OpenTradeDirection
     * passes Symbol(symbol) and then direction. CreatePostPresenter serves three destinations and
     * tells them apart by its target argument (Instrument2, EditPostTarget or DefaultPostTarget).
     * WebViewTab builds a screen without any view model, so it never triggers a lookup.
     */
    private fun createViewModel(key: Destination) =
        when (key) {
            is HomeTab -> Main(createIntent<CalendarModel>())
            is Hint -> HintView(key.title, key.htmlData, createIntent<NavigateBackIntentModule>())
            is Calendar2 -> CalendarView(key.tab, createIntent<EventListFeature>(key.tab))
            is ConfirmItem -> CalendarFilterView(createIntent<ScreenModule>())

            is CalendarDetails ->
                CalendarDetailsView(key.uuid, createIntent<SearchViewModel>(key.uuid))

            is Instruments2 -> Instruments(key.tab, createIntent<app.instruments.ScreenModel>(key.tab))

            is SignalsTab -> SignalsScreen(key.tab, createIntent<SignalsTabFeature>(key.tab))
            is ReviewItem -> SignalsFilterScreen(createIntent<ChartViewModel>())
            is SignalsFastTradeTab ->
                SignalsFastTradeScreen(
                    key.symbol,
                    createIntent<TradeScreen>(Symbol(key.symbol)),
                )

            is Traders2 -> TradersScreen(key.tab, createIntent<TradersViewModel>(key.tab))
            is InstrumentDetails2 ->
                InstrumentDetailsView(
                    key.symbol,
                    createIntent<PortfolioViewModel>(Symbol(key.symbol)),
                )

            is InstrumentAnalytics ->
                InstrumentAnalyticsView(
                    key.symbol,
                    createIntent<AccountViewModel>(Symbol(key.symbol)),
                )

            is CreatePost ->
                CreatePostView(
                    instrument = key.symbol,
                    presenter = createIntent<CreatePostPresenter>(Instrument2(key.symbol)),
                )

            is EditPost ->
                EditPostView(
                    postId = key.postId,
                    presenter = createIntent<CreatePostPresenter>(EditPostTarget(key.postId)),
                )

            is DefaultKey ->
                CreateAuthorPostView(
                    presenter = createIntent<CreatePostPresenter>(DefaultPostTarget),
                )

            is AuthorProfile ->
                AuthorProfileScreen(key.authorId, createIntent<ProfileViewModel>(UserId(key.authorId)))

            is ZenteTro ->
                ZenteTroView(key.authorId, createIntent<CartViewModel>(UserId(key.authorId)))

            is QuateVel ->
                QuateVelScreen(key.traderId, createIntent<DashboardViewModel>(UserId(key.traderId)))

            is FullscreenChart ->
                FullscreenChartView(key.symbol, createIntent<TradingStopsViewModel>(Symbol(key.symbol)))

            is OpenTradeDirection ->
                OpenTradeScreen(key.symbol, key.direction, createIntent<TradeViewModel>(Symbol(key.symbol), key.direction))

            is ChangeTrade ->
                ChangeTradeView(key.trade, key.tab, createIntent<PositionViewModel>(key.trade, key.tab, ""))

            is CloseTrade ->
                CloseTradeView(key.trade, createIntent<TradeCloseViewModel>(key.trade))

            is CloseAllTrades ->
                CloseAllTradesView(key.trades, createIntent<TradeSummaryModel>(key.trades))

            is CancelAllOrders ->
                CancelAllOrdersView(key.orders, createIntent<ScreenTradeViewModel>(key.orders))

            is PostDetail ->
                PostDetailScreen(key.postId, createIntent<PostDetailViewModel>(PostId(key.postId)))

            is WebViewTab -> WebViewScreen(key.link)
        }
}
