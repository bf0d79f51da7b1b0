package com.garmetor.common.feature.filepicker.entity

/**
 * Ошибки при выборе файла.
 */
sealed class PickFileException : RuntimeException() {

    /**
     * Ошибка размера файла.
     */
    data object FileTooLargeException : PickFileException()

    /**
     * Ошибка формата файла.
     */
    data object InvalidFormatException : PickFileException()
}
