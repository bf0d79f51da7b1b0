/*
 * Request code that PermissionAdapter passes to every system permission request.
 */
package com.garmetor.common.feature.permission

const val PERMISSION_REQUEST_CODE = 1000
