package com.garmetor.jaldalia.feature.more.ui.screen.about

import com.garmetor.core.domain.configuration.BuildConfiguration

internal fun formatVersion(buildConfig: BuildConfiguration): String {
    // "v1.4.2-rc1" with build type release gives "1.4.2(release)"; only a lowercase leading v is
    // stripped.
    val version = buildConfig.version
        .removePrefix("v")
        .split("-")
        .first()

    val buildType = buildConfig.buildType

    return "$version($buildType)"
}
