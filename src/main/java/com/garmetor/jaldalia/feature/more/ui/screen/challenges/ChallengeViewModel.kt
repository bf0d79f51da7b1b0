package com.garmetor.jaldalia.feature.more.ui.screen.challenges

/**
 * A compile-time constant, so it can serve in annotations and `when` branches.
 */
const val CHALLENGE_MARKER = "20-years"
