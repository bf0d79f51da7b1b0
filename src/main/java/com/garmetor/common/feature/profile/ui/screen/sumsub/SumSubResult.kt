package com.garmetor.common.feature.profile.ui.screen.sumsub

/**
 * Internal, so the view model's bridge from the SDK can pass these values on.
 */
internal enum class SumSubResult { Approved, Rejected, Closed }
