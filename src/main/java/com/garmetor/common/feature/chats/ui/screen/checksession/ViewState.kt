/*
 * Holds the check-session screen's load state, which starts as NotStarted until something replaces
 * it.
 */
package com.garmetor.common.feature.chats.ui.screen.checksession

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
  val loadState: ContentLoadState = ContentLoadState.NotStarted,
)
