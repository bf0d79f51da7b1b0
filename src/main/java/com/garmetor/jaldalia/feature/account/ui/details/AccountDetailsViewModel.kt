package com.garmetor.jaldalia.feature.account.ui.details

/**
 * Fixed eight-bullet string; its length never depends on the masked value.
 */
private const val MASKED_TEXT = "••••••••"
