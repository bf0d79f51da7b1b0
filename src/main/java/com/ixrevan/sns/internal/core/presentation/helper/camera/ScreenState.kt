/*
 * Models what a camera helper screen can show: an intro with step info and instruction strings, a
 * title, brief and details view, or no content.
 */
package com.ixrevan.sns.internal.core.presentation.helper.camera

import com.ixrevan.sns.internal.core.presentation.intro.StepInfo

sealed class ScreenState {

    data class Intro(
        val stepInfo: StepInfo,
        val instuctionsData: Map<String, String>,
        val countryCode: String?,
    ) : ScreenState()

    data class BriefDetails(
        val title: CharSequence,
        val brief: CharSequence,
        val details: CharSequence,
        val stepInfo: StepInfo,
        val countryCode: String?,
    ) : ScreenState()

    /**
     * A singleton variant carrying no data, so it is matched with `is` or by identity.
     */
    object Empty : ScreenState()

}
