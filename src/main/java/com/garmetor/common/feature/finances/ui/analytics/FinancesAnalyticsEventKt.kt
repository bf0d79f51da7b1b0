/*
 * Maps each TargetApp to its short analytics string: Cabinet to "cab", Affiliate to "ib".
 */
package com.garmetor.common.feature.finances.ui.analytics

import com.garmetor.common.domain.entity.target.TargetApp

internal fun TargetApp.toTypeCab(): String {
    return when (this) {
        TargetApp.Cabinet -> "cab"
        TargetApp.Affiliate -> "ib"
    }
}
