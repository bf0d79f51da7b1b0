package com.garmetor.uikit.component

/**
 * UiKit [RiskLevelSize]
 *
 * Размеры компонента уровня риска
 */
enum class RiskLevelSize {
    /**
     * Each value needs a branch in rememberRiskLevelConfiguration's exhaustive when.
     */
    S,
    M,
    L
}
