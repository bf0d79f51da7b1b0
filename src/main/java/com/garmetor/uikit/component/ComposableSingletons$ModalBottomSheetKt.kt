/*
 * Holds one composable lambda, stored once as a value, that draws BottomSheetHandle.
 */
package com.garmetor.uikit.component

import androidx.compose.runtime.Composable

@Suppress("TestFunctionName")
object `ComposableSingletons$ModalBottomSheetKt` {
    internal val `lambda$228058386`: @Composable () -> Unit = {
        BottomSheetHandle()
    }
}
