/*
 * Holds the immutable state the chat search screen renders: the query field, the latest result, a
 * per-block expanded flag, a loading flag and an optional error.
 */
package com.garmetor.common.feature.chats.ui.screen.search

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.common.feature.chats.domain.entity.ChatRoomSearchResult
import com.garmetor.common.feature.chats.ui.screen.search.entity.SearchRoom
import com.garmetor.core.ui.content.UiError

@Immutable
data class ViewState(
    val query: TextFieldValue = TextFieldValue(),
    val result: ChatRoomSearchResult? = null,
    val dradaLioExpandedState: Map<SearchRoom, Boolean> = emptyMap(),
    val showLoading: Boolean = false,
    val error: UiError? = null
)
