package com.garmetor.jaldalia.app

import com.garmetor.common.feature.filepicker.readSizeBytes
import com.garmetor.common.feature.filepicker.shareableUri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's file provider serves the uri that the file picker hands the camera. */
@RunWith(RobolectricTestRunner::class)
class FileProviderTest {
    @Test
    fun thePhotoTheCameraWritesThroughThePickersUriReadsBack() {
        val app = RuntimeEnvironment.getApplication()
        val uri = app.shareableUri()!!
        // The camera app writes the photo through the uri it is handed.
        app.contentResolver.openOutputStream(uri)!!.use { it.write(ByteArray(2048)) }
        assertEquals(2048, readSizeBytes(app, uri))
    }
}
