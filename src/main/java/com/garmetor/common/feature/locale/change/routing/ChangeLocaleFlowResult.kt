/*
 * Result the change-locale flow reports; its only outcome is dismissal.
 */
package com.garmetor.common.feature.locale.change.routing

public enum class ChangeLocaleFlowResult {
    Dismissed,
}
