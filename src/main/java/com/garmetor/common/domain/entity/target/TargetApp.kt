/*
 * Enumerates two target apps, each with a package-style string id.
 */
package com.garmetor.common.domain.entity.target

enum class TargetApp(val id: String) {
    Cabinet("com.example.cabinet"),
    Affiliate("com.example.affiliate"),
}
