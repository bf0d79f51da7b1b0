/*
 * Copies the loading flag into nextMessagesLoading and leaves every other field unchanged.
 */
package com.garmetor.common.feature.chats.ui.screen.room

internal val loadingMoreState: suspend (ViewState, Boolean) -> ViewState = { state, loadingMore -> state.copy(nextMessagesLoading = loadingMore) }
