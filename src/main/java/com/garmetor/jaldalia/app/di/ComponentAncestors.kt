package com.garmetor.jaldalia.app.di

/**
 * Where a generated subcomponent keeps and takes the bindings of the app scope: the root
 * component, reached through the chain of parentComponent properties that every generated
 * component of the cabinet holds.
 */
object ComponentAncestors {

    fun scopedAncestor(component: Any): KotlinInjectCabinetAppComponent {
        var current = component
        while (current !is KotlinInjectCabinetAppComponent) {
            current = current.javaClass.getMethod("getParentComponent").invoke(current)
        }
        return current
    }
}
