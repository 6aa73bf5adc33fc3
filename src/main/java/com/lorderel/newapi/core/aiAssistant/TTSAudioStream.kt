/*
 * Carries text-to-speech audio for one turn from a writer to a reader through piped streams.
 * Written bytes go into a BufferedOutputStream and reach the pipe only on flush() or when that
 * buffer fills. The pipe holds up to pipeBufferSize bytes (1 048 576 by default) before a write
 * blocks. An IOException whose message contains "Pipe closed" is treated as the end of the stream,
 * not as an error. Writer and reader belong on separate threads, since piped streams can deadlock
 * when one thread does both.
 */
package com.lorderel.newapi.core.aiAssistant

import java.io.BufferedOutputStream
import java.io.IOException
import java.io.PipedInputStream
import java.io.PipedOutputStream

class TTSAudioStream(val turnId: String, pipeBufferSize: Int = 1024 * 1024) {
    val isClosed: Boolean get() = isClosedField

    /**
     * Volatile so that a flag set by one thread is seen by the other.
     */
    @Volatile
    private var isClosedField = false
    private val pipedOutputStream = PipedOutputStream()
    private val bufferedOutputStream = BufferedOutputStream(pipedOutputStream)
    private val pipedInputStream = PipedInputStream(pipedOutputStream, pipeBufferSize)

    @Throws(IOException::class)
    fun write(data: ByteArray, offset: Int = 0, length: Int = data.size) {
        if (isClosedField) return
        try {
            bufferedOutputStream.write(data, offset, length)
        } catch (e: IOException) {
            if (e.message?.contains("Pipe closed", ignoreCase = true) == true) {
                close()
            } else {
                throw e
            }
        }
    }

    @Throws(IOException::class)
    fun flush() {
        if (isClosedField) return
        try {
            bufferedOutputStream.flush()
        } catch (e: IOException) {
            if (e.message?.contains("Pipe closed", ignoreCase = true) == true) {
                close()
            } else {
                throw e
            }
        }
    }

    @Throws(IOException::class)
    fun read(buffer: ByteArray, offset: Int = 0, length: Int = buffer.size): Int {
        return try {
            pipedInputStream.read(buffer, offset, length)
        } catch (e: IOException) {
            // Reports -1, as at a normal end of stream.
            if (e.message?.contains("Pipe closed", ignoreCase = true) == true) {
                -1
            } else {
                throw e
            }
        }
    }

    fun close() {
        if (!isClosedField) {
            isClosedField = true
            runCatching { bufferedOutputStream.close() }
            runCatching { pipedOutputStream.close() }
            runCatching { pipedInputStream.close() }
        }
    }

    /**
     * Closing the output lets the reader drain the bytes that remain and then get -1, while the
     * input side stays open.
     */
    fun markAsFinished() {
        if (!isClosedField) {
            runCatching {
                bufferedOutputStream.flush()
                bufferedOutputStream.close()
            }
            isClosedField = true
        }
    }
}
