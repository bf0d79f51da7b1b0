package com.ixrevan.sns.internal.ml.facedetector.models

internal class FaceDetectorOptions private constructor(builder: Builder) {

    val minConfidence: Float = builder.minConfidence
    val maxNumberOfFaces: Int = builder.maxNumberOfFaces

    internal class Builder {
        var minConfidence: Float = 0.5f
            private set
        /**
         * -1 is the default and the only negative value validate accepts.
         */
        var maxNumberOfFaces: Int = -1
            private set

        /** Sets the minimum confidence score for a detected face to be returned */
        fun setMinConfidence(minConfidence: Float): Builder {
            this.minConfidence = minConfidence
            return this
        }

        /**
         * Sets maximum number of faces that can be detected in a picture.
         *
         * It must be greater than 0 or -1.
         */
        fun setMaxNumberOfFaces(maxNumberOfFaces: Int): Builder {
            this.maxNumberOfFaces = maxNumberOfFaces
            return this
        }

        /** Builds a [FaceDetectorOptions] instance with defined properties. */
        fun build(): FaceDetectorOptions {
            val options = FaceDetectorOptions(this@Builder)
            // Setters store any value, so out-of-range input only fails here: build() throws
            // IllegalArgumentException.
            validate(options)

            return options
        }

        companion object {
            @Throws(IllegalArgumentException::class)
            private fun validate(options: FaceDetectorOptions) {
                // Accepts -1 or any positive count; 0 and values below -1 are rejected.
                require(!(options.maxNumberOfFaces == 0 || options.maxNumberOfFaces < -1)) {
                    "MaxNumberOfFaces must be greater than 0 or -1, maxNumberOfFaces: ${options.maxNumberOfFaces}"
                }
                // Both ends are inclusive, so 0.0f and 1.0f are valid.
                require(!(options.minConfidence < 0.0f || options.minConfidence > 1.0f)) { "MinConfidence must be between 0 and 1" }
            }
        }
    }
}
