/*
 * Turns the build type string into the matching BuildConfiguration variant, copying the version
 * name and file provider authority into it.
 */
package com.garmetor.common.app.component

import com.garmetor.core.domain.configuration.BuildConfiguration

/**
 * Only "release", "internal" and "debug" are accepted. Any other value, for example "staging",
 * makes error() throw IllegalStateException.
 */
internal fun createBuildConfiguration(
  buildType: String,
  versionName: String,
  fileProviderAuthority: String
): BuildConfiguration =
  when (buildType) {
    "release" -> BuildConfiguration.Production(
      buildType = buildType,
      version = versionName,
      fileProviderAuthority = fileProviderAuthority
    )
    "internal" -> BuildConfiguration.Internal(
      buildType = buildType,
      version = versionName,
      fileProviderAuthority = fileProviderAuthority
    )
    "debug" -> BuildConfiguration.Dev(
      buildType = buildType,
      version = versionName,
      fileProviderAuthority = fileProviderAuthority
    )
    else -> error("unknown build type name in BuildConfig: $buildType")
  }
