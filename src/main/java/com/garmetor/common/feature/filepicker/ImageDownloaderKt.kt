/*
 * Holds a private relative path for a pictures directory.
 */
package com.garmetor.common.feature.filepicker

private const val IMAGE_DIRECTORY_PATH = "Pictures/ExampleApp"
