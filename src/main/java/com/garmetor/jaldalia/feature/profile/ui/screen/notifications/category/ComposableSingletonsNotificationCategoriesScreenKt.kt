/*
 * Holds the notification categories screen as reusable composable lambdas. lambda_2 takes the view
 * state and intents, routes back presses to navigateBack and runs the permission check on the
 * start lifecycle event. It then draws a top bar above an LceContent-wrapped list that shows
 * toggle categories, then a 24dp gap from lambda_1, then value categories.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.notifications.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.screen.OnLifecycleEvent
import com.garmetor.uikit.theme.AppTheme

/**
 * Both vals live in an object, so each lambda is created once and the same instance is reused on
 * every recomposition.
 */
internal object ComposableSingletonsNotificationCategoriesScreenKt {
  // Gap between the toggle categories and the value categories
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(24.dp))
  }

  /**
   * Modifier order matters: cutout, system-bar and keyboard insets are applied before background
   * and fillMaxSize, so the surface colour fills only the area inside those insets.
   */
  internal val lambda_2: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
    OnBackPressedHandler(intents.navigateBack)
    OnLifecycleEvent(onStart = intents.checkNotificationsPermission)
    val modifier = Modifier
      .cutoutPadding()
      .systemBarsPadding()
      .imePadding()
      .background(AppTheme.colors.surfaceBackground)
      .fillMaxSize()
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      // The top bar sits outside LceContent, so it stays whatever notificationsState holds, and
      // its back action uses the same navigateBack intent as the system back handler.
      TopAppBar(
        title = stringResource(R.string.notifications_title),
        navigationIcon = {
          TopAppBar.BackAction(intents.navigateBack)
        },
      )
      LceContent(state.notificationsState) {
        // With contentPadding, the 16dp inset is applied inside the scroll area, so it scrolls
        // with the items.
        LazyColumn(
          modifier = Modifier.fillMaxWidth(),
          contentPadding = PaddingValues(16.dp)
        ) {
          // Toggles are added before values, and both pass the same selectCategory intent.
          categories(state.toggles, intents.selectCategory)

          // Adds the spacer as one list item, even when either category list is empty.
          item(content = lambda_1)

          categories(state.values, intents.selectCategory)
        }
      }
    }
  }
}
