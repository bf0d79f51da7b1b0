package com.garmetor.jaldalia.feature.trade.ui.limits

import androidx.compose.ui.text.input.TextFieldValue

/**
 * A single dash stands for an unset limit. Selection takes the default, so the cursor sits before
 * the dash.
 */
val emptyLimitFieldValue = TextFieldValue("-")
