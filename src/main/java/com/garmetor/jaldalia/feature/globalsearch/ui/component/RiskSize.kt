/*
 * Size variants that Risk maps to an icon size and a text style.
 */
package com.garmetor.jaldalia.feature.globalsearch.ui.component

enum class RiskSize {
    Small, Medium, Large
}
