/*
 * Binds the search header of the GIF list. The text field gets focus with the cursor at the end,
 * and each edit reaches searchCallback only after a pause in typing. The timer field is shared
 * across edits, so a new edit can cancel the search still pending. The close icon clears focus,
 * then calls onClose.
 */
package com.norbevia.app.presentation.front.adapter.binder.gif

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.Gif
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

import java.util.Timer
import java.util.TimerTask

class GifHeaderBinder(
    val searchCallback: (String) -> Unit,
    private val onClose: () -> Unit
) : BaseAdapterBinder<Gif.GifHeader>(
    Gif.GifHeader::class,
    R.layout.item_gif_header
) {

    private lateinit var inputMessage: EditText
    private var timer: Timer = Timer()
    /**
     * Pause in milliseconds after the last edit before a search is sent.
     */
    private val delay: Long = 400

    override fun onBind(view: View, position: Int, item: Gif.GifHeader) {

        inputMessage = view.findViewById(com.norbevia.coachkav.R.id.inputMessage)
        inputMessage.requestFocus()
        inputMessage.setSelection(inputMessage.text.length)

        inputMessage.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                Unit
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Unit
            }

            override fun afterTextChanged(s: Editable) {
                // Restart the delay so the search only runs once typing pauses
                timer.cancel()
                // A cancelled Timer cannot schedule again, so a new one is made. For example,
                // typing c, a, t 100 ms apart sends a single search for "cat", 400 ms after the t.
                timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the timer's own background thread, so the callback is
                        // posted to the main looper.
                        val handler = Handler(Looper.getMainLooper())
                        handler.post { searchCallback(s.toString()) }
                    }
                }, delay)
            }
        })

        view.findViewById<ImageView>(R.id.close)
            .setOnClickListener {
                inputMessage.clearFocus()
                onClose()
            }
    }
}
