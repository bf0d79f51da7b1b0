package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

import com.garmetor.core.ui.content.UiError

/**
 * Forwards each Throwable to the held view model's quateVelErrorMapper at call time.
 */
internal class QuateVelErrorMapperFunction(
    private val viewModel: MyQuateVelViewModel
) : (Throwable) -> UiError {
    override fun invoke(cause: Throwable): UiError = viewModel.quateVelErrorMapper(cause)
}
