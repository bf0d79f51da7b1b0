/*
 * Renders the copy-trading configuration screen for one trader from a view model's ViewState and
 * ViewIntents, which MviScreen supplies. CopyingConfigurationScreen resolves the view model from a
 * store scoped to the current flow and passes state and intents to BaseContent. It also forwards
 * the model's screen events to the flow engine. BaseContent shows a top bar, then a scrolling
 * column with a chart, a tab row and the body for the selected tab. Below the column sits one
 * bottom action, chosen first by the amount-error flag and then by the selected tab. Every user
 * action is sent back as an intent, so the screen changes only when the view model emits a new
 * state.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.domain.formatter.formatUsername
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.chart.ui.BelvaRa
import com.garmetor.jaldalia.feature.chart.ui.ContentType
import com.garmetor.jaldalia.feature.traders.ui.component.CopyLimits
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.component.CopySwitch
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.component.CopyingConfiguration
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.component.CopyingInformation
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.component.rememberCopyingConfigurationCallbacks
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.mappers.titleRef
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.NegativeButton
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.rememberWebViewScrollInterop
import com.garmetor.uikit.component.webViewScrollInterop
import com.garmetor.uikit.compose.enumAnimationSpec
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * Draws the whole screen as a pure function of state. Every interaction calls a member of intents,
 * so the view model owns all the data shown here.
 */
@Composable
private fun BaseContent(state: ViewState, intents: ViewIntents) {
    BottomBarStateRestoreEffect(false)

    // With a null userName the top bar title is an empty string, not a placeholder.
    val title = state.userName?.formatUsername() ?: ""

    // The system back press and the top bar's back action both call intents.navigateBack, so
    // either path is handled the same way by the view model.
    OnBackPressedHandler(onBack = intents.navigateBack)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = title,
            actions = { TopAppBar.BackAction(intents.navigateBack) },
        )

        // Only the area below the top bar is handed to LceContent, keyed on state.loadState. The
        // top bar and its back action are composed whatever the load state is.
        LceContent(state.loadState) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // One remembered interop instance is shared by the outer scroll modifier and
                // BelvaRa so the chart's web view and the column scroll coordinate; both must
                // get the same object.
                val webViewScrollInterop = rememberWebViewScrollInterop()
                // weight(1f) gives this scrolling column all the height its siblings leave free.
                // The bottom button and trailing spacer therefore stay fixed below it and do not
                // scroll. The weight has to stay on this column for that layout to hold.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .webViewScrollInterop(webViewScrollInterop)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    VSpacer(32.dp)

                    // The chart is drawn in its Micro content type from state.chartConfig. It gets
                    // the same interop object that the enclosing column's modifier uses.
                    BelvaRa(
                        state.chartConfig,
                        webViewScrollInterop,
                        type = ContentType.Micro,
                    )

                    SurfaceDivider(thickness = 8.dp)

                    // Lists every ViewState.Tab entry in declaration order and marks a tab
                    // selected when it equals state.selectedTab. A click only sends switchTab. The
                    // new selectedTab in the next state then drives both this body and the bottom
                    // action.
                    TabRow(
                        tabs = ViewState.Tab.entries,
                        tabTitle = { tab -> tab.titleRef.resolveRef() },
                        isSelected = { it == state.selectedTab },
                        onTabClick = intents.switchTab,
                    )

                    VSpacer(16.dp)

                    // Animates between tab bodies whenever state.selectedTab changes. The when
                    // inside has one branch per tab, Change and Information.
                    AnimatedContent(
                        targetState = state.selectedTab,
                        transitionSpec = enumAnimationSpec(),
                        label = "state tabs animation"
                    ) { tab ->
                        when (tab) {
                            ViewState.Tab.Change -> {
                                Column(modifier = Modifier.fillMaxWidth()) {
                                    // Gets four remembered callbacks built from the amount,
                                    // trade-volume percent, volume and copy-type intents.
                                    // amountPercent and showAmountError are passed in too, so the
                                    // form can show the amount problem that also swaps the bottom
                                    // button.
                                    CopyingConfiguration(
                                        state.copyingConfig,
                                        rememberCopyingConfigurationCallbacks(
                                            intents.changeAmount,
                                            intents.changeTradeVolumePercent,
                                            intents.changeVolume,
                                            intents.selectCopyType,
                                        ),
                                        Modifier.padding(horizontal = 16.dp),
                                        state.amountPercent,
                                        state.showAmountError,
                                    )

                                    SurfaceDivider(thickness = 8.dp)

                                    // Limits can only be set once the account currency is known
                                    if (state.copyingConfig.currency != null) {
                                        VSpacer(16.dp)
                                        // Take-profit and stop-loss editors read their current
                                        // values from copyingConfig. Their callback bundles are
                                        // built from the full intents object by
                                        // rememberTakeProfitCallbacks and
                                        // rememberStopLossCallbacks.
                                        CopyLimits(
                                            state.copyingConfig.takeProfit,
                                            state.copyingConfig.stopLoss,
                                            rememberTakeProfitCallbacks(intents),
                                            rememberStopLossCallbacks(intents),
                                            state.copyingConfig.currency,
                                        )
                                    }

                                    VSpacer(16.dp)

                                    // Shows copyingConfig.isPause and sends every toggle to
                                    // toggleCopyingPause. The view model then decides the new
                                    // pause value.
                                    CopySwitch(
                                        state.copyingConfig.isPause,
                                        stringResource(R.string.traders_pauseRalvoVo),
                                        stringResource(R.string.traders_pauseCopy_toggleDescription),
                                        intents.toggleCopyingPause,
                                        Modifier.padding(horizontal = 16.dp),
                                    )
                                }
                            }

                            ViewState.Tab.Information -> {
                                // Read-only summary of the running copy: current profit, details
                                // and the take-profit and stop-loss currently in effect. Nothing
                                // on this tab sends an intent.
                                CopyingInformation(
                                    state.currentProfit,
                                    state.details,
                                    state.currentTakeProfit,
                                    state.currentStopLoss,
                                    Modifier
                                        .padding(horizontal = 16.dp)
                                        .fillMaxWidth(),
                                )
                            }
                        }
                    }

                    VSpacer(16.dp)
                }

                // When showAmountError is true, the top-up button replaces the tab-specific action
                // on both tabs. For example, with an amount error on the Information tab, the user
                // sees top-up rather than stop-copying.
                if (state.showAmountError) {
                    PrimaryButton(
                        onClick = intents.topUp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .navigationBarPaddings()
                            .padding(horizontal = 16.dp),
                        content = { Text(text = stringResource(R.string.payment_emptyState_needTopUp_actionTitle)) },
                    )
                } else {
                    // Bottom action depends on the selected tab
                    AnimatedContent(
                        targetState = state.selectedTab,
                        transitionSpec = enumAnimationSpec(),
                        label = "state tabs animation"
                    ) { selectedTab ->
                        when (selectedTab) {
                            ViewState.Tab.Change -> {
                                // Apply sends startCopying. It is disabled while state.isValid is
                                // false and shows loading while configurationUpdateInProgress is
                                // true.
                                PrimaryButton(
                                    onClick = intents.startCopying,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .navigationBarPaddings()
                                        .padding(horizontal = 16.dp),
                                    enabled = state.isValid,
                                    loading = state.configurationUpdateInProgress,
                                    content = { Text(text = stringResource(R.string.apply)) },
                                )
                            }

                            ViewState.Tab.Information -> {
                                // Stop sends stopCopying and shows loading while
                                // stopCopyingInProgress is true. No enabled flag is passed here,
                                // unlike the Apply button.
                                NegativeButton(
                                    onClick = intents.stopCopying,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .navigationBarPaddings()
                                        .padding(horizontal = 16.dp),
                                    loading = state.stopCopyingInProgress,
                                    content = { Text(text = stringResource(R.string.stopCopyingSheetButton)) },
                                )
                            }
                        }
                    }
                }

                // Fixed gap below whichever bottom action is shown. It sits outside the scrolling
                // column, so it never scrolls away.
                VSpacer(16.dp)
            }
        }
    }
}

