package com.garmetor.common.feature.filepicker.entity

/**
 * Ошибка доступа к памяти устройства для выбора файла в пикере.
 */
data object ExternalStoragePermissionDenied : RuntimeException()
