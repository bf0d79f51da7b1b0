/*
 * Immutable account record, whose two avatar fields may be null.
 */
package com.garmetor.common.feature.profile.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.UrlPath
import kotlin.jvm.JvmInline

@Immutable
data class Account(
    val id: Id,
    val username: String,
    val avatarUrl: UrlPath?,
    val avatarName: String?,
) {
    /**
     * Wraps the id string so it cannot be mixed with other strings.
     */
    @JvmInline
    value class Id(val value: String)
}
