package com.garmetor.common.feature.otp.routing

import com.garmetor.core.ui.events.FlowEvent

/**
 * Single flow event marking the OTP flow.
 */
data object OtpFlowEvent : FlowEvent
