/*
 * Asks for one page of participants, from the current or previous rating.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class ParticipantsParams(
    val page: Long,
    val isPreviousRating: Boolean,
)
