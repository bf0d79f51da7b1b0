/*
 * Names documents known to the profile feature; only one value exists.
 */
package com.garmetor.common.feature.profile.domain.entity

enum class Document {
    RiskAcceptance,
}
