/*
 * Content of one onboarding page: title and description as text references, and a drawable
 * resource id for its image.
 */
package com.garmetor.common.feature.onboarding.ui.onboarding.entity

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import ru.evlarex.resources.TextRef

@Immutable
public data class OnboardingPage(
    public val title: TextRef,
    public val description: TextRef,
    @DrawableRes public val imageRes: Int,
)
