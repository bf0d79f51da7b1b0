/*
 * Reducers for several screen states: each one is a suspend function that takes the current state
 * and one incoming value and returns a new state built with copy, leaving the input state
 * unchanged. Most reducers replace a single field. Others add rules: they filter withdrawal
 * accounts, normalize instrument symbols, cap list sizes, reset tab selection, split conversations
 * and count unread ones, and pick fallback categories or servers. Reducers for the form and appeal
 * states check which content variant is shown and drop updates that do not apply to it.
 */
package app.profile.security

import accounts.AccountPermission
import accounts.TradingAccount
import appeals.AppealClosedContent
import appeals.AppealFormContent
import appeals.AppealState
import catalog.InstrumentCategory
import catalog.InstrumentSorting
import catalog.InstrumentViewMode
import catalogdata.CatalogData
import catalogtabs.CatalogTabsState
import challengedetails.ChallengeDetailsState
import challengedetails.ChallengeTab
import challengeoffers.ChallengeOffersState
import app.competition.Challenge
import challenges.ChallengeConditions
import challenges.ChallengeProgress
import challenges.ChallengeStatus
import chatfilters.ChatFilter
import chats.ChatListState
import com.garmetor.core.domain.entity.ApiError
import com.litefinance.cabinet.R
import comparators.challengeComparator
import conversations.Conversation
import conversations.ConversationType
import environment.EnvironmentState
import formscreen.FormScreenContent
import formscreen.FormScreenLoading
import formscreen.FormScreenState
import formscreen.FormScreenViewModel
import formscreen.FormSubmitState
import forms.FieldId
import forms.FormData
import grouping.groupItemsByCategory
import instruments.InstrumentCards
import instruments.InstrumentHighlights
import instruments.InstrumentRows
import instruments.InstrumentSearch
import instruments.InstrumentSections
import logins.AccountLogin
import mappers.normalizeSymbol
import mappers.toWithdrawalAccount
import marketcatalog.CatalogState
import markets.MarketsState
import marketsbanner.MarketsBanner
import overview.OverviewState
import overviewdata.OverviewData
import paymentmethods.PaymentDetails
import paymentmethods.PaymentMethod
import servers.Server
import suggestions.Suggestions
import uitext.PlainText
import validation.validateForm

/**
 * Only the payment method changes; the accounts and payment details already in the state are kept.
 */
val withdrawalPaymentMethodReducer: suspend (WithdrawalState, PaymentMethod) -> WithdrawalState =
    { state, paymentMethod ->
        state.copy(paymentMethod = paymentMethod)
    }

/** Keeps only the accounts that allow withdrawals. */
val withdrawalAccountsReducer: suspend (WithdrawalState, List<TradingAccount>) -> WithdrawalState =
    { state, accounts ->
        state.copy(
            accounts = accounts
                .filter { it.permissions.contains(AccountPermission.Withdrawal) }
                .map { it.toWithdrawalAccount() }
        )
    }

val withdrawalPaymentDetailsReducer: suspend (WithdrawalState, PaymentDetails) -> WithdrawalState =
    { state, paymentDetails ->
        state.copy(paymentDetails = paymentDetails)
    }

val overviewDataReducer: suspend (OverviewState, OverviewData) -> OverviewState =
    { state, data ->
        state.copy(data = data)
    }

/**
 * Sets the login independently of the challenge, so the two can arrive in either order.
 */
val challengeAccountLoginReducer: suspend (ChallengeDetailsState, AccountLogin) -> ChallengeDetailsState =
    { state, accountLogin ->
        state.copy(accountLogin = accountLogin)
    }

/** A completed challenge only shows the challenges and terms tabs; the first tab gets selected. */
val challengeReducer: suspend (ChallengeDetailsState, Challenge) -> ChallengeDetailsState =
    { state, challenge ->
        val tabs = if (challenge.status == ChallengeStatus.Completed) {
            // Here selectedTab is reset to the first tab on every challenge update, so a tab
            // picked through challengeTabReducer does not survive a new challenge value.
            listOf(ChallengeTab.Challenges, ChallengeTab.Terms)
        } else {
            // Because tabs.first() is called below, defaultTabs must not be empty.
            ChallengeTab.defaultTabs
        }
        state.copy(challenge = challenge, tabs = tabs, selectedTab = tabs.first())
    }

val challengeProgressReducer: suspend (ChallengeDetailsState, ChallengeProgress) -> ChallengeDetailsState =
    { state, progress ->
        state.copy(progress = progress)
    }

