/*
 * Lets the application context supply the FileProvider authority that shareableUri needs.
 */
package com.garmetor.common.feature.filepicker

interface FileProviderAuthorityHolder {

    val fileAuthority: String
}
