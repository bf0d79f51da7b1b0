/*
 * Shows the settings screen: a list grouped by category, with radio selectors and switches, driven
 * by a view model that takes the categories as parameters. SettingsScreen gets the view model from
 * the current store, hands rendering to MviScreen and forwards the model's screen events to the
 * flow engine. SettingsScreenContent draws each category as a sticky title, then its selectors, a
 * spacer, its toggles grouped into one rounded block, and its description. Every change a user
 * makes goes back as an applySettings intent that carries a changed copy of the setting.
 */
package com.garmetor.common.feature.profile.ui.screen.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.common.feature.settings.domain.entity.Settings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.profile.ui.screen.settings.component.RadioSelectorList
import com.garmetor.common.feature.profile.ui.screen.settings.component.SettingsCategoryDescription
import com.garmetor.common.feature.profile.ui.screen.settings.component.SettingsCategoryTitle
import com.garmetor.common.feature.profile.ui.screen.settings.component.SwitchSettings
import com.garmetor.common.feature.settings.domain.entity.Selector
import com.garmetor.common.feature.settings.domain.entity.Toggle
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

@Composable
fun SettingsScreen(
    params: List<Settings.Category>,
    model: SettingsViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        remember(store) {
            store.get(flowKey, SettingsViewModel::class, false, *arrayOf<Any>(params)) as SettingsViewModel
        }
    }
) {
    // The engine is read during composition because the effect below can't read composition
    // locals.
    val flowEngine = LocalFlowEngine.current

    // MviScreen gets the model and a lambda that draws each state with its intents.
    MviScreen(model) { state, intents -> SettingsScreenContent(state, intents) }

    // Keyed on the model, so collection starts again only when the model changes. Back events pop
    // the flow, results go to the engine, and any other event type is ignored.
    LaunchedEffect(model) {
        // A new event cancels the handling of the previous one.
        model.screenEvents
            .collectLatest { screenEvent ->
                when (screenEvent) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult -> flowEngine.accept(screenEvent)
                }
            }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SettingsScreenContent(
    state: ViewState,
    intents: ViewIntents,
) {
    // The system back press sends the same intent as the top bar's back action.
    OnBackPressedHandler(intents.navigateBack)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = stringResource(R.string.settings),
            navigationIcon = { TopAppBar.BackAction(intents.navigateBack) },
        )

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // state.settings maps each category to its settings. The index is used only to leave
            // out the divider after the last category.
            state.settings.entries.forEachIndexed { index, (category, settings) ->
                stickyHeader {
                    SettingsCategoryTitle(category.title)
                }

                // Selectors and toggles are split by type, so within a category every selector
                // comes before every toggle, whatever order the list had. LazyColumn rejects
                // duplicate keys, so each setting key must be unique across all categories.
                val selectors = settings.filterIsInstance<Selector>()
                items(
                    items = selectors,
                    key = { it.key },
                ) { setting ->
                    RadioSelectorList(
                        title = resolveRef(setting.name),
                        selected = setting.selected,
                        items = setting.available,
                        onSelect = {
                            intents.applySettings(setting.copy(selected = it))
                        },
                        modifier = Modifier
                            .animateItem()
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .surface(
                                color = AppTheme.colors.surfaceLayer1,
                                shape = RoundedCornerShape(16.dp)
                            ),
                    )
                }

                // The spacer is added even when a category has no selectors or no toggles.
                item { Spacer(Modifier.height(8.dp)) }

                val toggles = settings.filterIsInstance<Toggle>()
                itemsIndexed(
                    items = toggles,
                    key = { _, item -> item.key },
                ) { index, setting ->
                    // Only the outer corners of the group are rounded
                    val shape = remember(index, toggles.size) {
                        // With 3 toggles, index 0 gets top rounded corners, index 1 is a rectangle
                        // and index 2 gets bottom rounded corners. With a single toggle, all four
                        // corners are rounded.
                        when {
                            toggles.size == 1 -> RoundedCornerShape(16.dp)
                            index == 0 -> RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                            index == toggles.size - 1 -> RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)
                            else -> RectangleShape
                        }
                    }
                    // A missing description becomes an empty string. A click sends a copy with
                    // isToggled flipped. A divider is drawn above each toggle except the first, so
                    // the rows in the block are kept apart.
                    SwitchSettings(
                        title = resolveRef(setting.name),
                        description = setting.description?.let { resolveRef(it) } ?: "",
                        isToggled = setting.isToggled,
                        onClick = {
                            intents.applySettings(setting.copy(isToggled = !setting.isToggled))
                        },
                        modifier = Modifier
                            .animateItem()
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .surface(
                                color = AppTheme.colors.surfaceLayer1,
                                shape = shape
                            )
                            .dividerTop(
                                color = AppTheme.colors.borderRegular,
                                enabled = remember(index) { index != 0 },
                            ),
                    )
                }

                // The category description is drawn after its toggles and closes each category.
                item {
                    SettingsCategoryDescription(category.description)
                }
                // With 3 categories, dividers follow the categories at index 0 and 1 only, so none
                // is drawn after the last.
                if (index != state.settings.size - 1) {
                    item { SurfaceDivider() }
                }
            }
        }
    }
}
