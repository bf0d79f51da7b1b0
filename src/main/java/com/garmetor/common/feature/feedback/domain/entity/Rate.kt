/*
 * Five ordered rate levels, where only _4 and _5 count as positive.
 */
package com.garmetor.common.feature.feedback.domain.entity

enum class Rate {
    _1, _2, _3, _4, _5;

    val isPositive get() = this == _4 || this == _5
}
