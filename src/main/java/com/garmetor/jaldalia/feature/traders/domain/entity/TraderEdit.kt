/*
 * Pairs a Form with its QuateVelStatus as one immutable value.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.form.domain.entity.Form

@Immutable
data class TraderEdit(
    val form: Form,
    val status: QuateVelStatus,
)
