/*
 * Holds the notification categories screen as stored composable lambdas. screenContent wires back
 * handling and a resume-time permission check to ViewIntents, then draws a top bar above a list.
 * The list sits inside LceContent driven by state.notificationsState and shows toggle categories,
 * a spacer, then value categories.
 */
package com.garmetor.common.feature.profile.ui.screen.notifications.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.screen.OnLifecycleEvent
import com.garmetor.uikit.theme.AppTheme

object ComposableSingletonsNotificationCategoriesScreenKt {
  // Gap placed between the toggle categories and the value categories.
  internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(24.dp))
  }

  internal val screenContent: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
    OnBackPressedHandler(intents.navigateBack)
    OnLifecycleEvent(onResume = intents.checkNotificationsPermission)
    Column(
      modifier = Modifier
        .navigationBarPaddings()
        .imePadding()
        .background(AppTheme.colors.surfaceBackground)
        .fillMaxSize(),
      verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
      TopAppBar(
        title = stringResource(R.string.notifications_title),
        navigationIcon = {
          TopAppBar.BackAction(intents.navigateBack)
        },
      )
      LceContent(state.notificationsState) {
        LazyColumn(
          modifier = Modifier.fillMaxWidth(),
          contentPadding = PaddingValues(16.dp),
        ) {
          // Toggle and value groups share one selectCategory callback.
          categories(state.toggles, intents.selectCategory)
          item(content = spacerItem)
          categories(state.values, intents.selectCategory)
        }
      }
    }
  }
}
