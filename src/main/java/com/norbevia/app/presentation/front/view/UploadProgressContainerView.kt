/*
 * Shows upload progress as a percentage, a status line and a two-part bar, and sends a local
 * broadcast once the upload completes. Callers feed update with a current and a total count. The
 * bar is made of two weighted LinearLayout children, whose weights split the row in proportion to
 * the work done and left.
 */
package com.norbevia.app.presentation.front.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.norbevia.app.R
import com.norbevia.app.databinding.UploadProgressContainerBinding
import com.norbevia.app.presentation.front.base.BaseView

class UploadProgressContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseView<UploadProgressContainerBinding>(context, attrs, defStyleAttr) {

    override val layoutId: Int = R.layout.upload_progress_container

    override fun onCreated() {
    }

    override fun onDestroying() {
    }

    /**
     * Example: current 30 and total 120 show 25 in the counter and set weights 30 and 90, so the
     * filled part takes a quarter of the row. When current is at least total, the container is
     * hidden and a broadcast named after the upload type is sent on every such call.
     */
    fun update(current: Long, total: Long, type: UploadType = UploadType.CONTENT) {
        val percentageFormat = context.getString(R.string.progress_total)
        val status = when(type) { UploadType.CONTENT -> context.getString(R.string.sending_resource)
                                  UploadType.ATTACHMENT -> context.getString(R.string.attaching_resource) }
        val isFinished = current >= total
        if (isFinished) {
            val finishedAction = when(type){
                UploadType.CONTENT -> "uploadFinished"
                UploadType.ATTACHMENT -> "attachFinished"
            }
            LocalBroadcastManager.getInstance(context.applicationContext).sendBroadcast(Intent(finishedAction))
        }
        // The Int conversion truncates, so 33.3 percent shows as 33.
        viewBinding.counter.text = percentageFormat.format((current.toFloat() / total * 100).toInt())
        viewBinding.uploadProgressContainer.visibility = if (isFinished) View.GONE else View.VISIBLE

        status?.let { viewBinding.sendingContent.text = it }

        viewBinding.barFilled.apply {
            // Assigning layoutParams back through the setter makes the view request a new layout
            // with the changed weight.
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                weight = current.toFloat()
            }
        }

        viewBinding.barEmpty.apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                weight = (total - current).toFloat()
            }
        }
    }

    fun hideSeparator() {
        viewBinding.dividerBottom.visibility = View.INVISIBLE
    }
}
