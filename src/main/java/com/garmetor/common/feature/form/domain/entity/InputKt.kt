/*
 * Picks the single helper line shown for an Input, and errors take precedence over hints.
 */
@file:JvmName("InputKt")

package com.garmetor.common.feature.form.domain.entity

import com.garmetor.common.feature.form.domain.entity.FormField.Hint
import com.garmetor.common.feature.form.domain.entity.FormField.ValidationState.Error

fun Input.helperText(): String? =
    when {
        this.localValidation is Error -> this.localValidation.message
        this.externalValidation is Error -> this.externalValidation.message
        // Rule-set hints are joined with dashes, so rules a and b give "a-b".
        hint is Hint.RuleSet -> hint.rules.joinToString("-")
        hint is Hint.Text -> hint.value
        else -> null
    }
