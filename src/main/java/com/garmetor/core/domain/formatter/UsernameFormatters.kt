/*
 * Prefixes a username with '@' unless it already starts with one; an empty string becomes "@".
 */
package com.garmetor.core.domain.formatter

fun String.formatUsername(): String =
    if (firstOrNull() != '@')
        "@$this"
    else
        this
