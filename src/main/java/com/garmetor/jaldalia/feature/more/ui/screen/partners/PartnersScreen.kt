/*
 * Draws the apps-and-partners screen and connects it to its view model and the navigation flow.
 * PartnersScreen gets a PartnersViewModel from the view-model store, hands rendering to
 * PartnersScreenContent through MviScreen, and collects the model's screen events to drive the
 * flow engine. PartnersScreenContent reads links from the view state and shows one row per
 * non-empty link. Each row sends its link back through the openPlayStore intent.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.partners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.garmetor.common.ui.entity.restrictions.rememberRegionalCompanyName
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.more.ui.R as MoreR
import com.garmetor.jaldalia.feature.more.ui.screen.partners.component.LinkItem
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * Stateless rendering: all data comes from viewState and every user action goes out through
 * viewIntents, so it can be composed with any state and intents pair.
 */
@Composable
internal fun PartnersScreenContent(viewState: ViewState, viewIntents: ViewIntents) {
    // The system back press and the top-bar back action call the same navigateBack intent, so both
    // paths behave the same.
    OnBackPressedHandler(viewIntents.navigateBack)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        TopAppBar(
            title = stringResource(R.string.appsAndPartners),
            navigationIcon = {
                TopAppBar.BackAction(
                    onClick = viewIntents.navigateBack
                )
            }
        )

        // The header, the link groups and the spacers go in the content slot of LceContent, which
        // receives viewState.contentLoadState.
        LceContent(
            state = viewState.contentLoadState
        ) {
            // One shape value is shared by both surface columns so that their rounded corners
            // match.
            val shape = RoundedCornerShape(16.dp)

            VSpacer(16.dp)

            Text(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                text = stringResource(R.string.appsAndPartners_cellHeader_tradingPlatforms),
                style = AppTheme.typography.subhead2,
                color = AppTheme.colors.contentSecondary
            )

            VSpacer(8.dp)

            // This header and its surface column are always drawn. If links is null, or all three
            // platform links are null or empty, the group appears with no rows.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .surface(
                        color = AppTheme.colors.surfaceLayer1,
                        shape = shape
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // run binds the link as the receiver so isNotEmpty checks it; a null links or a
                // null ctAndroid skips the row through the safe calls. The onClick lambda reads
                // viewState.links?.ctAndroid again when clicked, so openPlayStore gets a nullable
                // string. The two blocks below follow the same pattern.
                viewState.links?.ctAndroid?.run {
                    if (isNotEmpty()) {
                        LinkItem(
                            image = MoreR.drawable.img_ctrader_24,
                            title = stringResource(R.string.appsAndPartners_litefinanceCTrader, rememberRegionalCompanyName()),
                            onClick = { viewIntents.openPlayStore(viewState.links?.ctAndroid) }
                        )
                    }
                }
                viewState.links?.mt4Android?.run {
                    if (isNotEmpty()) {
                        LinkItem(
                            image = MoreR.drawable.img_metatrader4_24,
                            title = stringResource(R.string.appsAndPartners_metaTrader4),
                            onClick = { viewIntents.openPlayStore(viewState.links?.mt4Android) }
                        )
                    }
                }
                viewState.links?.mt5Android?.run {
                    if (isNotEmpty()) {
                        LinkItem(
                            image = MoreR.drawable.img_metatrader5_24,
                            title = stringResource(R.string.appsAndPartners_metaTrader5),
                            onClick = { viewIntents.openPlayStore(viewState.links?.mt5Android) }
                        )
                    }
                }
            }

            // Unlike the platforms group, this whole section, header included, is drawn only when
            // partnerAndroid is non-empty. For example, a null or empty partnerAndroid leaves the
            // 24dp spacer and the header out as well.
            viewState.links?.partnerAndroid?.run {
                if (isNotEmpty()) {
                    VSpacer(24.dp)

                    Text(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                        text = stringResource(R.string.appsAndPartners_cellHeader_ourApps),
                        style = AppTheme.typography.subhead2,
                        color = AppTheme.colors.contentSecondary
                    )

                    VSpacer(8.dp)

                    // The bottom padding comes before surface in the modifier chain, so the 16dp
                    // gap sits outside the rounded surface.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 16.dp)
                            .surface(
                                color = AppTheme.colors.surfaceLayer1,
                                shape = shape
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        LinkItem(
                            image = MoreR.drawable.img_logo_60,
                            title = stringResource(R.string.appsAndPartners_partnerApp),
                            onClick = { viewIntents.openPlayStore(viewState.links?.partnerAndroid) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * The default argument runs in composition, so it can read the view-model store and flow provider
 * locals.
 */
@Composable
fun PartnersScreen(
    model: PartnersViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // The view model is fetched again only when the store changes. flowKey is not a remember
        // key, so a new key with the same store keeps the old model. The cast throws if the store
        // returns another type.
        remember(store) { store.get(flowKey, PartnersViewModel::class, false) as PartnersViewModel }
    },
) {
    // The engine is read here because a CompositionLocal can only be read in composition, not
    // inside the LaunchedEffect coroutine.
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents -> PartnersScreenContent(state, intents) }
    // Keyed by model, so the collection restarts if a different view model is passed.
    LaunchedEffect(model) {
        // collectLatest cancels handling of an event still running when the next arrives.
        model.screenEvents.collectLatest {
            // NavigateBack pops the flow through the engine, and a ScreenResult is passed to
            // engine.accept unchanged.
            when (it) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(it)
            }
        }
    }
}
