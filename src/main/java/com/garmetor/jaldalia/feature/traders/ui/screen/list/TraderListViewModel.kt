/*
 * Runs the traders list screen as a state machine that keeps an immutable ViewState up to date. UI
 * intents, flows from TradersModel and SettingsModel, and load tasks each feed transitions that
 * build a new state, while actions start tasks or emit navigation results. Each TradersCategory
 * has its own TraderCategoryState with its traders, load state and next-page state, and the
 * selected category decides which tasks a tab change, next-page request or period change starts.
 * The Favorite first-page task starts as soon as the machine is built. A handler is registered
 * with the accounts mediator in postAttach and removed in preDetach, and it turns a profile
 * interaction into a MyProfile result.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.settings.domain.SettingsModel
import com.garmetor.common.feature.settings.domain.selectorSettingSelected
import com.garmetor.common.feature.settings.domain.toggleSettingToggled
import com.garmetor.common.feature.settings.domain.entity.SelectorSettings
import com.garmetor.common.feature.settings.domain.entity.ToggleSettings
import com.garmetor.common.feature.settings.domain.entity.TradingCards
import com.garmetor.jaldalia.feature.trade.ui.entity.CardView
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.core.ui.mapper.title
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationEvent
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationEventHandler
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationMediator
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.domain.di.TradersScope
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.component.stopCopyingSuccessMessage
import com.garmetor.uikit.component.NextPageLoadingState
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.strRef

@Stable
@ViewModel(scope = TradersScope::class)
class TraderListViewModel @Inject constructor(
    private val tradersModel: TradersModel,
    private val settingsModel: SettingsModel,
    private val accountsMediator: AccountsNavigationMediator,
) : BaseViewModel<ViewState, ViewIntents, TradersResult>() {
    override val keepStateOnDetach: Boolean = true
    override val intents: ViewIntents = ViewIntents()

    /**
     * Replaces one entry of traderStates with the result of applying transform to its current
     * value, leaving the other categories as they are. getValue throws if the category has no
     * entry, so ViewState must hold a state for every category that is passed in.
     */
    private fun ViewState.updateCategory(
        category: TradersCategory,
        transform: TraderCategoryState.() -> TraderCategoryState,
    ): ViewState = copy(traderStates = traderStates + (category to traderStates.getValue(category).transform()))

    private val accountsNavigationEventHandler = object : AccountsNavigationEventHandler {
      // Returns true only for an Interaction event whose interaction is
      // Account.Interaction.Profile, after emitting MyProfile. Every other event returns false.
      override fun handle(event: AccountsNavigationEvent): Boolean = when (event) {
            is AccountsNavigationEvent.Interaction -> when (event.interaction) {
                is Account.Interaction.Profile -> {
                    emitResult(TradersResult.MyProfile)
                    true
                }

                else -> false
            }

            else -> false
        }
    }

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        // Starts the Favorite first page with TryUseCache together with the initial state, so
        // favourites begin loading before any intent arrives.
        initial = ViewState() to {
            tradersModel.fetchTradersFirstPageTasks.getValue(TradersCategory.Favorite).start(CacheStrategy.TryUseCache)
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        onEach(intent1(ViewIntents::changeTab)) {
            transitionTo { state, category -> state.copy(selectedCategory = category) }
            // The transition has already stored the new selectedCategory. A first-page fetch
            // starts only if that tab is not Ready, so returning to a loaded tab does not fetch
            // again. setSelectedCategory also feeds the selectedTradersCategory flow combined
            // below.
            action { state, _, category ->
                if (state.traderStates.getValue(category).loadState !is ContentLoadState.Ready) {
                    tradersModel.fetchTradersFirstPageTasks.getValue(category).start(CacheStrategy.TryUseCache)
                }
                tradersModel.setSelectedCategory(category)
            }
        }

        onEach(intent1(ViewIntents::loadNextPage)) {
            // Uses the selected category and ignores the intent's argument, so the next page
            // always belongs to the visible tab.
            action { state, _, _ ->
                tradersModel.fetchTradersNextPageTasks.getValue(state.selectedCategory).start()
            }
        }

        onEach(tradersModel.traders) {
            // Replaces only the traders of each category and keeps its load states. A category
            // missing from the emitted map gets an empty list.
            transitionTo { state, traders ->
                state.copy(traderStates = state.traderStates.mapValues { (category, categoryState) ->
                    categoryState.copy(traders = traders[category].orEmpty())
                })
            }
        }

        // The screen-level loadState follows only the Favorite first-page task, and retrying skips
        // the cache. The loop below binds the same task a second time, writing the Favorite
        // category's own loadState.
        configureContentLoadTransitions(
            tradersModel.fetchTradersFirstPageTasks.getValue(TradersCategory.Favorite),
            { state -> state.loadState },
            { state, newLoadState -> state.copy(loadState = newLoadState) },
            ErrorActions({
                tradersModel.fetchTradersFirstPageTasks.getValue(TradersCategory.Favorite).start(CacheStrategy.SkipCache)
            }),
        )

        TradersCategory.entries.forEach { category ->
            val firstPageTask = tradersModel.fetchTradersFirstPageTasks.getValue(category)
            // Binds each category's first-page task to that category's loadState. Retrying
            // restarts the same task with SkipCache.
            configureContentLoadTransitions(
                firstPageTask,
                { state -> state.traderStates.getValue(category).loadState },
                { state, newLoadState -> state.updateCategory(category) { copy(loadState = newLoadState) } },
                ErrorActions({ firstPageTask.start(CacheStrategy.SkipCache) }),
            )
            configureContentAction(
                tradersModel.fetchTradersNextPageTasks.getValue(category),
                errorStateWrite = { state, error ->
                    state.updateCategory(category) {
                        copy(nextPageLoadingState = NextPageLoadingState.Error(error.title()))
                    }
                },
                contentStateRead = { state -> state.traderStates.getValue(category).loadState },
                loadingStateWrite = { state, inProgress ->
                    when {
                        inProgress -> state.updateCategory(category) {
                            copy(nextPageLoadingState = NextPageLoadingState.Loading)
                        }
                        else -> state
                    }
                },
                successStateWrite = { state, _ ->
                    state.updateCategory(category) { copy(nextPageLoadingState = NextPageLoadingState.Loaded) }
                },
            )
        }

        // The combined flow emits a pair whenever either value changes. A category chosen in the
        // model wins. With none chosen and no favourites, InvestorsCount is used; otherwise the
        // current selection stays. For example, (0, null) selects InvestorsCount, while (3, null)
        // keeps the current tab.
        onEach(combine(tradersModel.favoriteCount, tradersModel.selectedTradersCategory, ::Pair)) {
            transitionTo { state, (favoriteCount, selectedTradersCategory) ->
                state.copy(
                    favoriteCount = favoriteCount,
                    selectedCategory = selectedTradersCategory
                        ?: if (0 == favoriteCount) TradersCategory.InvestorsCount else state.selectedCategory,
                )
            }
            // In the (0, null) case, the action starts the InvestorsCount fetch and stores that
            // category. The next emission then carries a non-null category, which takes the first
            // branch. With favourites present and no stored category, nothing is fetched.
            action { _, _, (favoriteCount, selectedTradersCategory) ->
                when {
                    null != selectedTradersCategory ->
                        tradersModel.fetchTradersFirstPageTasks.getValue(selectedTradersCategory)
                            .start(CacheStrategy.TryUseCache)
                    0 == favoriteCount -> {
                        val category = TradersCategory.InvestorsCount
                        tradersModel.fetchTradersFirstPageTasks.getValue(category).start(CacheStrategy.TryUseCache)
                        tradersModel.setSelectedCategory(category)
                    }
                }
            }
        }

        onEach(intent1(ViewIntents::openTrader)) {
            action { _, _, trader -> emitResult(TradersResult.Profile(trader.id)) }
        }

        onEach(intent1(ViewIntents::copyTrader)) {
            action { _, _, trader -> emitResult(TradersResult.Copy(trader)) }
        }

        onEach(intent1(ViewIntents::configureCopying)) {
            action { _, _, trader -> emitResult(TradersResult.ConfigureCopying(trader.id)) }
        }

        // Maps the trader to its id before the action, so stopCopying is started with the id only.
        onEach(intent1(ViewIntents::stopCopyingTrader).map { trader -> trader.id }) {
            action { _, _, traderId -> tradersModel.stopCopying.start(traderId) }
        }

        // Failures are shown only as an error snackbar and are not kept in state.
        // stopCopyingInProgress follows the task's progress flag.
        configureContentAction(
            tradersModel.stopCopying,
            { _, error -> sendViewEvent(Snackbar(error.snackBarDescription(), isError = true)) },
            loadingStateWrite = { state, inProgress -> state.copy(stopCopyingInProgress = inProgress) },
            onSuccess = { _, _, message ->
                // Falls back to the default text when the server returns no message
                sendViewEvent(Snackbar(message?.let { strRef(it) } ?: stopCopyingSuccessMessage))
            },
        )

        onEach(settingsModel.settings) {
            // Any mode other than Minified or Full yields a null cardView.
            transitionTo { state, settings ->
                val cardView = when (settings.selectorSettingSelected(SelectorSettings.CopyingCardsMode)) {
                    TradingCards.Minified -> CardView.Minified
                    TradingCards.Full -> CardView.Full(
                        chart = settings.toggleSettingToggled(ToggleSettings.CopyingChart),
                        indicators = settings.toggleSettingToggled(ToggleSettings.CopyingIndicators),
                        controls = settings.toggleSettingToggled(ToggleSettings.CopyingControls),
                    )
                    else -> null
                }
                state.copy(cardView = cardView)
            }
        }

        configureSortTransitions()
        configurePeriodTransitions()
        configureFilterTransitions()
    }

    private fun MachineDsl<ViewState>.configureSortTransitions() {
        // Mirrors the model's favourite sort, so the state changes only when the model emits, not
        // when the intent arrives.
        onEach(tradersModel.selectedFavoriteSort) {
            transitionTo { state, sort -> state.copy(selectedFavoriteSort = sort) }
        }

        onEach(intent0(ViewIntents::openSort)) {
            transitionTo { state, _ -> state.copy(showSortBottomSheet = true) }
        }

        onEach(intent0(ViewIntents::closeSort)) {
            transitionTo { state, _ -> state.copy(showSortBottomSheet = false) }
        }

        onEach(intent1(ViewIntents::selectSort)) {
            // Closes the sheet, clears only the Favorite cache, and passes syncFavoriteTraders as
            // the lambda given to setFavoriteSort.
            transitionTo { state, _ -> state.copy(showSortBottomSheet = false) }
            action { _, _, sort ->
                tradersModel.dropTradersCache(TradersCategory.Favorite)
                tradersModel.setFavoriteSort(sort) { tradersModel.syncFavoriteTraders() }
            }
        }
    }

    private fun MachineDsl<ViewState>.configurePeriodTransitions() {
        onEach(tradersModel.selectedTradersPeriod) {
            transitionTo { state, period -> state.copy(selectedPeriod = period) }
        }

        onEach(intent0(ViewIntents::openPeriod)) {
            transitionTo { state, _ -> state.copy(showPeriodBottomSheet = true) }
        }

        onEach(intent0(ViewIntents::closePeriod)) {
            transitionTo { state, _ -> state.copy(showPeriodBottomSheet = false) }
        }

        onEach(intent1(ViewIntents::selectPeriod)) {
            transitionTo { state, _ -> state.copy(showPeriodBottomSheet = false) }
            // Clears the cache of every category, unlike sort, which clears only Favorite. The
            // lambda refetches the first page of the category selected when the intent was
            // handled, using SkipCache.
            action { state, _, period ->
                tradersModel.dropTradersCache()
                tradersModel.setSelectedTradersPeriod(period) {
                    tradersModel.fetchTradersFirstPageTasks.getValue(state.selectedCategory).start(CacheStrategy.SkipCache)
                }
            }
        }
    }

    private fun MachineDsl<ViewState>.configureFilterTransitions() {
        onEach(tradersModel.hasAppliedFilters) {
            // Shows the filter indicator whenever the model reports applied filters.
            transitionTo { state, hasAppliedFilters -> state.copy(showFilterIndicator = hasAppliedFilters) }
        }

        onEach(intent0(ViewIntents::openFilters)) {
            // The Filter result carries the current tab, so the filter screen opens for that
            // category.
            action { state, _, _ -> emitResult(TradersResult.Filter(state.selectedCategory)) }
        }
    }

    override fun postAttach() {
        // Registers the handler for profile interactions while attached. preDetach removes the
        // same instance, so the calls must stay paired.
        accountsMediator.addHandler(accountsNavigationEventHandler)
    }

    override fun preDetach() {
        accountsMediator.removeHandler(accountsNavigationEventHandler)
    }
}
