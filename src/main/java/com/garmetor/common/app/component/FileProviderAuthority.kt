package com.garmetor.common.app.component

import android.content.Context
import com.garmetor.common.feature.filepicker.FileProviderAuthorityHolder

/**
 * The FileProvider authority that the Application declares through FileProviderAuthorityHolder.
 */
internal val Context.fileProviderAuthority: String
    get() = (applicationContext as FileProviderAuthorityHolder).fileAuthority
