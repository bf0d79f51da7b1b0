/*
 * Groups two icon buttons for the chat search field, a back arrow and a close cross, which differ
 * only in their icon. Both forward the caller's click handler and modifier unchanged to a medium
 * TextIconButton.
 */
package com.garmetor.common.feature.chats.ui.component

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmetor.uikit.R
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.TextIconButton

internal object SearchTextField {

  @Composable
  fun BackAction(
      onClick: () -> Unit,
      modifier: Modifier = Modifier,
  ) {
    TextIconButton(
        icon = R.drawable.ic_arrow_backward_24,
        onClick = onClick,
        modifier = modifier,
        size = ButtonSize.Medium,
        // Tint the button with the surrounding content color
        colors = { it.copy(contentColor = LocalContentColor.current) },
    )
  }

  @Composable
  fun ClearAction(
      onClick: () -> Unit,
      modifier: Modifier = Modifier,
  ) {
    TextIconButton(
        icon = R.drawable.ic_close_24,
        onClick = onClick,
        modifier = modifier,
        size = ButtonSize.Medium,
        colors = { it.copy(contentColor = LocalContentColor.current) },
    )
  }
}
