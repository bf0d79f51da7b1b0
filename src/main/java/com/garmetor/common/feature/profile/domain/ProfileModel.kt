package com.garmetor.common.feature.profile.domain

/**
 * const val is inlined at each use, so modules reading it need recompiling after a change.
 */
const val MAXIMUM_FILE_SIZE_MB = 15
