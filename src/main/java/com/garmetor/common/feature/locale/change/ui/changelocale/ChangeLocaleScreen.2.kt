package com.garmetor.common.feature.locale.change.ui.changelocale

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.locale.change.ui.changelocale.component.ChangeLocaleContent
import com.garmetor.common.feature.locale.change.ui.changelocale.component.SearchContent
import com.garmetor.common.feature.locale.change.ui.changelocale.component.TopAppBar
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings

/**
 * Both the system back press and the toolbar back button fire navigateBack, so back leaves the
 * screen even while search is open rather than closing search.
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
        TopAppBar(
            searchQuery = viewState.searchQuery,
            isSearchActive = viewState.searchActive,
            onBackClick = viewIntents.navigateBack,
            onCloseSearchClick = viewIntents.cancelLocalesSearch,
            onSearchBartypeSelect = viewIntents.searchLocales,
            onSearchQueryChanged = viewIntents.changeSearchQuery,
        )

        // Swaps between search results and the full list whenever searchActive flips; the label
        // only names the animation for tooling.
        AnimatedContent(
            targetState = viewState.searchActive,
            label = "locale settings animated content",
        ) { searchActive ->
            if (searchActive) {
                // Search lists filteredLocales, not locales, and offers no system-locale entry; a
                // pick still goes through selectLocale.
                SearchContent(
                    currentLocale = viewState.currentLocale,
                    locales = viewState.filteredLocales,
                    searchQuery = viewState.searchQuery,
                    onLocaleSelected = viewIntents.selectLocale,
                    modifier = Modifier.padding(top = 12.dp),
                )
            } else {
                // The system-locale option exists only here, outside search; both branches keep
                // the same top padding.
                ChangeLocaleContent(
                    locales = viewState.locales,
                    currentLocale = viewState.currentLocale,
                    onLocaleClick = viewIntents.selectLocale,
                    onSystemBartypeClick = viewIntents.selectSystemLocale,
                    modifier = Modifier.padding(top = 12.dp),
                )
            }
        }
    }
}