val challengeConditionsReducer: suspend (ChallengeDetailsState, ChallengeConditions) -> ChallengeDetailsState =
    { state, conditions ->
        state.copy(conditions = conditions)
    }

val challengeParametersReducer: suspend (ChallengeDetailsState, Map<String, String>) -> ChallengeDetailsState =
    { state, parameters ->
        state.copy(parameters = parameters)
    }

/**
 * The tab is stored as given, without checking that it appears in the current tabs list.
 */
val challengeTabReducer: suspend (ChallengeDetailsState, ChallengeTab) -> ChallengeDetailsState =
    { state, tab ->
        state.copy(selectedTab = tab)
    }

val marketsHighlightsReducer: suspend (MarketsState, InstrumentHighlights) -> MarketsState =
    { state, highlights ->
        state.copy(highlights = highlights)
    }

/**
 * Every card symbol goes through normalizeSymbol, while the other fields of the cards object are
 * copied unchanged.
 */
val marketsTopInstrumentsReducer: suspend (MarketsState, InstrumentCards) -> MarketsState =
    { state, cards ->
        state.copy(
            topInstruments = cards.copy(
                items = cards.items.map { it.copy(symbol = normalizeSymbol(it.symbol)) }
            )
        )
    }

val marketsBannerReducer: suspend (MarketsState, MarketsBanner) -> MarketsState =
    { state, banner ->
        state.copy(banner = banner)
    }

/**
 * Trending rows get the same symbol normalization as the top instruments.
 */
val marketsTrendingReducer: suspend (MarketsState, InstrumentRows) -> MarketsState =
    { state, rows ->
        state.copy(
            trending = rows.copy(
                items = rows.items.map { it.copy(symbol = normalizeSymbol(it.symbol)) }
            )
        )
    }

/**
 * Both tiles and quotes are normalized, and the header is also copied to the state's own header
 * field, next to the sections.
 */
val marketsSectionsReducer: suspend (MarketsState, InstrumentSections) -> MarketsState =
    { state, sections ->
        val tiles = sections.tiles.map { it.copy(symbol = normalizeSymbol(it.symbol)) }
        val quotes = sections.quotes.map { it.copy(symbol = normalizeSymbol(it.symbol)) }
        state.copy(
            sections = sections.copy(tiles = tiles, quotes = quotes),
            header = sections.header
        )
    }

/** Validates the current form and stores the error message of each invalid field. */
fun formValidationReducer(viewModel: FormScreenViewModel): suspend (FormScreenState, Unit) -> FormScreenState =
    { state, _ ->
        when (state) {
            is FormScreenContent -> {
                // The schema is read at the moment the reducer runs, so the Unit input works only
                // as a trigger to validate the latest form values.
                val schema = viewModel.formInteractor.formRepository.formStore.schema.value
                val context = viewModel.context
                // Errors are keyed by FieldId, and associate keeps the last message when a field
                // has more than one error; two errors for field "email" leave only the second
                // message.
                val fieldErrors = validateForm(
                    schema,
                    context.getString(R.string.validationError_requiredField),
                    context.getString(R.string.validationError_doesNotMatchRegex)
                ).associate { FieldId(it.fieldId) to it.message }
                // The whole error map is replaced, so fields that became valid lose their old
                // message, and a fully valid form ends up with an empty map.
                state.copy(fieldErrors = fieldErrors)
            }

            is FormScreenLoading -> state
        }
    }

/**
 * While the screen is loading there is no content to hold a submit state, so the update is dropped
 * and the same state is returned.
 */
val formSubmitStateReducer: suspend (FormScreenState, FormSubmitState) -> FormScreenState =
    { state, submitState ->
        when (state) {
            is FormScreenContent -> state.copy(submitState = submitState)
            is FormScreenLoading -> state
        }
    }

val catalogTabsCategoryReducer: suspend (CatalogTabsState, InstrumentCategory) -> CatalogTabsState =
    { state, category ->
        state.copy(category = category)
    }

/**
 * The list is sorted by challengeComparator and only the first three offers are kept; with fewer
 * than three, all of them remain.
 */
val challengeOffersReducer: suspend (ChallengeOffersState, List<Challenge>) -> ChallengeOffersState =
    { state, challenges ->
        state.copy(challenges = challenges.sortedWith(challengeComparator).take(3))
    }

