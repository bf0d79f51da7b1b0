/*
 * Holds face-detector settings as read-only properties with defaults: score, IoU and anchor
 * thresholds, a 128 by 128 input and four layers. Stride and anchor-size lists default to empty,
 * and nothing is checked here.
 */
package com.ixrevan.sns.internal.ml.facedetector.models

internal class FaceDetectorConfig(
    val layerCount: Int = 4,
    val minFaceScale: Double = 0.14843750,
    val iouThreshold: Double = 0.75,
    val inputWidth: Int = 128,
    val inputHeight: Int = 128,
    val scoreThreshold: Double = 0.5,
    val anchorThreshold: Double = 0.5,
    val scale: Double = 1.0,
    val featureStrides: List<Int> = emptyList(),
    val anchorSizes: List<Double> = emptyList(),
    val aspectRatios: List<Int> = listOf(8, 16, 16, 16),
    val sizes: List<Double> = listOf(1.0),
    val keepAspectRatio: Boolean = true,
    val enableLandmarks: Boolean = false,
)
