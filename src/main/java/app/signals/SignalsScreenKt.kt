/*
 * Builds the trading signals screen. bindViewModel gets a SignalsTabFeature from the view model
 * registry, passes its state and intents to renderSignalsContent, and forwards the feature's
 * events to the navigator. renderSignalsContent stacks a top bar, title, subtitle, tab row and a
 * pager whose page follows state.currentSignalsTab. Tab and button clicks go back through
 * SignalsIntents, and a new state then moves the pager.
 */
package app.signals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.litefinance.cabinet.R
import components.AppDivider
import components.AppTopBar
import components.BackButton
import components.FilterButton
import components.TabsRow
import components.VerticalSpacer
import environment.LocalInPreview
import features.FeatureScreen
import modifiers.screenPadding
import navigation.LocalNavigator
import navigation.LocalScreenScope
import navigation.scopeKey
import registry.LocalViewModelRegistry
import signaltabs.SignalsTab
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
public fun renderSignalsContent(state: SignalsViewState, intents: SignalsIntents) {
    val colors = LocalAppColors.current
    val styles = LocalAppTypography.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .screenPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppTopBar(
            navigationIcon = { BackButton(onClick = intents::onBackClick) },
            actions = { FilterButton(highlighted = state.filterChanged, onClick = intents::onFilterClick) }
        )

        VerticalSpacer(16.dp)

        Text(
            text = stringResource(R.string.tradingSignals),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colors.textPrimary,
            style = styles.title
        )

        VerticalSpacer(8.dp)

        Text(
            text = stringResource(R.string.tradingSignals_subtitle),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colors.textSecondary,
            style = styles.body
        )

        VerticalSpacer(16.dp)

        AppDivider()

        // Each tab's badge is the size of its signal list, or null when the signals map is null or
        // has no entry for that tab.
        TabsRow(
            items = SignalsTab.entries,
            isSelected = { tab -> tab == state.currentSignalsTab },
            title = { tab -> tab.titleRes },
            onSelect = { tab -> intents.onTabSelected(tab) },
            badge = { tab -> state.signals?.get(tab)?.size },
            contentPadding = PaddingValues(horizontal = 8.dp)
        )

        // A null or unknown current tab gives indexOf -1, so the pager starts at page 0.
        val initialPage = SignalsTab.entries.indexOf(state.currentSignalsTab).takeIf { it > -1 } ?: 0
        // The page count equals the number of SignalsTab entries, so each page index maps directly
        // to SignalsTab.entries[page].
        val pagerState = rememberPagerState(initialPage = initialPage) { SignalsTab.entries.size }

        // The pager follows the selected tab; swiping between pages is disabled.
        LaunchedEffect(state.currentSignalsTab) {
            // This effect restarts whenever the selected tab changes. A null tab gives -1, and the
            // pager then stays on its current page.
            val page = SignalsTab.entries.indexOf(state.currentSignalsTab)
            if (page > -1) {
                // scrollToPage jumps to the page without animation.
                pagerState.scrollToPage(page)
            }
        }

        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false
        ) { page ->
            SignalsPage(SignalsTab.entries[page], state, intents)
        }
    }
}

@Composable
fun bindViewModel(
    tabSpec: TabSpec,
    feature: SignalsTabFeature = run {
        // tabSpec is the only extra argument spread into getOrCreate.
        val parameters = arrayOf<Any?>(tabSpec)
        val registry = LocalViewModelRegistry.current
        val key = scopeKey(LocalScreenScope.current)
        // remember is keyed only on the registry. A change in tabSpec or in the scope key alone
        // does not fetch a different feature.
        remember(registry) {
            registry.getOrCreate(key, SignalsTabFeature::class, false, *parameters) as SignalsTabFeature
        }
    }
) {
    val navigator = LocalNavigator.current
    // The second argument is false while composing inside a preview.
    FeatureScreen(feature, !LocalInPreview.current) { state: SignalsViewState, intents: SignalsIntents ->
        renderSignalsContent(state, intents)
    }
    // Collection restarts when the feature instance changes and stops when this composable leaves
    // the composition.
    LaunchedEffect(feature) {
        feature.events.collect { event -> navigator.handle(event) }
    }
}
