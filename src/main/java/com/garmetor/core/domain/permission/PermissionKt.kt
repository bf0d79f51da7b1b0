/*
 * Reduces a list of permission states to one: any Granted wins, else any Denied, else
 * DeniedPermanently, including for an empty list.
 */
@file:JvmName("PermissionKt")

package com.garmetor.core.domain.permission

/**
 * 只要有一个Granted就返回Granted；
 * 只要有一个Denied就返回Denied，否则返回DeniedPermanently；
 **/
fun List<Permission.State>.anyOf(): Permission.State {
    return when {
        any { it == Permission.State.Granted } -> Permission.State.Granted
        any { it == Permission.State.Denied } -> Permission.State.Denied
        else -> Permission.State.DeniedPermanently
    }
}
