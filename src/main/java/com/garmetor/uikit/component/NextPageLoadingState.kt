package com.garmetor.uikit.component

import androidx.compose.runtime.Immutable
import ru.evlarex.resources.TextRef

@Immutable
sealed class NextPageLoadingState {
    @Immutable
    data object Loading : NextPageLoadingState()

    @Immutable
    data class Error(val message: TextRef) : NextPageLoadingState()

    @Immutable
    data object Loaded : NextPageLoadingState()
}
