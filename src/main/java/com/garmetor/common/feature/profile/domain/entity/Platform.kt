/*
 * Enumerates four named platforms plus an Unknown value.
 */
package com.garmetor.common.feature.profile.domain.entity

enum class Platform {
    Android,
    IOS,
    MacOS,
    Windows,
    Unknown
}
