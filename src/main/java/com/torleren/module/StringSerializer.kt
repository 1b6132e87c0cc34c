/*
 * Stores a String as its UTF-8 bytes. write encodes the text onto the stream, and read takes every
 * remaining byte and decodes it.
 */
package com.torleren.module

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class StringSerializer : Serializer<String> {

    @Throws(IOException::class)
    override fun read(inputStream: InputStream): String? {
        return inputStream.readBytes().toString(Charsets.UTF_8)
    }


    @Throws(IOException::class)
    override fun write(stream: OutputStream, text: String) {
        stream.write(text.toByteArray(Charsets.UTF_8))
    }

}
