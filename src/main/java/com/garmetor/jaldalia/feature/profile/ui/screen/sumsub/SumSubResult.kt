/*
 * Enumerates three SumSub result values, visible only within this file.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.sumsub

private enum class SumSubResult {
    Approved, Rejected, Closed
}
