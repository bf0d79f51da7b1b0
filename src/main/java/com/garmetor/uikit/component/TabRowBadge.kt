/*
 * Represents a tab badge as exactly one of two cases: a count or a subtext.
 */
package com.garmetor.uikit.component

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmInline

@Immutable
sealed interface TabRowBadge {
    @JvmInline
    value class Count(val value: Int) : TabRowBadge
    @JvmInline
    value class Subtext(val value: String) : TabRowBadge
}
