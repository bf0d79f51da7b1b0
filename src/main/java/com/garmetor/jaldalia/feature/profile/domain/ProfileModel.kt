package com.garmetor.jaldalia.feature.profile.domain

/**
 * The unit is megabytes. Convert it before comparing against a byte count.
 */
const val MAXIMUM_FILE_SIZE_MB = 15
