// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, an AAR that no registry
// here serves), a plain stand-in for an engine: images are taken as InputImage, and with no
// recognition model here the recognizer finds no text in them.
package com.google.mlkit.vision.text

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

class Text(val text: String, val textBlocks: List<TextBlock>) {
    class TextBlock(val text: String, val boundingBox: Rect?, val lines: List<Line>)
    class Line(val text: String, val boundingBox: Rect?)
}

interface TextRecognizerOptionsInterface

interface TextRecognizer : AutoCloseable {
    fun process(image: InputImage): Task<Text>
    override fun close()
}

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptionsInterface): TextRecognizer = object : TextRecognizer {
        override fun process(image: InputImage): Task<Text> = Tasks.forResult(Text("", emptyList()))
        override fun close() {}
    }
}
