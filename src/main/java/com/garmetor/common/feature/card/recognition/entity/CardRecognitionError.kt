/*
 * Two recognition failures, thrown as errors: the camera permission is refused, or recognition is
 * wrong.
 */
package com.garmetor.common.feature.card.recognition.entity

sealed class CardRecognitionError : Throwable() {

    data object CameraPermissionDenied : CardRecognitionError()

    data object WrongRecognition : CardRecognitionError()
}
