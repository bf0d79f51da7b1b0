/*
 * Shows the socials screen as a stored composable lambda that takes a ViewState and ViewIntents.
 * The system back press and the top bar's back action both call intents.navigateBack. Below a 16dp
 * gap, the body is wrapped in LceContent, driven by state.contentLoadState. A non-empty socials
 * list becomes a lazy list whose rows join into one rounded card. An empty list shows NoData, and
 * a null list emits nothing in that slot.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.socials

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.more.ui.screen.socials.component.NoData
import com.garmetor.jaldalia.feature.more.ui.screen.socials.component.SocialItem
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

public object ComposableSingletonsSocialsScreenKt {
  internal val `lambda$1729937538`: @Composable (ViewState, ViewIntents) -> Unit =
      { state: ViewState, intents: ViewIntents ->
    OnBackPressedHandler(intents.navigateBack)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings()
            .background(AppTheme.colors.surfaceBackground)
    ) {
      TopAppBar(
          title = stringResource(R.string.weInSocial),
          navigationIcon = { TopAppBar.BackAction(intents.navigateBack) }
      )
      VSpacer(16.dp)
      LceContent(state.contentLoadState) {
        if (state.socials != null) {
          if (state.socials.isNotEmpty()) {
            // weight(1f) lets the list fill the Column's height left under the top bar and spacer,
            // so it scrolls inside the screen instead of pushing past it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(16.dp)
            ) {
              val socials = state.socials
              val baseShape = RoundedCornerShape(16.dp)
              // Names serve as item keys, so each must be unique within the list for the lazy list
              // to track rows across updates.
              itemsIndexed(socials, key = { _, social -> social.name }) { index, social ->
                // Only the outer corners of the whole list are rounded
                val shape = remember(index, socials.size) {
                  // Shapes are remembered per index and list size, so an item is reshaped when its
                  // position or the size changes. For example, with three items, index 0 keeps
                  // only its top corners, index 2 keeps only its bottom corners and index 1 is a
                  // plain rectangle. A single item keeps all four corners.
                  when {
                    socials.size == 1 -> baseShape
                    index == 0 -> baseShape.copy(
                        bottomEnd = CornerSize(0),
                        bottomStart = CornerSize(0)
                    )
                    index == socials.lastIndex -> baseShape.copy(
                        topStart = CornerSize(0),
                        topEnd = CornerSize(0)
                    )
                    else -> RectangleShape
                  }
                }
                // The first item has no separator above it
                val borderAlpha = remember(index) { if (index != 0) 1f else 0f }
                SocialItem(
                    social.iconUrl,
                    social.name,
                    Modifier
                        .fillParentMaxWidth()
                        .surface(AppTheme.colors.surfaceLayer1, shape) {
                          // The tap target is the shaped surface, and it sends the social's
                          // unwrapped url value to intents.openSocial.
                          intents.openSocial(social.url.value)
                        }
                        .borderTop(1.dp, AppTheme.colors.borderRegular, borderAlpha, 16.dp)
                )
              }
            }
          } else {
            NoData()
          }
        }
      }
    }
  }
}
