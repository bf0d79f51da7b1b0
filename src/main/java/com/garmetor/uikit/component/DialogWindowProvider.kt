/*
 * Exposes the Window a dialog draws in, as DialogLayout does.
 */
package com.garmetor.uikit.component

import android.view.Window

interface DialogWindowProvider {
    val window: Window
}
