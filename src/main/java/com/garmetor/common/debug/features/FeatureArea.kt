/*
 * Groups feature toggles by the part of the app they belong to.
 */
package com.garmetor.common.debug.features

enum class FeatureArea {
    Cabinet,
    Affiliate,
    Common;
}
