/*
 * Exposes the repository's new-chat-message flag, with one shared instance per authorized scope.
 */
package com.garmetor.jaldalia.feature.authorized.domain

import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import me.tatarka.inject.annotations.Inject

@SingleIn(AuthorizedScope::class)
class AuthorizedModel @Inject constructor(
    repository: AuthorizedRepository,
) {
    /**
     * distinctUntilChanged drops consecutive equal values, so the sequence true, true, false emits
     * only true, false.
     */
    val hasNewChatMessage: Flow<Boolean> = repository.hasNewChatMessage.distinctUntilChanged()
}
