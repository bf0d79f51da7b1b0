/*
 * Renders the my-friends referral screen in Compose from a ViewState and sends user actions back
 * through ViewIntents. MyFriendsScreen resolves the view model and hands it to MviScreen, which
 * supplies state and intents to ScreenContent. Separately, it forwards the model's navigation and
 * result events to the flow engine. Inside a load-state container, a lazy list of banner, received
 * amount, statistics and invited friends sits under a fixed invite button. An optional bottom
 * sheet switches between friend detail, access conditions and filter content.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import java.math.BigDecimal
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.component.AccessParameters
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.component.Filter
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.component.FriendDetails
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.component.InvitedFriends
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.component.Statistics
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.common.ui.entity.restrictions.rememberRegionalCompanyName
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.component.Banner
import com.garmetor.uikit.component.BannerStyle
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.uikit.R as UiKitR

/**
 * Fixed minimum deposit, always paired with USD when shown in the Conditions branch of
 * BottomSheetContent.
 */
internal val minDep = BigDecimal(100)

@Composable
fun MyFriendsScreen(
    model: MyFriendsViewModel = run {
        // Resolve the view model from the store under the current flow's key
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on store, so recompositions reuse the same view model instance until a
        // different store is provided. The flow key is passed to the lookup but does not restart
        // this remember.
        remember(store) {
            store.get(flowKey, MyFriendsViewModel::class, false, *emptyArray()) as MyFriendsViewModel
        }
    }
) {
    // Read here because CompositionLocal values can only be read during composition, not inside
    // the LaunchedEffect coroutine below.
    val flowEngine = LocalFlowEngine.current
    MviScreen(model = model) { state, intents -> ScreenContent(state, intents) }

    // Keyed on model, so collection restarts only when a different view model instance is passed.
    // collectLatest cancels handling of an event if a newer one arrives before it finishes.
    LaunchedEffect(model) {
        // Other event types are ignored.
        model.screenEvents
            .collectLatest {
                // NavigateBack pops the flow, while a ScreenResult is passed to the engine
                // unchanged.
                when (it) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult -> flowEngine.accept(it)
                }
            }
    }
}

@Composable
internal fun ScreenContent(
    viewState: ViewState,
    viewIntents: ViewIntents,
) {
    // System back goes to the same intent as the top bar's back action, so both paths behave
    // alike.
    OnBackPressedHandler(viewIntents.navigateBack)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The whole screen, top bar included, is passed as the content slot for the current load
        // state.
        LceContent(state = viewState.contentLoadState) {
            TopBarAndContent(viewIntents, viewState)
        }
    }
}

@Composable
private fun TopBarAndContent(
    viewIntents: ViewIntents,
    viewState: ViewState,
) {
    TopAppBar(
        title = stringResource(R.string.myFriends_title),
        navigationIcon = { BackNavigationAction(viewIntents) },
        actions = { TopBarActions(viewIntents) },
    )
    // Children here are layered. The list fills the box, and the invite button, declared later, is
    // drawn over the list's bottom edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            LazyListContent(viewState, viewIntents)
        }
        PrimaryButton(
            onClick = viewIntents.inviteFriend,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
        ) {
            InviteFriendButtonLabel()
        }
        // The sheet exists only while displayBottomSheet is true. Dismissing it sends
        // hideBottomSheet, and bottomSheetType picks what it shows.
        if (viewState.displayBottomSheet) {
            ModalBottomSheet(
                onDismissRequest = viewIntents.hideBottomSheet,
                content = { BottomSheetContent(viewState, viewIntents, this) },
            )
        }
    }
}

@Composable
private fun BackNavigationAction(
    viewIntents: ViewIntents,
) {
    TopAppBar.BackAction(viewIntents.navigateBack)
}

@Composable
private fun TopBarActions(
    viewIntents: ViewIntents,
) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // Opens the conditions, the same intent as the banner's details button.
        TopAppBar.IconAction(
            icon = UiKitR.drawable.ic_information_24,
            contentDescription = "information",
            onClick = viewIntents.openConditions,
        )
        HSpacer(8.dp)
        TopAppBar.IconAction(
            icon = UiKitR.drawable.ic_filter_outline_24,
            contentDescription = "filter",
            onClick = viewIntents.openFilterContent,
        )
    }
}

/**
 * Items are emitted in a fixed order: optional banner, received amount, statistics, then invited
 * friends.
 */
private fun LazyListScope.LazyListContent(
    viewState: ViewState,
    viewIntents: ViewIntents,
) {
    // The banner item is left out entirely once bannerClosed is set, so the list then starts with
    // the received amount.
    if (!viewState.bannerClosed) {
        item {
            BannerItem(viewState, viewIntents)
        }
    }
    item {
        ReceivedAmountItem(viewState)
    }
    item {
        StatisticsItem(viewState)
    }
    item {
        InvitedFriendsItem(viewState, viewIntents)
    }
}

