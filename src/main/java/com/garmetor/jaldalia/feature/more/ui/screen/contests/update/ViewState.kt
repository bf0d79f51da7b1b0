/*
 * A single immutable state object, since this screen shows no data that changes.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.update

import androidx.compose.runtime.Immutable

@Immutable
data object ViewState
