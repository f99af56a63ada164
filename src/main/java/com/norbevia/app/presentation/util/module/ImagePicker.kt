/*
 * Shows a bottom-sheet menu for taking a photo, recording a video or picking a file, then hands
 * the result to the callbacks as either a file path or a base64 string. The host calls open() to
 * show the sheet. It must forward its activity or fragment results to processResult and its
 * permission results to processPermissionResult, because every capture and pick is started with
 * startActivityForResult and finishes there. A camera capture writes to a temp file whose content
 * URI is kept in a field until the result arrives. Pictures are rotated by their EXIF orientation
 * and, unless onFilePick is set, scaled to maxSize and PNG-encoded; videos are either copied or
 * compressed.
 */
package com.norbevia.app.presentation.util.module

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import com.norbevia.app.R
import com.norbevia.app.presentation.util.extension.copyInputStreamToFile
import com.norbevia.app.presentation.util.extension.saveToInternalStorage
import com.norbevia.app.presentation.util.misc.RequestCodes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * onPick receives a base64 PNG, onVideoPick a base64 video and onError a message. When onFilePick
 * is set it replaces both onPick and onVideoPick and receives a file path instead. onLoading
 * receives (progress, total, busy) while a video is compressed.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class ImagePicker(
    private val view: View,
    private val activity: Activity,
    private val fragment: Fragment? = null,
    private val maxSize: Int = 720,
    private val onPick: (String) -> Unit,
    private val onFilePick: ((String) -> Unit)? = null,
    private val onVideoPick: (String) -> Unit,
    private val onError: (String) -> Unit,
    private val mode: PickerMode = PickerMode.ALL,
    private val onLoading: ((Int, Int, Boolean) -> Unit)? = null,
) {
    /**
     * Looks up imagePickerBody inside view at construction, so the layout must already contain it;
     * BottomSheetBehavior.from throws if that view has no bottom-sheet behavior.
     */
    private val bottomSheet: BottomSheetBehavior<LinearLayout> =
        BottomSheetBehavior.from(view.findViewById<LinearLayout>(R.id.imagePickerBody))

    /**
     * Remembers which camera option was tapped. It survives a permission request, so the
     * openCamera call from processPermissionResult starts the same kind of capture.
     */
    private var isPhoto: Boolean = true

    /**
     * Content URIs handed to the camera as EXTRA_OUTPUT. processResult reads the capture back from
     * these rather than from the returned intent, and each new capture overwrites the previous
     * value.
     */
    private var currentPhoto: Uri? = null
    private var currentVideo: Uri? = null

    init {
        // Every state other than collapsed (expanded, dragging, settling, hidden) counts as opened
        // and shows the background view; on API 23 and above the status bar turns gray while open
        // and white when collapsed.
        bottomSheet.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(sheet: View, state: Int) {
                val opened = state != BottomSheetBehavior.STATE_COLLAPSED
                view.findViewById<View>(R.id.imagePickerBackground).visibility = if (opened) View.VISIBLE else View.GONE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.window.apply {
                        statusBarColor = if (opened) Color.GRAY else Color.WHITE
                    }
                }
            }

            override fun onSlide(sheet: View, offset: Float) {
            }
        })

        view.findViewById<TextView>(R.id.imagePickerPhoto).setOnClickListener {
            isPhoto = true
            openCamera()
        }

        view.findViewById<TextView>(R.id.videoPickerVideo).setOnClickListener {
            isPhoto = false
            openCamera()
        }

        view.findViewById<TextView>(R.id.imagePickerGallery).setOnClickListener {
            openGallery()
        }

        view.findViewById<TextView>(R.id.imagePickerCancel).setOnClickListener {
            bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // Only PHOTO hides the video-recording option; the gallery entry stays visible in every
        // mode.
        when (mode) {
            PickerMode.PHOTO -> {
                view.findViewById<TextView>(R.id.videoPickerVideo).visibility = View.GONE
            }
            else -> {}
        }
    }

    fun open() {
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Unmatched request codes or a result other than RESULT_OK return without touching the sheet,
     * so it stays open after a cancelled capture or pick.
     */
    fun processResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val selectedUri: Uri?
        val isVideo: Boolean
        when {
            requestCode == RequestCodes.PICK_IMAGE && resultCode == Activity.RESULT_OK -> {
                val uri = data?.data ?: return
                selectedUri = uri
                val fullPath = uri.toString()
                val filePath = uri.toString()
                // Only the text after the last slash is tested: a segment of at least five
                // characters that contains video is treated as a video, while a segment made of
                // digits alone goes down the picture path.
                val fileExtension = filePath.substring(fullPath.lastIndexOf("/") + 1)
                isVideo = fileExtension.length >= 5 && fileExtension.contains("video")
            }
            requestCode == RequestCodes.TAKE_PHOTO && resultCode == Activity.RESULT_OK -> {
                selectedUri = currentPhoto
                isVideo = false
            }
            requestCode == RequestCodes.TAKE_VIDEO && resultCode == Activity.RESULT_OK -> {
                selectedUri = currentVideo
                isVideo = true
            }
            else -> return
        }

        // Null when a camera result arrives but this instance stored no capture URI.
        val picked = selectedUri ?: return
        if (isVideo) {
            val stream = activity.contentResolver.openInputStream(picked)!!
            // With onFilePick, the video is copied unchanged to a new temp .mp4 and its path is
            // delivered; otherwise it is compressed and delivered as base64.
            if (onFilePick != null) {
                val tempVideo = File.createTempFile("video_${System.currentTimeMillis()}", ".mp4", view.context.getExternalFilesDir(Environment.DIRECTORY_MOVIES))
                tempVideo.copyInputStreamToFile(stream)
                onFilePick.invoke(tempVideo.path)
            } else {
                VideoHandler().compressVideo(
                    context = view.context,
                    picked,
                    onError = { result ->
                        onLoading?.invoke(100, 100, false)
                        onError.invoke(result)
                    },
                    onSuccess = { result ->
                        try {
                            // Reports loading as finished (100 of 100, not busy) and then reads
                            // the compressed file whose path arrives in result. The whole file is
                            // held in memory and base64 adds about a third, hence the
                            // OutOfMemoryError catch.
                            onLoading?.invoke(100, 100, false)
                            val bytes = readBytes(FileInputStream(File(result)))
                            val base64Img = Base64.encodeToString(bytes, Base64.NO_WRAP)
                            onVideoPick.invoke(base64Img)
                        } catch (oom: OutOfMemoryError) {
                            onError(view.context.getString(R.string.error_video_file_is_too_big))
                        }
                    },
                    onProgress = { result ->
                        onLoading?.invoke(result.toInt(), 100, true)
                    })
            }
            bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            // Pictures pass a factory instead of a stream, because the EXIF read and the decode
            // each need a fresh stream opened on the same URI.
            processResult { activity.contentResolver.openInputStream(picked)!! }
        }
    }

    fun processPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            RequestCodes.PERMISSION_STORAGE -> {
                // Only the first grant result is checked. On API 28 and below, the camera is
                // opened only if the first requested permission was the storage or the camera
                // permission (openCamera asks for the camera once storage is granted).
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        if (permissions.firstOrNull() == Manifest.permission.WRITE_EXTERNAL_STORAGE || permissions.firstOrNull() == Manifest.permission.CAMERA) {
                            openCamera()
                        }
                    } else {
                        openCamera()
                    }
                }
            }
        }
    }

    private fun openCamera() {
        // Below API 23 permissions are granted at install, so the capture starts at once. On 23
        // and above a missing camera permission triggers a request and returns early;
        // processPermissionResult calls openCamera again once the permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            ) {
                var permissions = arrayOf(Manifest.permission.CAMERA)
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                    }
                }
                if (fragment != null) {
                    fragment.requestPermissions(
                        permissions,
                        RequestCodes.PERMISSION_STORAGE)
                } else {
                    activity.requestPermissions(
                        permissions,
                        RequestCodes.PERMISSION_STORAGE)
                }
                return
            }
        }

        if (isPhoto) {
            val tempImage = File.createTempFile("image_${System.currentTimeMillis()}", ".jpg", view.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
            // The FileProvider authority is the package name, so a provider with that authority
            // must be declared with paths covering this directory, or getUriForFile throws
            // IllegalArgumentException.
            val uri = FileProvider.getUriForFile(activity, activity.applicationContext.packageName, tempImage)
            currentPhoto = uri
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            if (fragment != null) {
                fragment.startActivityForResult(intent, RequestCodes.TAKE_PHOTO)
            } else {
                activity.startActivityForResult(intent, RequestCodes.TAKE_PHOTO)
            }
        } else {
            val tempVideo = File.createTempFile("video_${System.currentTimeMillis()}", ".mp4", view.context.getExternalFilesDir(Environment.DIRECTORY_MOVIES))
            val uri = FileProvider.getUriForFile(activity, activity.applicationContext.packageName, tempVideo)
            currentVideo = uri
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            if (fragment != null) {
                fragment.startActivityForResult(intent, RequestCodes.TAKE_VIDEO)
            } else {
                activity.startActivityForResult(intent, RequestCodes.TAKE_VIDEO)
            }
        }
    }

    private fun processResult(streamProvider: (() -> InputStream)) {
        // Maps the EXIF orientation tag to a clockwise angle. Mirrored, transposed or missing
        // values fall through to 0 and leave the picture unrotated.
        val orientation = ExifInterface(streamProvider()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        val rotationAngle = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }

        val matrix = Matrix()
        matrix.preRotate(rotationAngle.toFloat())

        streamProvider()

        // A picked file that is no picture (a document, or a video whose name does not say so)
        // decodes to null and is refused with a message.
        val decoded = BitmapFactory.decodeStream(streamProvider())
            ?: return onError(view.context.getString(R.string.error_file_is_not_a_picture))
        // Applies the rotation with filtering; a 4000x3000 image tagged ROTATE_90 comes out as
        // 3000x4000.
        val rotatedBitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
        // Deliver either a saved file path or a base64-encoded PNG
        if (onFilePick != null) {
            // The full-size rotated bitmap is saved without scaling, because maxSize applies only
            // on the base64 route.
            val path = saveToInternalStorage(rotatedBitmap, activity)!!
            onFilePick.invoke(path)
            bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            val scaledBitmap = scaleImage(rotatedBitmap)

            val byteArray = ByteArrayOutputStream().use {
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 85, it)
                it.toByteArray()
            }
            // NO_WRAP keeps the base64 text on one line with no newline characters, which suits
            // passing it on as a single string.
            val base64Img = Base64.encodeToString(byteArray, Base64.NO_WRAP)
            onPick.invoke(base64Img)

            bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun openGallery() {
        // Any MIME type may be picked, so processResult has to tell videos, pictures and other
        // files apart afterwards.
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
        if (fragment != null) {
            fragment.startActivityForResult(intent, RequestCodes.PICK_IMAGE)
        } else {
            activity.startActivityForResult(intent, RequestCodes.PICK_IMAGE)
        }
    }

    /**
     * Fits the longer side to maxSize and keeps the aspect ratio. With maxSize 720, 1080x1920
     * becomes 405x720 and 1920x1080 becomes 720x405. Computed sides are truncated to Int, scaling
     * uses no filtering, and a bitmap that matches neither test is returned unchanged.
     */
    private fun scaleImage(input: Bitmap): Bitmap {
        if (input.width > maxSize && input.height >= input.width) {
            return Bitmap.createScaledBitmap(input, (input.width / (input.height / maxSize.toDouble())).toInt(), maxSize, false)
        }
        if (input.height > maxSize && input.width >= input.height) {
            return Bitmap.createScaledBitmap(input, maxSize, (input.height / (input.width / maxSize.toDouble())).toInt(), false)
        }
        return input
    }

    /**
     * Copies the stream in 8192-byte chunks until read returns -1. Only the count returned by each
     * read is written, so a short final read adds no leftover bytes from the previous chunk.
     */
    fun readBytes(inputStream: InputStream): ByteArray {
        val buffer = ByteArrayOutputStream()
        val data = ByteArray(8192)
        var nRead = 0
        while (inputStream.read(data).also { nRead = it } != -1) {
            buffer.write(data, 0, nRead)
        }
        return buffer.toByteArray()
    }
}