/**
 * Entry point for one trader's copying settings. The default model argument is resolved per flow.
 * MviScreen renders the state, and the LaunchedEffect below turns one-off events into navigation.
 */
@Composable
fun CopyingConfigurationScreen(
    userId: UserId,
    model: CopyingConfigurationViewModel = run {
        // Resolve the view model from the store scoped to the current flow
        val store = LocalViewModelStore.current
        // The flow key comes from the current flow provider, so each flow gets its own view model
        // instance from the store.
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // remember is keyed only on store. If flowKey or userId changes while the store stays the
        // same, the already resolved model is kept.
        remember(store) {
            // Asks the store for a CopyingConfigurationViewModel under this flow key and passes
            // userId as the only extra argument. The result is cast back to the concrete type.
            store.get(
                flowKey,
                CopyingConfigurationViewModel::class,
                false,
                *arrayOf<Any>(userId),
            ) as CopyingConfigurationViewModel
        }
    },
) {
    // The engine is read during composition so the effect below can use it. A CompositionLocal
    // cannot be read inside the coroutine.
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        BaseContent(state, intents)
    }
    // Keyed on model, so event collection restarts when a different view model instance is used.
    // collectLatest cancels handling of an earlier event when a new one arrives. NavigateBack pops
    // the flow and ScreenResult is passed to engine.accept. Any other event type matches no branch
    // and is ignored.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
}
