// Stands in for Android-Wave-Recorder (com.github.squti.androidwaverecorder.WaveRecorder): there is no
// microphone here, so it writes a valid WAV file of silence as long as the recording lasted.
package com.github.squti.androidwaverecorder

import android.media.AudioFormat
import android.os.SystemClock
import java.io.DataOutputStream
import java.io.File
import java.io.IOException

class WaveRecorder(private val filePath: String) {

    val waveConfig = WaveConfig()
    private var startedAt = -1L

    @Throws(IOException::class)
    fun startRecording() {
        check(startedAt < 0) { "Recording already started" }
        write(0)
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stopRecording() {
        if (startedAt < 0) return
        val millis = SystemClock.elapsedRealtime() - startedAt
        startedAt = -1L
        write(millis)
    }

    private fun write(millis: Long) {
        val channels = if (waveConfig.channels == AudioFormat.CHANNEL_IN_STEREO) 2 else 1
        val bits = when (waveConfig.audioEncoding) {
            AudioFormat.ENCODING_PCM_8BIT -> 8
            AudioFormat.ENCODING_PCM_FLOAT -> 32
            else -> 16
        }
        val blockAlign = channels * bits / 8
        val dataSize = (waveConfig.sampleRate * millis / 1000).toInt() * blockAlign
        DataOutputStream(File(filePath).outputStream().buffered()).use { out ->
            fun int(value: Int) = out.writeInt(Integer.reverseBytes(value))
            fun short(value: Int) = out.writeShort(java.lang.Short.reverseBytes(value.toShort()).toInt())
            out.writeBytes("RIFF"); int(36 + dataSize); out.writeBytes("WAVE")
            out.writeBytes("fmt "); int(16); short(if (bits == 32) 3 else 1); short(channels)
            int(waveConfig.sampleRate); int(waveConfig.sampleRate * blockAlign); short(blockAlign); short(bits)
            out.writeBytes("data"); int(dataSize)
            // Silence is the middle value for unsigned 8-bit samples and zero otherwise.
            val silence = if (bits == 8) 0x80 else 0
            repeat(dataSize) { out.write(silence) }
        }
    }
}
