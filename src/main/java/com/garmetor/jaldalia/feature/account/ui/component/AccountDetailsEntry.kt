package com.garmetor.jaldalia.feature.account.ui.component

import androidx.compose.runtime.Immutable
import ru.evlarex.resources.TextRef

/**
 * A null callback means the entry has no action. Copyable and masked default to off.
 */
@Immutable
data class AccountDetailsEntry(
    val title: TextRef,
    val description: TextRef,
    val callback: (() -> Unit)? = null,
    val copyable: Boolean = false,
    val masked: Boolean = false
)
