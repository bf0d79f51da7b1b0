/*
 * Shows the notification categories screen and builds its list rows. NotificationCategoriesScreen
 * gets its view model from the view-model store under the current flow key and hands drawing to
 * MviScreen. It also forwards the model's screen events to the flow engine: NavigateBack goes
 * back, and ScreenResult is passed to engine.accept. The categories extension adds one row per
 * category to a lazy list scope, giving rows shared group corners and top dividers. The
 * description helper picks each row's subtitle from the category kind.
 */
package com.garmetor.common.feature.profile.ui.screen.notifications.category

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import com.garmetor.common.feature.profile.ui.screen.notifications.category.mapper.titleRes
import com.garmetor.common.feature.profile.ui.screen.profile.component.ProfileListItem
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun NotificationCategoriesScreen(
    model: NotificationCategoriesViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        remember(store) {
            // The lookup runs once per store instance; the cast throws ClassCastException if the
            // store returns a different class.
            store.get(flowKey, NotificationCategoriesViewModel::class, false) as NotificationCategoriesViewModel
        }
    },
) {
    val engine = LocalFlowEngine.current
    MviScreen(model = model, screenContent = ComposableSingletonsNotificationCategoriesScreenKt.screenContent)
    // Collection restarts when the model changes. collectLatest cancels handling still in progress
    // when a newer event arrives.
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

/**
 * Each row is keyed by category.id.key, so ids must be unique within the list, since a lazy list
 * rejects duplicate keys.
 */
internal fun LazyListScope.categories(
    list: List<NotificationCategory>,
    onClick: (NotificationCategory) -> Unit,
) {
    val baseShape = RoundedCornerShape(16.dp)
    itemsIndexed(
        items = list,
        key = { _, category -> category.id.key },
    ) { index, model ->
        // Only the outer corners of the group are rounded
        val listShape: Shape = remember(index, list.size) {
            // With three rows, index 0 is rounded only on top, index 1 is a plain rectangle, and
            // index 2 is rounded only at the bottom. A single row keeps all four corners, and an
            // empty list adds no rows.
            when {
                list.size == 1 -> baseShape
                index == 0 -> baseShape.copy(
                    bottomEnd = CornerSize(0),
                    bottomStart = CornerSize(0),
                )

                index == list.lastIndex -> baseShape.copy(
                    topStart = CornerSize(0),
                    topEnd = CornerSize(0),
                )

                else -> RectangleShape
            }
        }
        // Every row except the first draws a top divider, so rows are separated without a line
        // above the group.
        ProfileListItem(
            title = stringResource(model.titleRes()),
            subtitle = model.description(),
            modifier = Modifier
                .fillParentMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = listShape,
                    onClick = { onClick(model) },
                )
                .dividerTop(
                    color = AppTheme.colors.borderRegular,
                    enabled = index != 0,
                ),
        )
    }
}

/**
 * A Toggle shows a short on or off label based on enabled, and a Value shows its value resolved
 * through resolveRef.
 */
@Composable
private fun NotificationCategory.description(): String =
    when (this) {
        is NotificationCategory.Toggle -> stringResource(
            if (enabled) R.string.state_on_short
            else R.string.state_off_short
        )

        is NotificationCategory.Value -> value.resolveRef()
    }
