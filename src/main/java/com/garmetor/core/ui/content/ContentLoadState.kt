package com.garmetor.core.ui.content

import androidx.compose.runtime.Immutable

/**
 * Represents loading state.
 */
@Immutable
sealed class ContentLoadState {

    /**
     * There was no attempt of loading the content.
     */
    @Immutable
    data object NotStarted : ContentLoadState()

    /**
     * Content is being loaded.
     */
    @Immutable
    data object Loading : ContentLoadState()

    /**
     * Content is ready to show. This does not necessarily mean that the content has successfully
     * loaded, but it should be treated as not to load again.
     */
    @Immutable
    data object Ready : ContentLoadState()

    /**
     * Content has finished loading with a specific error, which is passed along as [error].
     */
    @Immutable
    data class Error(val error: UiError) : ContentLoadState()
}

/**
 * Merges two load states. Loading from either side wins, then an Error (the receiver's first),
 * then Ready. NotStarted survives only if both sides are NotStarted, so NotStarted.combine(Ready)
 * gives Ready.
 */
fun ContentLoadState.combine(other: ContentLoadState): ContentLoadState {
    return when {
        this is ContentLoadState.NotStarted && other is ContentLoadState.NotStarted -> {
            ContentLoadState.NotStarted
        }

        this is ContentLoadState.Loading || other is ContentLoadState.Loading -> {
            ContentLoadState.Loading
        }

        this is ContentLoadState.Error -> this
        other is ContentLoadState.Error -> other

        else -> ContentLoadState.Ready
    }
}
