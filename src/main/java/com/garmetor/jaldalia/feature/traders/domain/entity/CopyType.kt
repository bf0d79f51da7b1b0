/*
 * Four copy modes. The trailing semicolon only closes the constant list.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

enum class CopyType {
    Proportional,
    TradePercent,
    FixedVolume,
    FullVolume,
    ;
}
