/*
 * Lists three feedback UI stages that a when expression can match exhaustively.
 */
package com.garmetor.common.feature.feedback.ui.entity

enum class Stage {
    Selector,
    Positive,
    Negative,
}
