/*
 * Chooses the text shown under a password field, in this order: a local error message, then an
 * external error message, then the hint, and otherwise null.
 */
@file:JvmName("PasswordKt")

package com.garmetor.common.feature.form.domain.entity

fun Password.helperText(): String? {
    localValidation.let {
        if (it is FormField.ValidationState.Error) return it.message
    }
    externalValidation.let {
        if (it is FormField.ValidationState.Error) return it.message
    }
    hint.let {
        when (it) {
            is FormField.Hint.RuleSet -> {
                // Rules are joined with hyphens, so two rules give "first-second".
                return it.rules.joinToString(separator = "-")
            }

            is FormField.Hint.Text -> {
                return it.value
            }

            null -> {}
        }
    }

    return null
}
