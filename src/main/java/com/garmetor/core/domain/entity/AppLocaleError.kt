package com.garmetor.core.domain.entity

import ru.evlarex.resources.TextRef

/**
 * The server refused to change the app's language: the HTTP status [code] and the reason it gave.
 */
class AppLocaleError(
    val code: Int,
    message: TextRef,
) : RuntimeException() {
    val reason: TextRef = message
}
