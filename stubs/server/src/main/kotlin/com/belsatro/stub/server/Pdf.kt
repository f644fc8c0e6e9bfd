// Stand-in for the app's backend: a small PDF report writer (PDFBox, Liberation Sans for Cyrillic text) with line wrapping and pages.
package com.belsatro.stub.server

import okhttp3.mockwebserver.MockResponse
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType0Font
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import java.io.ByteArrayOutputStream

internal class PdfWriter(title: String, subtitle: String) {
    private val doc = PDDocument()
    private val font = PDDocument::class.java.getResourceAsStream("/org/apache/pdfbox/resources/ttf/LiberationSans-Regular.ttf")!!
        .use { PDType0Font.load(doc, it) }
    private val margin = 50f
    private val width = PDRectangle.A4.width - 2 * margin
    private lateinit var stream: PDPageContentStream
    private var y = 0f

    init {
        newPage()
        write(title, 18f, 0)
        write(subtitle, 10f, 0)
        y -= 8
    }

    private fun newPage() {
        if (y != 0f) stream.close()
        val page = PDPage(PDRectangle.A4).also(doc::addPage)
        stream = PDPageContentStream(doc, page)
        y = PDRectangle.A4.height - margin
    }

    /** Characters the font lacks (emoji and the like) become "?" rather than failing the export. */
    private fun printable(text: String) = text.replace(Regex("[\\r\\n\\t]"), " ").map { ch ->
        if (runCatching { font.encode(ch.toString()) }.isSuccess) ch else '?'
    }.joinToString("")

    private fun write(text: String, size: Float, indent: Int) {
        val left = margin + indent * 16
        val words = printable(text).split(' ')
        var line = ""
        fun flush() {
            if (y < margin + size) newPage()
            y -= size * 1.4f
            stream.beginText(); stream.setFont(font, size); stream.newLineAtOffset(left, y); stream.showText(line); stream.endText()
            line = ""
        }
        for (word in words) {
            val candidate = if (line.isEmpty()) word else "$line $word"
            if (line.isNotEmpty() && font.getStringWidth(candidate) / 1000 * size > width - indent * 16) { flush(); line = word } else line = candidate
        }
        flush()
    }

    fun heading(text: String) { y -= 6; write(text, 13f, 0) }
    fun line(text: String, indent: Int = 0) = write(text, 11f, indent)

    /** An attached photo, scaled to fit in 200 points; undecodable bytes are skipped. */
    fun image(bytes: ByteArray) {
        val image = runCatching { PDImageXObject.createFromByteArray(doc, bytes, "photo") }.getOrNull() ?: return
        val scale = minOf(200f / image.width, 200f / image.height, 1f)
        val (w, h) = image.width * scale to image.height * scale
        if (y - h < margin) newPage()
        y -= h + 6
        stream.drawImage(image, margin + 16, y, w, h)
    }

    fun response(fileName: String): MockResponse {
        stream.close()
        val out = ByteArrayOutputStream()
        doc.use { it.save(out) }
        return bytesResponse(out.toByteArray(), "application/pdf").setHeader("Content-Disposition", "attachment; filename=\"$fileName\"")
    }
}
