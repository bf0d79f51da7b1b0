/*
 * Defines two card recognition failures as Throwable singletons, so callers can throw them and
 * match them with when.
 */
package com.garmetor.common.feature.finances.domain.cardscanner.entity

sealed class CardRecognitionError: Throwable() {
    data object CameraPermissionDenied: CardRecognitionError()
    data object WrongRecognition: CardRecognitionError()
}
