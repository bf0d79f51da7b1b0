/*
 * Supplies the ViewModelStore through composition; reading it without a provided value throws.
 */
@file:JvmName("ViewModelStoreKt")

package com.garmetor.core.ui.viewmodel

import androidx.compose.runtime.staticCompositionLocalOf

val LocalViewModelStore = staticCompositionLocalOf<ViewModelStore> {
    error("no LocalViewModelStore provided")
}
