// Stand-in for com.google.mlkit.vision.text.latin.TextRecognizerOptions (ML Kit, an AAR that no
// registry here serves): the options of the Latin-script recognizer.
package com.google.mlkit.vision.text.latin

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

class TextRecognizerOptions private constructor() : TextRecognizerOptionsInterface {
    companion object {
        @JvmField
        val DEFAULT_OPTIONS = TextRecognizerOptions()
    }
}
