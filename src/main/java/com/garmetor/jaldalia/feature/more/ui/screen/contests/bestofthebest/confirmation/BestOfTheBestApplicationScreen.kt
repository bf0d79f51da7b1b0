/*
 * Shows the contest participation request: a conditions banner, a card with the next start and end
 * dates, and a confirm button, all drawn from a view model that MviScreen renders. The view model
 * comes from the current flow's store, keyed by the flow key and built with the contest info and
 * password. A LaunchedEffect collects the model's screen events and sends them to the flow engine,
 * either to go back or to deliver a ScreenResult. The composable itself always returns null, so
 * results reach the flow only through engine.accept.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.more.domain.entity.ContestInfo
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component.RoundedCornerListItem
import com.garmetor.uikit.component.Banner
import com.garmetor.uikit.component.BannerStyle
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun BestOfTheBestApplicationScreen(
    info: ContestInfo,
    password: String,
    // By default the view model is taken from the store of the current flow
    model: BestOfTheBestApplicationViewModel = run {
        // The order is info, then password, and the array is spread into the store's vararg
        // parameter below.
        val arguments = arrayOf<Any>(info, password)
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed only on the store, so if info or password change while the store stays the same,
        // the cached model is kept and the new arguments are ignored.
        remember(store) {
            store.get(
                flowKey,
                BestOfTheBestApplicationViewModel::class,
                false,
                *arguments
            ) as BestOfTheBestApplicationViewModel
        }
    }
): BestOfTheBestApplicationResult? {
    // Read here during composition because a CompositionLocal's current value cannot be read
    // inside the LaunchedEffect coroutine.
    val engine = LocalFlowEngine.current
    // The lambda renders each state through screenContent, which receives the model's intents.
    MviScreen(model) { state, intents -> state.screenContent(intents) }

    // Keyed on the model instance, so a different model cancels this collection and starts a new
    // one.
    LaunchedEffect(model) {
        // Every event is handled, also one equal to the one before it. A newer event cancels
        // handling of the previous one.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
    // Returns null on every composition, whatever events have been handled.
    return null
}

@Composable
internal fun ViewState.screenContent(intents: ViewIntents) = with(intents) {
    // The system back gesture calls the same navigateBack intent as the app bar's back action.
    OnBackPressedHandler(onBack = navigateBack)
    // Modifier order matters: the navigation bar padding is applied before the background, so the
    // background fills only the inner area, and imePadding shrinks the column when the keyboard is
    // open.
    Column(
        modifier = Modifier
            .navigationBarPaddings()
            .background(AppTheme.colors.surfaceBackground)
            .imePadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // On an error load state the bar gets an empty title, and every other state shows the
        // request title.
        val title =
            if (confirmationParticipationLoadState is ContentLoadState.Error) {
                ""
            } else {
                stringResource(id = R.string.participationRequest_title)
            }
        TopAppBar(
            title = title,
            actions = { TopAppBar.BackAction(onClick = navigateBack) }
        )
        // The block below is the content lambda handed to LceContent along with the load state.
        LceContent(confirmationParticipationLoadState) {
            VSpacer(16.dp)
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Tapping the banner sends the openConditions intent.
                Banner(
                    title = stringResource(id = R.string.contestConditions),
                    description = stringResource(id = R.string.participationRequest_banner_message),
                    style = BannerStyle.Accent,
                    iconRes = com.garmetor.uikit.R.drawable.ic_information_bulk_24,
                    onClick = openConditions
                )
                VSpacer(24.dp)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .surface(
                            color = AppTheme.colors.surfaceLayer1,
                            shape = RoundedCornerShape(16.dp)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Both dates use the same day-month-year-time pattern through
                    // formatWithTimeZone, so the start and end values are formatted alike.
                    RoundedCornerListItem(
                        title = stringResource(R.string.participationRequest_startDate),
                        value = contestInfo.nextStartDate.formatWithTimeZone(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME),
                        modifier = Modifier.fillMaxWidth()
                    )
                    // The 16dp start padding insets the thin divider from the card's leading edge.
                    HorizontalDivider(modifier = Modifier.padding(start = 16.dp), thickness = 0.5.dp)
                    RoundedCornerListItem(
                        title = stringResource(R.string.participationRequest_endDate),
                        value = contestInfo.nextEndDate.formatWithTimeZone(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                WSpacer()
                // Pressing the button sends the confirmParticipation intent to the model.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = confirmParticipation,
                    content = {
                        Text(
                            text = stringResource(id = R.string.participationRequest_button),
                            color = AppTheme.colors.contentOnAccent,
                            style = AppTheme.typography.subhead1
                        )
                    }
                )
                // Leaves 16dp of space below the button, above the navigation bar padding applied
                // to the outer column.
                VSpacer(16.dp)
            }
        }
    }
}
