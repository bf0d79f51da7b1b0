package com.ixrevan.sns.internal.core.presentation.screen.base

import android.util.Patterns

object EmailValidator {
    fun isValid(value: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(value).matches()
}
