/*
 * Passes each line of a UTF-8 file, or of a Reader, to an action and closes the reader even when
 * the action throws.
 */
package com.torleren.util.kotlin

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStreamReader
import java.io.Reader

@Throws(FileNotFoundException::class)
inline fun File.forEachLine(action: (line: String) -> Unit) =
    BufferedReader(InputStreamReader(FileInputStream(this), Charsets.UTF_8), DEFAULT_BUFFER_SIZE).use { it.lineSequence().forEach(action) }

/**
 * A BufferedReader is used as it is instead of being wrapped again.
 */
inline fun Reader.forEachLine(action: (line: String) -> Unit) =
    (if (this is BufferedReader) this else BufferedReader(this)).use { it.lineSequence().forEach(action) }
