package com.garmetor.common.feature.profile.ui.screen.sumsub

/**
 * Private, so these values are visible only within this file.
 */
private enum class SumSubResult { Approved, Rejected, Closed }
