/*
 * Immutable state for a filter screen: load progress, an optional form, a nullable result count
 * with its own loading flag, and a changed-filter flag.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.history.filter

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.core.ui.content.ContentLoadState

@Immutable
data class ViewState(
    val loadState: ContentLoadState = ContentLoadState.NotStarted,
    val form: Form? = null,
    val count: Int? = null,
    val countLoading: Boolean = false,
    val filterChanged: Boolean = false
)