/** Splits conversations into chats and channels and counts the unread ones of each kind. */
val conversationsReducer: suspend (ChatListState, List<Conversation>) -> ChatListState =
    { state, conversations ->
        if (conversations.isNotEmpty()) {
            // A conversation whose type is neither Chat nor Channel stays in conversations but
            // goes into neither split list.
            val chats = conversations.filter { it.type == ConversationType.Chat }
            val channels = conversations.filter { it.type == ConversationType.Channel }
            // These count conversations, not messages, and muted ones are skipped; chats with
            // unread counts 4 and 0, plus a muted chat with 2, give unreadChats = 1.
            val unreadChats = chats.count { it.unreadCount > 0 && it.notificationsEnabled }
            val unreadChannels = channels.count { it.unreadCount > 0 && it.notificationsEnabled }
            // selectedItem is cleared on every non-empty update, so a selection does not carry
            // over to a new list.
            state.copy(
                conversations = conversations,
                chats = chats,
                channels = channels,
                unreadChats = unreadChats,
                unreadChannels = unreadChannels,
                selectedItem = null
            )
        } else {
            // An empty list rebuilds the state from the ChatListState defaults and keeps only the
            // active filter.
            ChatListState(filter = state.filter)
        }
    }

/**
 * When the filter is unchanged, the same instance is returned instead of an equal copy.
 */
val chatFilterReducer: suspend (ChatListState, ChatFilter) -> ChatListState =
    { state, filter ->
        if (state.filter != filter) state.copy(filter = filter) else state
    }

/** A "CLOSED" API error replaces the open form with the error's text. */
val appealErrorReducer: suspend (AppealState, Throwable) -> AppealState =
    { state, error ->
        if (error is ApiError && error.code == "CLOSED" && state.content is AppealFormContent) {
            // This applies only while the form is shown; a missing description becomes empty text,
            // and a state that is already closed ignores the error.
            state.copy(content = AppealClosedContent(PlainText(error.description ?: "")))
        } else {
            // Other errors, other codes, and non-API exceptions leave the state as it is.
            state
        }
    }

/**
 * Once the appeal has switched to closed content, late form data is ignored, so the closed screen
 * is not replaced.
 */
val appealFormReducer: suspend (AppealState, FormData) -> AppealState =
    { state, formData ->
        if (state.content is AppealFormContent) state.copy(content = AppealFormContent(formData)) else state
    }

/**
 * Only the popular list is capped, at five entries; the other suggestion fields pass through.
 */
val catalogSuggestionsReducer: suspend (CatalogState, Suggestions) -> CatalogState =
    { state, suggestions ->
        state.copy(suggestions = suggestions.copy(popular = suggestions.popular.take(5)))
    }

val catalogSortingReducer: suspend (CatalogState, InstrumentSorting) -> CatalogState =
    { state, sorting ->
        state.copy(sorting = sorting)
    }

/** On the first load, an empty favorites category falls back to the popular one. */
val catalogDataReducer: suspend (CatalogState, CatalogData) -> CatalogState =
    { state, data ->
        val groupedItems = groupItemsByCategory(data.items, 5)
        val favoritesCount = data.items.count { it.isFavorite }
        val category = if (state.category == InstrumentCategory.Favorites && state.favoritesCount == null) {
            // A null favoritesCount marks the first load, because this reducer always stores a
            // count afterwards; on first load with Favorites selected and no favorites group,
            // Popular is chosen.
            val favorites = groupedItems[InstrumentCategory.Favorites]
            // A favorites group that is present but empty counts the same as a missing one.
            if (favorites == null || favorites.isEmpty()) InstrumentCategory.Popular else state.category
        } else {
            // On later loads the chosen category is kept, even when favorites have become empty.
            state.category
        }
        state.copy(
            title = data.title,
            category = category,
            groupedItems = groupedItems,
            favoritesCount = favoritesCount
        )
    }

/**
 * Unlike catalogDataReducer, this sets the category directly, with no fallback.
 */
val catalogCategoryReducer: suspend (CatalogState, InstrumentCategory) -> CatalogState =
    { state, category ->
        state.copy(category = category)
    }

val catalogViewModeReducer: suspend (CatalogState, InstrumentViewMode) -> CatalogState =
    { state, viewMode ->
        state.copy(viewMode = viewMode)
    }

val catalogSearchReducer: suspend (CatalogState, InstrumentSearch) -> CatalogState =
    { state, search ->
        state.copy(search = search)
    }

/**
 * A null server falls back to Server.Staging, so the state never holds a null server.
 */
val environmentServerReducer: suspend (EnvironmentState, Server?) -> EnvironmentState =
    { state, server ->
        state.copy(server = server ?: Server.Staging)
    }
