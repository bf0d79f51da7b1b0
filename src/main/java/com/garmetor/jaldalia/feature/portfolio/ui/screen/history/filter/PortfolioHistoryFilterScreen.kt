/*
 * Draws the trade-history filter screen for one account. A view model taken from the store for the
 * current flow and account feeds its state through MviScreen into FilterScreenContent, and every
 * user action goes back to it as an intent. The screen events it emits are routed to the flow
 * engine, as back navigation or as results. The filter form fills the screen, and a footer holding
 * the apply button and a count is drawn over the form's bottom edge. The footer is measured after
 * layout, and its height is fed back as the form's bottom padding.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.history.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.onSizeChanged
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.compose.shimmer
import com.garmetor.uikit.theme.AppTheme

/**
 * The model parameter defaults to a store lookup, so callers usually pass only the account id;
 * passing a model skips the store.
 */
@Composable
fun PortfolioHistoryFilterScreen(
    id: AccountId,
    model: PortfolioHistoryFilterViewModel = run {
        // The view model is kept per flow and account (login + server)
        val store = LocalViewModelStore.current
        // flowKey is not a key of the remember below, so a change in it alone keeps the model
        // already remembered.
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed on the store and the account id: a new id under the same store gets its own model.
        remember(store, id) {
            // The cast throws ClassCastException if the store returns an object of another type
            // for this class.
            store.get(
                flowKey,
                PortfolioHistoryFilterViewModel::class,
                false,
                id.login,
                id.server
            ) as PortfolioHistoryFilterViewModel
        }
    }
) {
    // Captured by the effect below; since that effect is keyed only on model, it keeps the engine
    // it saw when it started.
    val engine = LocalFlowEngine.current

    MviScreen(model = model) { state, intents -> FilterScreenContent(state, intents) }

    // Restarts only when the view model changes; a newer event cancels unfinished handling.
    LaunchedEffect(model) {
        // Each event is routed to the flow engine: NavigateBack becomes back navigation, and a
        // ScreenResult is passed to engine.accept.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
}

/**
 * Draws only from state and reports every user action through intents; the footer height is its
 * only local state.
 */
@Composable
internal fun FilterScreenContent(
    state: ViewState,
    intents: ViewIntents,
) {
    // System back sends the same navigateBack intent as the app bar's back arrow, so both paths go
    // through the view model.
    OnBackPressedHandler(intents.navigateBack)
    BottomBarStateRestoreEffect(false)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = stringResource(R.string.filter),
            navigationIcon = { TopAppBar.BackAction(onClick = intents.navigateBack) },
            actions = {
                AnimatedVisibility(
                    modifier = Modifier.padding(end = 16.dp),
                    visible = state.filterChanged,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // Shown only while state.filterChanged is true; AnimatedVisibility keeps it in
                    // composition until the fade-out ends.
                    TextButton(
                        onClick = intents.resetFilters,
                        size = ButtonSize.Medium,
                        content = { Text(text = stringResource(com.garmetor.core.translations.R.string.reset)) },
                    )
                }
            },
        )
        // Cross-fades whenever state.loadState changes; weight(1f) gives it all the column height
        // left below the app bar. The ready content reads state.form from the outer state, not
        // from targetState, so during a fade both sides show the newest form.
        AnimatedContent(
            targetState = state.loadState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "history filters form load state animation",
        ) { targetState ->
            LceContent(
                targetState,
                ready = {
                    if (state.form != null) {
                        // With a null form the ready content draws nothing.
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // Footer height in pixels, 0 until the first onSizeChanged, so on the
                            // first frame the form has no bottom padding.
                            var footerSize by remember { mutableIntStateOf(0) }
                            // toDp divides pixels by density: a 120 px footer at density 2.5 gives
                            // 48.dp of padding. The conversion is keyed only on footerSize, so it
                            // is recomputed only when the footer height changes.
                            val density = LocalDensity.current
                            // Bottom padding of the form keeps its last fields above the footer
                            val footerHeight = remember(footerSize) { with(density) { footerSize.toDp() } }
                            // Each field edit is sent as changeFilter, with the field id and the
                            // new value paired, and that lambda is rebuilt only when intents
                            // changes. The two empty lambdas ignore those callbacks.
                            com.garmetor.common.feature.form.ui.Form(
                                state.form,
                                PaddingValues(horizontal = 16.dp),
                                remember(intents) {
                                    { id: FormField.Id, value: FormField.Value -> intents.changeFilter(id to value) }
                                },
                                {},
                                {},
                                Modifier.fillMaxSize(),
                                PaddingValues(
                                    top = 16.dp,
                                    bottom = footerHeight,
                                ),
                                Arrangement.Top,
                            )
                            // onSizeChanged comes before padding in the chain, so the measured
                            // height includes the 8.dp bottom padding and the 8.dp gap between the
                            // button and the text.
                            Column(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .onSizeChanged { footerSize = it.height }
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                PrimaryButton(
                                    modifier = Modifier.fillMaxWidth(),
                                    onClick = intents.applyFilters,
                                    content = { Text(text = stringResource(com.garmetor.core.translations.R.string.apply)) },
                                )
                                // While count is null the description shows 0, and the shimmer
                                // modifier is driven by state.countLoading.
                                Text(
                                    modifier = Modifier.shimmer(state.countLoading),
                                    text = stringResource(
                                        R.string.account_tradeHistory_filters_footer_description,
                                        state.count ?: 0,
                                    ),
                                    color = AppTheme.colors.contentSecondary,
                                    style = AppTheme.typography.caption1,
                                )
                            }
                        }
                    }
                },
            )
        }
    }
}
