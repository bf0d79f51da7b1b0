/*
 * Shows the notification categories as a back-navigable list inside a Scaffold and routes user
 * actions and results through an MVI view model. The screen composable fetches its view model from
 * the view-model store under the current flow key. It wraps the UI in MviScreen, whose block
 * supplies the state and dispatch used here; clicks become ClickBack or ClickCategory intents. A
 * LaunchedEffect turns the model's screen events into flow-engine calls. The categories helper
 * draws the rows so they read as one rounded card, and description picks each row's subtitle by
 * category subtype.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.notifications.category

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import com.garmetor.jaldalia.feature.profile.ui.screen.notifications.category.mapper.titleRes
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.component.ProfileListItem
import com.garmetor.uikit.component.AppMaterialIconButton
import com.garmetor.uikit.component.AppTitle
import com.garmetor.uikit.component.AppTopBar
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun NotificationCategoriesScreen(
    model: NotificationCategoriesViewModel =
        run {
            val store = LocalViewModelStore.current
            val flowKey = getFlowKey(LocalFlowProvider.current)
            // The lookup is keyed only on store, so a new flow key with the same store keeps the
            // model fetched earlier.
            remember(store) {
                store.get(flowKey, NotificationCategoriesViewModel::class, false) as NotificationCategoriesViewModel
            }
        }
): NotificationCategory? {
    // The intents object is created by reflection once and kept across recompositions; newInstance
    // needs an accessible no-argument constructor on ViewIntents and throws without one.
    val intents = remember { ViewIntents::class.java.newInstance() }
    // The engine is read during composition because CompositionLocals cannot be read inside the
    // effect's coroutine.
    val engine = LocalFlowEngine.current

    MviScreen(
        viewModel = model,
        intents = intents
    ) {
        Scaffold(
            topBar = {
                AppTopBar(
                    title = {
                        AppTitle(stringResource(R.string.notificationCategoriesTitle))
                    },
                    navigationIcon = {
                        AppMaterialIconButton(
                            icon = Icons.AutoMirrored.Rounded.ArrowBack,
                            contentDescription = stringResource(R.string.common_content_desc_back),
                            onClick = { dispatch(ClickBack) }
                        )
                    }
                )
            }
        ) { paddings ->

            Column(
                modifier =
                    Modifier
                        .padding(paddings)
                        .padding(horizontal = 16.dp)
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Reading state.categories here makes the list recompose whenever the model
                    // publishes a new category list.
                    categories(
                        categories = state.categories,
                        onClick = { dispatch(ClickCategory(it)) }
                    )
                }
            }
        }
    }
    // Restarts collection only when the model instance changes. collectLatest cancels handling of
    // an event once a newer one arrives.
    LaunchedEffect(model) {
        // Only NavigateBack and ScreenResult are handled; any other event type matches no branch
        // and is dropped.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }

    // The function always returns null, so callers never get a category back from it.
    return null
}

private fun LazyListScope.categories(
    categories: List<NotificationCategory>,
    onClick: (NotificationCategory) -> Unit
) {
    val shape = RoundedCornerShape(16.dp)
    // Keys come from category.id.key and must be unique within the list, since LazyColumn rejects
    // duplicate keys.
    itemsIndexed(
        categories,
        key = { _, category -> category.id.key }
    ) { index, category ->
        // Only the outer corners of the first and last items are rounded, so the list looks like one card
        val itemShape =
            remember(index, categories.size) {
                // With three categories, index 0 gets only its top corners rounded, index 1 is a
                // plain rectangle and index 2 gets only its bottom corners rounded; a single
                // category keeps all four corners. An empty list creates no items, so this is
                // never reached.
                when {
                    categories.size == 1 -> shape
                    index == 0 -> shape.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0))
                    index == categories.lastIndex -> shape.copy(topStart = CornerSize(0), topEnd = CornerSize(0))
                    else -> RectangleShape
                }
            }
        // The top divider is turned off for index 0, so lines appear only between rows and never
        // above the card.
        ProfileListItem(
            title = stringResource(category.titleRes()),
            description = category.description(),
            modifier =
                Modifier
                    .fillParentMaxWidth()
                    .surface(
                        color = AppTheme.colors.surface,
                        shape = itemShape,
                        onClick = { onClick(category) }
                    ).dividerTop(
                        color = AppTheme.colors.borderRegular,
                        enabled = index != 0
                    )
        )
    }
}

/**
 * A Toggle shows the short on or off label taken from its enabled flag, and a Value shows its
 * value reference resolved to text.
 */
@Composable
private fun NotificationCategory.description(): String =
    when (this) {
        is NotificationCategory.Toggle -> stringResource(if (enabled) R.string.state_on_short else R.string.state_off_short)
        is NotificationCategory.Value -> resolveRef(value)
    }
