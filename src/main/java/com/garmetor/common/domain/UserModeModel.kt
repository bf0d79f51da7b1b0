/*
 * App-scoped, injectable holder that republishes the repository's user-mode flow. Its getUserMode
 * function is given the JVM name userModeFlow so it does not clash with the property's generated
 * getter.
 */
package com.garmetor.common.domain

import androidx.compose.runtime.Stable
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.flow.Flow
import me.tatarka.inject.annotations.Inject

@SingleIn(AppScope::class)
@Inject
@Stable
class UserModeModel(
    repository: CommonRepository
) {
    val userMode: Flow<UserMode> = repository.userMode

    @JvmName("userModeFlow")
    fun getUserMode(): Flow<UserMode> = userMode
}
