// Part of the backend stand-in (see BackendServer.kt): reads a multipart/form-data body.
package server

import com.google.gson.JsonObject

/** A form: its text parts as fields, its file parts (those with a filename) as bytes. */
class Multipart(val fields: JsonObject, val files: Map<String, ByteArray>) {
    companion object {
        fun parse(contentType: String, body: ByteArray): Multipart {
            val boundary = ("--" + contentType.substringAfter("boundary=").trim('"')).toByteArray()
            val fields = JsonObject()
            val files = HashMap<String, ByteArray>()
            var start = indexOf(body, boundary, 0)
            while (start >= 0) {
                val partStart = start + boundary.size + 2 // the boundary's CRLF
                val next = indexOf(body, boundary, partStart)
                if (next < 0) break
                val headEnd = indexOf(body, "\r\n\r\n".toByteArray(), partStart)
                val head = String(body, partStart, headEnd - partStart, Charsets.UTF_8)
                val content = body.copyOfRange(headEnd + 4, next - 2) // less the CRLF before the boundary
                val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                if (name != null) {
                    if (head.contains("filename=")) files[name] = content
                    else fields.addProperty(name, String(content, Charsets.UTF_8))
                }
                start = next
            }
            return Multipart(fields, files)
        }

        private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
            outer@ for (i in from..data.size - pattern.size) {
                for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
                return i
            }
            return -1
        }
    }
}
