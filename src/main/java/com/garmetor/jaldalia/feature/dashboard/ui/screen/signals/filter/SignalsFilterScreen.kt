/*
 * Renders the signals filter screen, where one period is picked with radio buttons and any number
 * of recommendations are ticked with checkboxes. SignalsFilterScreen takes a view model from the
 * store for the current flow. It hands the model to MviScreen, which draws filterScreenContent
 * from the model's state and intents. It also forwards the model's screen events to the flow
 * engine. The content itself is stateless: every tap calls a lambda on ViewIntents, and the view
 * model changes state, so the UI updates only when new state arrives.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.signals.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.signals.ui.component.TrailingSignal
import com.garmetor.common.feature.signals.ui.mapper.text
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.trade.domain.entity.SignalsFilter
import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.uikit.component.Checkbox
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.RadioButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun SignalsFilterScreen(
    model: SignalsFilterViewModel = run {
        // Resolve the view model from the store, scoped to the current flow
        val store = LocalViewModelStore.current
        // The flow key scopes the lookup, so screens of one flow can reach the same view model
        // instance. The cast throws ClassCastException if the store returns any other type.
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed on the store alone, so recompositions reuse the same instance until the store
        // object changes.
        remember(store) {
            store.get(flowKey, SignalsFilterViewModel::class, false) as SignalsFilterViewModel
        }
    },
) {
    // The engine is read here because a CompositionLocal cannot be read inside the LaunchedEffect
    // coroutine below.
    val flowEngine = LocalFlowEngine.current

    MviScreen(model) { state, intents -> filterScreenContent(state, intents) }

    // Keyed on the model, so collection restarts only for a new model and is cancelled when the
    // screen leaves composition. Events of any other type match neither branch and are dropped.
    LaunchedEffect(model) {
        // A newer event cancels the handling of the one before.
        model.screenEvents
            .collectLatest { screenEvent ->
                when (screenEvent) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult -> flowEngine.accept(screenEvent)
                }
            }
    }
}

@Composable fun filterScreenContent(state: ViewState, intents: ViewIntents) {
    // The system back press and the close icon both call the same intent, so every exit goes
    // through the view model first. The flow engine is then driven only by NavigateBack events.
    OnBackPressedHandler(onBack = intents.navigateBack)

    Column(
        modifier = Modifier.fillMaxSize().navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = stringResource(R.string.filter),
            navigationIcon = {
                TopAppBar.CloseAction(intents.navigateBack)
            },
            actions = {
                if (state.filterChanged) {
                    TextButton(onClick = intents.reset) {
                        androidx.compose.material3.Text(
                            text = stringResource(R.string.reset),
                            color = AppTheme.colors.contentAccent,
                            style = AppTheme.typography.subhead1,
                        )
                    }
                }
            },
        )

        // The Box lets the apply button at the end sit on top of the list's bottom edge instead of
        // below it.
        Box(
            modifier = Modifier.padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                item { Spacer(Modifier.height(16.dp)) }

                item {
                    Text(
                        text = stringResource(R.string.priority),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = AppTheme.colors.contentSecondary,
                        style = AppTheme.typography.subhead2,
                    )
                }
                item { Spacer(Modifier.height(8.dp)) }

                // Every enum value becomes a row, in declaration order.
                val periods = SignalsFilter.Period.entries
                val periodShape = RoundedCornerShape(16.dp)
                itemsIndexed(periods) { index, period ->
                    // Only the outer corners of the grouped section are rounded.
                    val shape: Shape = remember(index, periods.size) {
                        when {
                            periods.size == 1 -> periodShape
                            index == 0 -> periodShape.copy(bottomStart = CornerSize(0), bottomEnd = CornerSize(0))
                            index == periods.lastIndex -> periodShape.copy(topStart = CornerSize(0), topEnd = CornerSize(0))
                            else -> RectangleShape
                        }
                    }
                    // The divider is skipped for the first row, so lines appear only between rows.
                    // Because clickable comes before padding, the touch area includes the padded
                    // space.
                    Row(
                        modifier = Modifier
                            .surface(color = AppTheme.colors.surfaceLayer1, shape = shape)
                            .dividerTop(AppTheme.colors.borderRegular, index != 0)
                            .clickable { intents.selectPeriod(period) }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onClick is null, so the radio button takes no tap of its own and the
                        // row's clickable handles selection. At most one row matches
                        // state.filter.period.
                        RadioButton(selected = state.filter.period == period, onClick = null)

                        Text(
                            text = period.name,
                            modifier = Modifier.weight(1f),
                            color = AppTheme.colors.contentPrimary,
                            style = AppTheme.typography.body1,
                        )
                    }
                }

                item {
                    Text(
                        text = stringResource(R.string.tradingSignals_period_footer),
                        modifier = Modifier.padding(top = 8.dp),
                        color = AppTheme.colors.contentPrimary,
                        style = AppTheme.typography.caption1,
                    )
                }

                item { Spacer(Modifier.height(24.dp)) }

                item {
                    Text(
                        text = stringResource(R.string.recommendation),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = AppTheme.colors.contentSecondary,
                        style = AppTheme.typography.subhead2,
                    )
                }
                item { Spacer(Modifier.height(8.dp)) }

                val recommendations = Signal.Recommendation.entries
                val recommendationShape = RoundedCornerShape(16.dp)
                // Same corner rule as the period group above, applied to the recommendation list.
                itemsIndexed(recommendations) { index, recommendation ->
                    val shape: Shape = remember(index, recommendations.size) {
                        when {
                            recommendations.size == 1 -> recommendationShape
                            index == 0 -> recommendationShape.copy(bottomStart = CornerSize(0), bottomEnd = CornerSize(0))
                            index == recommendations.lastIndex -> recommendationShape.copy(topStart = CornerSize(0), topEnd = CornerSize(0))
                            else -> RectangleShape
                        }
                    }
                    Row(
                        modifier = Modifier
                            .surface(color = AppTheme.colors.surfaceLayer1, shape = shape)
                            .dividerTop(AppTheme.colors.borderRegular, index != 0)
                            .clickable { intents.selectRecommendation(recommendation) }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The checkbox has its own onClick that calls the same intent as the row,
                        // so tapping either one behaves the same. Its checked look comes only from
                        // state.filter.recommendations, so it changes only after the view model
                        // emits new state.
                        Checkbox(
                            checked = recommendation in state.filter.recommendations,
                            onClick = { intents.selectRecommendation(recommendation) },
                        )

                        Text(
                            text = recommendation.text.resolveRef(),
                            modifier = Modifier.weight(1f),
                            color = AppTheme.colors.contentPrimary,
                            style = AppTheme.typography.body1,
                        )

                        TrailingSignal(recommendation)
                    }
                }

                // This 88dp tail leaves room so the last recommendation can scroll above the
                // overlaid apply button and its 16dp vertical padding.
                item { Spacer(Modifier.height(88.dp)) }
            }

            // The button is declared after the LazyColumn in the Box, so it draws on top of the
            // list. It applies the choices through the applyFilter intent.
            PrimaryButton(
                onClick = intents.applyFilter,
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(vertical = 16.dp),
            ) { Text(stringResource(R.string.apply)) }
        }
    }
}
