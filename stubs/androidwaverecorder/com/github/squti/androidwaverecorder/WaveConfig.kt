// Stands in for Android-Wave-Recorder (com.github.squti.androidwaverecorder.WaveConfig): the format of
// the file to write, in AudioFormat constants.
package com.github.squti.androidwaverecorder

import android.media.AudioFormat

class WaveConfig(
    var sampleRate: Int = 16000,
    var channels: Int = AudioFormat.CHANNEL_IN_MONO,
    var audioEncoding: Int = AudioFormat.ENCODING_PCM_16BIT
)
