/*
 * Draws the OTP flow by calling BottomBarStateRestoreEffect with false, then letting Flow render
 * the component's children, each an OtpScreen built from its scheme and view model.
 */
package com.garmetor.common.feature.otp.routing.decompose

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.otp.ui.OtpScreen
import com.garmetor.core.routing.decompose.Flow

@Composable
fun OtpFlow(component: OtpFlowNavigationComponent) {
    BottomBarStateRestoreEffect(false)

    Flow(component) {
        // Child has one variant, so this when is exhaustive.
        when (val instance = it.instance) {
            is OtpFlowNavigationComponent.Child.OtpScreen -> {
                OtpScreen(
                    scheme = instance.scheme,
                    model = instance.viewModel,
                )
            }
        }
    }
}
