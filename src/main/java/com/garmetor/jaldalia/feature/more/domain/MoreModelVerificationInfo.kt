/*
 * Asks the common repository to fetch verification info, passing false.
 */
package com.garmetor.jaldalia.feature.more.domain

private suspend fun MoreModel.fetchVerificationInfo() {
    commonRepository.fetchVerificationInfo(false)
}
