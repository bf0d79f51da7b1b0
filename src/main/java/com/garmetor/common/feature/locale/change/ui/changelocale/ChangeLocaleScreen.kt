/*
 * Shows the change-locale screen and connects its view model to the flow engine.
 * ChangeLocaleScreen resolves the view model from the current flow's store and hands it, together
 * with changeLocaleScreenContent, to MviScreen. A separate effect forwards the model's screen
 * events to the engine, either going back or delivering a result. The content lambda maps
 * ViewState fields onto a top bar and one of two lists, and wires every user action to a
 * ViewIntents callback.
 */
package com.garmetor.common.feature.locale.change.ui.changelocale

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
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.locale.change.ui.changelocale.component.ChangeLocaleContent
import com.garmetor.common.feature.locale.change.ui.changelocale.component.SearchContent
import com.garmetor.common.feature.locale.change.ui.changelocale.component.TopAppBar
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings

@Composable
public fun ChangeLocaleScreen(
  // Taken from the view model store of the current flow
  model: ChangeLocaleViewModel = run {
    val store = LocalViewModelStore.current
    val flowKey = LocalFlowProvider.current.getFlowKey()
    // Remembered per store, so recomposition reuses the same instance. The cast throws if the
    // store returns anything other than a ChangeLocaleViewModel.
    remember(store) {
      store.get(flowKey, ChangeLocaleViewModel::class, false) as ChangeLocaleViewModel
    }
  },
) {
    // Read here during composition, because a CompositionLocal cannot be read inside the
    // LaunchedEffect coroutine.
    val engine = LocalFlowEngine.current
    
    MviScreen(model, changeLocaleScreenContent)
    
    // Keyed on the model: a new model instance restarts collection, and leaving composition
    // cancels it.
    LaunchedEffect(model) {
      // collectLatest cancels unfinished handling when a newer event arrives.
      model.screenEvents.collectLatest { event ->
        when (event) {
          is NavigateBack -> engine.navigateBack()
          is ScreenResult -> engine.accept(event)
        }
      }
    }
}


/**
 * Stateless content: it reads only the given ViewState and reports every action through
 * ViewIntents callbacks. System back and the top bar's back button both go through navigateBack.
 */
internal val changeLocaleScreenContent: @Composable (ViewState, ViewIntents) -> Unit = { viewState, viewIntents ->
    OnBackPressedHandler(viewIntents.navigateBack)

    BottomBarStateRestoreEffect(false)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings()
            .padding(bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The top bar shows the query and the search mode. Entering search, editing the query and
        // closing search each map to their own intent.
        TopAppBar(
            searchQuery = viewState.searchQuery,
            isSearchActive = viewState.searchActive,
            onBackClick = viewIntents.navigateBack,
            onCloseSearchClick = viewIntents.cancelLocalesSearch,
            onSearchBartypeSelect = viewIntents.searchLocales,
            onSearchQueryChanged = viewIntents.changeSearchQuery,
        )

        // Switches panes on searchActive: true shows filteredLocales and false shows the full
        // locales list. The label only names the animation for tooling.
        AnimatedContent(
            targetState = viewState.searchActive,
            label = "locale settings animated content",
        ) { searchActive ->
            if (searchActive) {
                SearchContent(
                    currentLocale = viewState.currentLocale,
                    locales = viewState.filteredLocales,
                    value = viewState.searchQuery,
                    onLocaleClick = viewIntents.selectLocale,
                    modifier = Modifier.padding(top = 12.dp),
                )
            } else {
                // Only the full list offers the system-locale choice; both panes send a picked
                // locale to selectLocale.
                ChangeLocaleContent(
                    list = viewState.locales,
                    currentLocale = viewState.currentLocale,
                    onLocaleClick = viewIntents.selectLocale,
                    onSystemLocaleClick = viewIntents.selectSystemLocale,
                    modifier = Modifier.padding(top = 12.dp),
                )
            }
        }
    }
}
