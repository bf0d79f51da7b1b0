/*
 * Declares two constants, Micro and Mini, with no fields or behaviour.
 */
package com.garmetor.jaldalia.feature.chart.ui

enum class ContentType {
    Micro,
    Mini
}
