/*
 * Holds the current step and the total step count of a multi-step form, with no range checks.
 */
package com.garmetor.common.feature.form.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class FormProgress(
    val step: Int,
    val maxStep: Int
)