@Composable
private fun BannerItem(
    viewState: ViewState,
    viewIntents: ViewIntents,
) {
    // When promotionalTerms is null, every format argument falls back to an empty string, so the
    // banner still shows with blank values instead of being hidden. Its close action sends
    // hideTermsBanner, separate from the details action that opens the conditions.
    Banner(
        title = stringResource(
            R.string.myFriends_banner_title,
            viewState.promotionalTerms?.receive?.formatMoney().orEmpty(),
        ),
        description = stringResource(
            R.string.myFriends_banner_description,
            viewState.promotionalTerms?.receive?.formatMoney().orEmpty(),
            viewState.promotionalTerms?.friendBonus?.formatPercent().orEmpty(),
            rememberRegionalCompanyName(),
            viewState.promotionalTerms?.deposit?.formatMoney().orEmpty(),
        ),
        style = BannerStyle.Accent,
        buttonText = stringResource(R.string.moreDetails),
        onClick = viewIntents.openConditions,
        secondaryText = stringResource(R.string.close),
        onSecondaryClick = viewIntents.hideTermsBanner,
        iconRes = UiKitR.drawable.ic_information_bulk_24,
    )
}

@Composable
private fun ReceivedAmountItem(viewState: ViewState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VSpacer(16.dp)
        // A null generalStatistics shows a zero USD amount instead of an empty field.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = (viewState.generalStatistics?.amountReceived ?: Money(Money.ZERO_VALUE, Currency.USD))
                .formatMoney(),
            color = AppTheme.colors.contentPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline5,
        )
        VSpacer(8.dp)
        Text(
            text = stringResource(R.string.myFriends_cellData_received),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body1,
        )
    }
}

@Composable
private fun StatisticsItem(viewState: ViewState) {
    VSpacer(12.dp)

    // The invited count is the size of the referrals list held in state. Activations fall back to
    // 0 and the held amount to zero USD when generalStatistics is null. For example, three
    // referrals with null statistics show "3", "0" and a zero USD amount.
    Statistics(
        invitedFriends = viewState.referrals.size.toString(),
        activatedFriends = (viewState.generalStatistics?.activations ?: 0L).toString(),
        moneyLockedInTransactions = (viewState.generalStatistics?.amountHold ?: Money(Money.ZERO_VALUE, Currency.USD))
            .formatMoney(),
    )
}

@Composable
private fun InvitedFriendsItem(
    viewState: ViewState,
    viewIntents: ViewIntents,
) {
    VSpacer(24.dp)
    // Tapping a friend card sends openFriendDetails with that card's data.
    InvitedFriends(
        modifier = Modifier.fillMaxSize(),
        list = viewState.referrals,
        onFriendCardClick = viewIntents.openFriendDetails,
    )
}

@Composable
private fun BottomSheetContent(
    viewState: ViewState,
    viewIntents: ViewIntents,
    columnScope: ColumnScope,
) {
    // The Detail and Conditions branches render only when their data is present, so a null
    // referralDetail or accessParameters leaves the sheet open but empty. Filter always renders.
    when (viewState.bottomSheetType) {
        ViewState.BottomSheetType.Detail -> viewState.referralDetail?.let { referralDetails ->
            FriendDetails(
                modifier = Modifier.padding(horizontal = 16.dp),
                referral = referralDetails,
            )
        }
        // The deposit shown is the fixed minDep in USD, not a value taken from state.
        ViewState.BottomSheetType.Conditions -> viewState.accessParameters?.let { conditions ->
            AccessParameters(
                modifier = Modifier.fillMaxWidth(),
                parameters = conditions,
                money = Money(minDep, Currency.USD),
            )
        }
        // Status, period and each date are wired to separate intents. Cancel sends
        // hideBottomSheet, the same as dismissing the sheet, and the date picker's visibility and
        // type come from showDialog and datePickerType.
        ViewState.BottomSheetType.Filter -> Filter(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            filter = viewState.referralFilter,
            onStatusSelected = viewIntents.selectFilterStatus,
            onPeriodSelected = viewIntents.selectPeriodFilter,
            onApplyClick = viewIntents.applyChanges,
            onCancelClick = viewIntents.hideBottomSheet,
            onResetClick = viewIntents.resetChanges,
            fromDate = viewState.dateFrom,
            toDate = viewState.dateTo,
            errors = viewState.periodErrors,
            onFromDateSelected = viewIntents.selectDateFrom,
            onToDateSelected = viewIntents.selectDateTo,
            isDatePickerVisible = viewState.showDialog,
            datePickerType = viewState.datePickerType,
            onShowToDatePicker = viewIntents.changeDateTo,
            onShowFromDatePicker = viewIntents.changeDateFrom,
            onHideDatePicker = viewIntents.hideDatePicker,
        )
    }
}

@Composable
private fun ButtonScope.InviteFriendButtonLabel() {
    // Used as the invite button's label inside PrimaryButton's ButtonScope content.
    Text(stringResource(R.string.myFriends_inviteFriend))
}
