// Stand-in for com.google.android.material.shape.MaterialShapeDrawable (material, an AAR that no
// registry here serves): a filled shape drawable whose fill colour can be set.
package com.google.android.material.shape

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable

open class MaterialShapeDrawable : GradientDrawable() {
    var fillColor: ColorStateList?
        get() = color
        set(value) {
            setColor(value)
        }
}
