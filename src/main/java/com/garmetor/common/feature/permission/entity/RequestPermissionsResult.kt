/*
 * Pairs one permission with the state resolved for it.
 */
package com.garmetor.common.feature.permission.entity

data class RequestPermissionsResult(
    val permission: Permission,
    val state: Permission.State,
)
