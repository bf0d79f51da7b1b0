/*
 * Holds the six colors a chat search field is drawn with; Immutable tells Compose instances never
 * change after creation.
 */
package com.garmetor.common.feature.chats.ui.component

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
internal data class SearchTextFieldColors(
    val textColor: Color,
    val cursorColor: Color,
    val borderColor: Color,
    val backgroundColor: Color,
    val placeholderColor: Color,
    val contentColor: Color,
)
