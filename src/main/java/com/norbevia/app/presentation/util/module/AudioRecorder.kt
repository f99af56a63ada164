/*
 * Runs a voice-message panel: the init block wires the close, stop, play, pause and send buttons,
 * and open() either asks for permission or starts a WaveRecorder writing a WAV file. Stopping
 * records the elapsed tick count as duration, play replays the file through a MediaPlayer, and
 * send reads the file back, Base64-encodes it and passes it to onRecord. One Handler loop drives
 * the on-screen timer for both recording and playback. Both share currentTime, so duration must be
 * captured before playback resets the counter.
 */
package com.norbevia.app.presentation.util.module

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.message.AudioContent
import com.norbevia.app.presentation.util.misc.RequestCodes
import com.github.squti.androidwaverecorder.WaveRecorder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Drives the record, play and send controls inside view. Recording starts only when open() finds
 * RECORD_AUDIO already granted; otherwise it requests permission, and the grant calls open() again.
 */
class AudioRecorder(
    private val view: View,
    private val activity: Activity,
    private val fragment: Fragment? = null,
    private val onRecord: (AudioContent) -> Unit
) {

    /**
     * Assigned only in the permission-granted branch of requestPermission; stopRecording touches
     * it only when isRecording is true, which is set after startRecording succeeds.
     */
    private lateinit var waveRecorder: WaveRecorder
    private var isRecording = false
    private var isPlaying = false
    private var mediaPlayer: MediaPlayer? = null

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * timer ticks run there.
     */
    private var handler: Handler = Handler()
    /**
     * Tick count of the last finished recording; it is sent alongside the audio.
     */
    private var duration = 0
    private var currentTime = 0;
    private var output : String? = null

    /**
     * Every listener looks its views up inside view on each click and toggles visibility to move
     * between the recording, stopped and playing states.
     */
    init {
        // init audioForm CloseButton
        view.findViewById<ImageView>(com.norbevia.coachkav.R.id.buttonClose).setOnClickListener {

            view.findViewById<LinearLayout>(R.id.audioForm).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.buttonSendA).visibility = View.INVISIBLE
            view.findViewById<ConstraintLayout>(R.id.containerForm).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.button_stop).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.button_pause).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.button_play).visibility = View.INVISIBLE

            stopRecording()
            stopPlaying()
        }

        // Duration is zeroed first, so pressing stop when no recording is running sends a duration
        // of 0.
        view.findViewById<ImageView>(R.id.button_stop).setOnClickListener {
            view.findViewById<ImageView>(R.id.button_stop).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.button_play).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.buttonSendA).visibility = View.VISIBLE
            duration = 0
            stopRecording();
        }
        view.findViewById<ImageView>(R.id.button_play).setOnClickListener {
            view.findViewById<ImageView>(R.id.button_play).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.button_pause).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.buttonSendA).visibility = View.INVISIBLE
            playAudio()
        }
        view.findViewById<ImageView>(R.id.button_pause).setOnClickListener {
            view.findViewById<ImageView>(R.id.button_pause).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.button_play).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.buttonSendA).visibility = View.VISIBLE
            stopPlaying()
        }
        view.findViewById<ImageView>(R.id.buttonSendA).setOnClickListener {

            // output is the path chosen when recording began, so the file sent is the one last
            // written.
            val uri = Uri.fromFile(File(output))

            val stream: InputStream = activity.contentResolver.openInputStream(uri)!!

            val myBase64: String = Base64.encodeToString(readBytes(stream), Base64.NO_WRAP)

               // send audio message
            val audioContent = AudioContent
            // AudioContent is named without a constructor call, so each send fills the fields of
            // the same single object before handing it to onRecord.
            audioContent.audio = myBase64
            audioContent.duration = duration

            onRecord(audioContent)

            view.findViewById<LinearLayout>(R.id.audioForm).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.buttonSendA).visibility = View.INVISIBLE
            view.findViewById<ConstraintLayout>(R.id.containerForm).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.button_stop).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.button_pause).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.button_play).visibility = View.INVISIBLE
            isPlaying = false
            isRecording = false
        }
    }

    fun open() {
        requestPermission()
    }

    private fun stopRecording() {
        if (isRecording) {
            waveRecorder.stopRecording()
            handler.removeCallbacks(updateTimerAction)
            // Taken from the timer counter, which updateTimer sets to 1 immediately at start and
            // raises by one each second. It therefore runs one ahead of whole elapsed seconds;
            // about 5 seconds of recording gives 6.
            duration = currentTime
            isRecording = false

        }
    }

    private fun playAudio() {
        mediaPlayer = MediaPlayer()
        // A new player is built on every play; stopPlaying releases it and clears the field.
        mediaPlayer?.setDataSource(output)
        mediaPlayer?.prepare()
        mediaPlayer?.start()

        mediaPlayer?.setOnCompletionListener {
            // Restore the play controls once playback has finished

            view.findViewById<ImageView>(R.id.button_pause).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.button_play).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.buttonSendA).visibility = View.VISIBLE
            stopPlaying()
        }

        // Restarts the counter for playback display; the recording's length is already saved in
        // duration.
        currentTime = 0
        isPlaying = true


        updateTimer()

    }

    private fun stopPlaying() {
        // This runs before the isPlaying check, so the tick loop stops even when no player is
        // active.
        handler.removeCallbacks(updateTimerAction)
        if (isPlaying) {
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = null
            isPlaying = false
        }
    }

    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
        ) {
            // Permissions are requested only when RECORD_AUDIO is missing on API 23 or later.
            var permissionArrays = arrayOf(
                Manifest.permission.RECORD_AUDIO
            )
            // On API 28 and below, storage write permission is added to the same request when it
            // is not yet held.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && activity.checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionArrays = arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }

            // Requesting through the fragment sends the result to that fragment's callback instead
            // of the activity's.
            if (fragment != null) {
                fragment.requestPermissions(permissionArrays, RequestCodes.PERMISSION_STORAGE)
            } else {
                activity.requestPermissions(permissionArrays, RequestCodes.PERMISSION_STORAGE)
            }
        } else {
            // Permission has already been granted, or is granted at install time below Android 23
            view.findViewById<ConstraintLayout>(R.id.containerForm).visibility = View.INVISIBLE
            view.findViewById<LinearLayout>(R.id.audioForm).visibility = View.VISIBLE
            // Every session writes to the same file name, replacing the previous recording. If
            // getExternalFilesDir returns null, the path becomes "/recording.wav".
            output = (view.context.getExternalFilesDir(null)?.absolutePath ?: "") + "/recording.wav"
            waveRecorder  = WaveRecorder(output!!)
            // These settings must be applied before startRecording.
            waveRecorder.waveConfig.sampleRate = 44100 // Set the sample rate
            waveRecorder.waveConfig.channels = AudioFormat.CHANNEL_IN_STEREO // Stereo audio
            waveRecorder.waveConfig.audioEncoding = AudioFormat.ENCODING_PCM_8BIT // 8-bit audio

            // If starting fails, isRecording stays false and the timer loop is never scheduled, so
            // stopRecording later does nothing.
            try {
                currentTime = 0
                waveRecorder.startRecording()
                isRecording = true
                updateTimer()
            } catch (e: IllegalStateException) {
                view.findViewById<TextView>(R.id.showTimer).text = "00:00";
                e.printStackTrace()
            } catch (e: IOException) {
                view.findViewById<TextView>(R.id.showTimer).text = "00:00";
                e.printStackTrace()
            }
        }
    }

    /**
     * Example: 75 ticks give 75 / 60 = 1 minute and 75 % 60 = 15 seconds, shown as "01 : 15".
     */
    private fun showTime(time: Int) {
        // Convert time into minutes and seconds
        val minutes = time / 60
        val seconds = time % 60

        // Format the time as "00 : 00"
        val formattedTime = "${minutes.toString().padStart(2, '0')} : ${seconds.toString().padStart(2, '0')}"
        view.findViewById<TextView>(R.id.showTimer).text = formattedTime
    }

    /**
     * Increments, shows the value, then schedules updateTimerAction, which calls back here. The
     * loop repeats every second until removeCallbacks cancels it.
     */
    private fun updateTimer() {
        currentTime ++
        showTime(currentTime) // Update the UI with the current time
        handler.postDelayed(updateTimerAction, 1000) // Update every second
    }

    /**
     * A single Runnable instance is kept so that removeCallbacks can match the one that was
     * posted.
     */
    private val updateTimerAction = Runnable {
        updateTimer()
    }

    @Throws(IOException::class)
    fun readBytes(inputStream: InputStream): ByteArray {
        val buffer = ByteArrayOutputStream()
        val temp = ByteArray(1024)
        var bytesRead: Int
        while (inputStream.read(temp).also { bytesRead = it } != -1) {
            buffer.write(temp, 0, bytesRead)
        }
        return buffer.toByteArray()
    }


}
