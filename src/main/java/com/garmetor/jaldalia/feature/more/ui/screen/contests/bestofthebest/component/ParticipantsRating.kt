package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Emits only a 24dp vertical gap. The LazyItemScope receiver means it can only be called inside a
 * lazy list item.
 */
@Composable
fun LazyItemScope.renderParticipantsRatingItem() {
    Spacer(modifier = Modifier.height(24.dp))
}
