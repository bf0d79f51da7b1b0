package com.garmetor.common.feature.chats.ui.screen.room

import com.garmetor.core.domain.entity.UrlPath

private fun openImageState(
    state: ViewState,
    url: UrlPath,
): ViewState {
    // Only fullscreenImageUrl changes. Every other field of the state is kept.
    return state.copy(fullscreenImageUrl = url)
}
