/*
 * Shows a two-level picker for adding a wallet. It first lists withdrawal method types, and once a
 * type is chosen it lists the methods inside that type. The view model comes from the current
 * flow's view model store, and its state is drawn through MviScreen. Its screen events go to the
 * flow engine, either as back navigation or as an accepted result. AnimatedContent switches
 * between the two lists based on the selected type, and the slide direction depends on whether a
 * type is being opened or cleared.
 */
package com.garmetor.common.feature.finances.ui.wallets.method

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethods
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.finances.ui.component.withdrawal.withdrawalMethodTypeItems
import com.garmetor.common.feature.finances.ui.component.withdrawal.withdrawalMethodsItems
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.core.ui.flow.navigateBack

@Composable
fun AddWalletMethodSelectionScreen(
    methods: List<WithdrawalMethods.Type>,
    model: AddWalletMethodSelectionViewModel = run {
        // Resolve the view model from the store of the current flow, keyed by the store instance
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on the store, so a later change to methods or flowKey does not fetch a
        // different view model while the same store is in use.
        remember(store) {
            store.get(
                flowKey,
                AddWalletMethodSelectionViewModel::class,
                false,
                methods,
            ) as AddWalletMethodSelectionViewModel
        }
    },
): String? {
    val engine = LocalFlowEngine.current
    MviScreen(model) { viewState, dispatch ->
        AddWalletMethodSelectionContent(state = viewState, intents = dispatch)
    }
    // Collection restarts when a different model instance is passed in, and it is cancelled when
    // the screen leaves composition.
    LaunchedEffect(model) {
        // A new event cancels handling of the previous one if it has not finished.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
    // The chosen method reaches the caller through engine.accept, never through this return value.
    return null
}

@Composable
internal fun AddWalletMethodSelectionContent(
    state: ViewState,
    intents: ViewIntents,
) {
    // The system back press dispatches the same navigateBack intent as the top bar arrow, so it
    // also closes an open method type before leaving the screen.
    OnBackPressedHandler(intents.navigateBack)

    BottomBarStateRestoreEffect(false)

    // Each pane gets its own type through the lambda argument, not from state.selectedMethodType,
    // so the outgoing pane keeps drawing its old list while it slides away.
    AnimatedContent(
        targetState = state.selectedMethodType,
        transitionSpec = {
            transform()
        },
        label = "method type sublist animation",
    ) {
        FlowContent(state, it, intents)
    }
}

@Composable
private fun FlowContent(
    state: ViewState,
    selectedMethodType: WithdrawalMethods.Type?,
    intents: ViewIntents,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A chosen type shows that type's methods under a title taken from its name; with no type
        // chosen, the full type list is shown under the generic title.
        if (selectedMethodType != null) {
            TopAppBar(
                modifier = Modifier,
                title = selectedMethodType.name,
                navigationIcon = { Back(intents) },
            )

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(16.dp),
            ) {
                // Tapping a method dispatches selectMethod, which the view model turns into the
                // screen's result.
                withdrawalMethodsItems(selectedMethodType.methods, intents.selectMethod)
            }
        } else {
            TopAppBar(
                modifier = Modifier,
                title = stringResource(R.string.adding_wallet),
                navigationIcon = {
                    Back(intents)
                },
            )

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(16.dp),
            ) {
                // Tapping a type dispatches selectMethodType, which sets the selected type and so
                // animates in the method list above.
                withdrawalMethodTypeItems(state.methods, intents.selectMethodType)
            }
        }
    }
}

@Composable
private fun Back(intents: ViewIntents) {
    TopAppBar.BackAction(
        onClick = intents.navigateBack,
    )
}

// Opening a method type slides the new content in from the right, going back slides it in from the left.
private fun AnimatedContentTransitionScope<WithdrawalMethods.Type?>.transform(): ContentTransform {
    // A non-null target means a type is being opened, so forward is true; clearing the type back
    // to null makes forward false.
    val forward = targetState != null

    val direction = { length: Int ->
        if (forward) length else -length
    }

    val reverseDirection = { length: Int ->
        if (forward) -length else length
    }

    // Both lambdas receive the full content width. With a width of 400, opening a type slides the
    // new list in from 400 while the old one leaves toward -400; going back swaps both signs.
    return slideInHorizontally(initialOffsetX = direction) togetherWith
            slideOutHorizontally(targetOffsetX = reverseDirection)
}
