/*
 * Groups stateless helpers that are called through the companion object. There is a network check
 * that reads the active network's transports, three bottom toasts and a warning dialog.
 * compressImage reads an image's bounds, decodes a sampled bitmap and scales it onto a canvas of
 * the target size. It then applies any EXIF rotation and overwrites the same path as JPEG. Nothing
 * is shared between calls; each method takes the context, activity or path it needs.
 */
package com.jalbenex.arcs.common

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.Gravity

import androidx.core.content.res.ResourcesCompat

import cn.pedant.SweetAlert.SweetAlertDialog

import com.jalbenex.arcs.R

import id.zelory.compressor.calculateInSampleSize

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import www.sanju.motiontoast.MotionToast

class Common {

    companion object {


        /**
         * Returns true only when the active network reports a cellular, Wi-Fi or Ethernet
         * transport. Any other transport, or no capabilities at all, gives false. Only the
         * transport is checked, so a connected network counts as online whether or not it can
         * reach a server.
         */
        fun isOnline(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val connectivityNetwork = connectivityManager.activeNetwork
            // With no active network the capabilities lookup yields null, and the method returns
            // false before any logging.
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityNetwork) ?: return false

            // Branches are tried in order, so a network with several transports logs only the
            // first match.
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                    true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                    true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                {
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                    true
                }
                else -> false
            }
        }


        /**
         * Shows a colored MotionToast at the bottom for 5000 ms with the "Info" title, the INFO
         * style and the helvetica_regular font. The two toast methods below differ only in title
         * and style.
         */
        fun showInfoToast(activity: Activity, msg: String) { //ERROR, SUCCESS, WARNING, INFO, NO INTERNET

            MotionToast.createColorToast(
                activity,
                "Info",
                msg,
                "INFO",
                Gravity.BOTTOM,
                5000L,
                ResourcesCompat.getFont(
                    activity.applicationContext,
                    R.font.helvetica_regular
                )
            )
        }

        /**
         * Shows a SweetAlertDialog of warning type with only the content text set, rather than a
         * timed toast.
         */
        fun showInfoDialog(context: Activity, content: String) {
            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setContentText(content)
                .show()
        }

        /**
         * Same toast as showInfoToast, with the "Success" title and SUCCESS style.
         */
        fun showSuccessToast(activity: Activity, msg: String) { //ERROR, SUCCESS, WARNING, INFO, NO INTERNET

            MotionToast.createColorToast(
                activity,
                "Success",
                msg,
                "SUCCESS",
                Gravity.BOTTOM,
                5000L,
                ResourcesCompat.getFont(
                    activity.applicationContext,
                    R.font.helvetica_regular
                )
            )
        }

        /**
         * Same toast, with the "No Internet!" title and NO INTERNET style; the caller supplies the
         * message.
         */
        fun showNoInternetToast(activity: Activity, msg: String) { //ERROR, SUCCESS, WARNING, INFO, NO INTERNET

            MotionToast.createColorToast(
                activity,
                "No Internet!",
                msg,
                "NO INTERNET",
                Gravity.BOTTOM,
                5000L,
                ResourcesCompat.getFont(
                    activity.applicationContext,
                    R.font.helvetica_regular
                )
            )
        }


        /**
         * Shrinks the image at filePath in place and returns a File for that same path. Images no
         * larger than 1000 px on either side are left untouched. Larger ones are halved on each
         * side, rotated per EXIF and rewritten as JPEG at quality 90, replacing the original
         * bytes.
         */
        fun compressImage(filePath: String?) : File {

            var scaledBitmap: Bitmap? = null
            val options = BitmapFactory.Options()

            //      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
            //      you try the use the bitmap here, you will get null.
            options.inJustDecodeBounds = true
            // With bounds-only decoding this call returns no bitmap; it is made so that outWidth
            // and outHeight are filled in for the next lines.
            var bmp = BitmapFactory.decodeFile(filePath, options)

            var actualHeight = options.outHeight
            var actualWidth = options.outWidth

            //      only images larger than 1000 px on a side are halved and written back
            if (actualHeight > 1000 || actualWidth > 1000) {
                // The target is half the original on each side, so a 3000x2000 photo aims at
                // 1500x1000.
                val maxHeight = (actualHeight / 2).toFloat()
                val maxWidth = (actualWidth / 2).toFloat()
                var imgRatio = (actualWidth / actualHeight).toFloat()
                val maxRatio = maxWidth / maxHeight

                //      width and height values are set maintaining the aspect ratio of the image
                if (actualHeight > maxHeight || actualWidth > maxWidth) {
                    // Tracing 3000x2000: imgRatio becomes 1.0 and maxRatio 1.5, so this branch
                    // sets imgRatio to 1000/2000 = 0.5, giving width 1500 and height 1000. A
                    // 2000x2000 image has both ratios at 1.0, takes the last branch and becomes
                    // 1000x1000.
                    if (imgRatio < maxRatio) {
                        imgRatio = maxHeight / actualHeight
                        actualWidth = (imgRatio * actualWidth).toInt()
                        actualHeight = maxHeight.toInt()
                    } else if (imgRatio > maxRatio) {
                        imgRatio = maxWidth / actualWidth
                        actualHeight = (imgRatio * actualHeight).toInt()
                        actualWidth = maxWidth.toInt()
                    } else {
                        actualHeight = maxHeight.toInt()
                        actualWidth = maxWidth.toInt()
                    }
                }

                //      setting inSampleSize value allows to load a scaled down version of the original image
                options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)

                //      inJustDecodeBounds set to false to load the actual bitmap
                options.inJustDecodeBounds = false

                //      this options allow android to claim the bitmap memory if it runs low on memory
                options.inPurgeable = true
                options.inInputShareable = true
                options.inTempStorage = ByteArray(16 * 1024)

                // An OutOfMemoryError during the sampled decode is only printed, not rethrown.
                try {
                    //          load the bitmap from its path
                    bmp = BitmapFactory.decodeFile(filePath, options)
                } catch (exception: OutOfMemoryError) {
                    exception.printStackTrace()
                }
                try {
                    scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
                } catch (exception: OutOfMemoryError) {
                    exception.printStackTrace()
                }
                // After the full decode, outWidth and outHeight hold the sampled bitmap's size, so
                // these ratios stretch it to exactly the target. For example, a 1500x1000 sampled
                // bitmap for a 1500x1000 target gives ratios of 1.0.
                val ratioX: Float = actualWidth / options.outWidth.toFloat()
                val ratioY: Float = actualHeight / options.outHeight.toFloat()
                val middleX: Float = actualWidth / 2.0f
                val middleY: Float = actualHeight / 2.0f
                val scaleMatrix = Matrix()
                scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
                // The scale is taken about the canvas centre and the bitmap is drawn centred on
                // that point, so after scaling it covers the whole target canvas. The filter flag
                // smooths the resampling.
                val canvas = Canvas(scaledBitmap!!)
                canvas.setMatrix(scaleMatrix)
                canvas.drawBitmap(
                    bmp, middleX - bmp.width / 2, middleY - bmp.height / 2,
                    Paint(Paint.FILTER_BITMAP_FLAG)
                )

                //      check the rotation of the image and display it properly
                var bmpOriginal: Bitmap = scaledBitmap
                // Rotation is applied after scaling, so an EXIF value of 90 or 270 degrees swaps
                // the written width and height. A missing tag reads as 0 and, like any value other
                // than the three rotations, leaves the matrix unrotated. An IOException while
                // reading EXIF is printed, and the scaled bitmap is kept unrotated.
                try {
                    val matrix = Matrix()
                    val exif: ExifInterface = ExifInterface(filePath!!)
                    val orientation: Int =
                        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                    Log.d("EXIF", "Exif: $orientation")
                    when (orientation) {

                        ExifInterface.ORIENTATION_ROTATE_90 -> {
                            matrix.postRotate(90f)
                            Log.d("EXIF", "Exif: $orientation")
                        }

                        ExifInterface.ORIENTATION_ROTATE_180 -> {
                            matrix.postRotate(180f)
                            Log.d("EXIF", "Exif: $orientation")
                        }

                        ExifInterface.ORIENTATION_ROTATE_270 -> {
                            matrix.postRotate(270f)
                            Log.d("EXIF", "Exif: $orientation")
                        }
                    }
                    val width = bmpOriginal.width
                    val height = bmpOriginal.height
                    bmpOriginal = Bitmap.createBitmap(bmpOriginal, 0, 0, width, height, matrix, true)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                var out: FileOutputStream? = null
                try {
                    // Opening the stream truncates the source file, so the original image is
                    // replaced by the JPEG. If the file cannot be opened, the error is printed and
                    // the file keeps its original content.
                    out = FileOutputStream(filePath)

                    //          write the compressed bitmap at the destination specified by filename.
                    bmpOriginal.compress(Bitmap.CompressFormat.JPEG, 90, out)
                    out.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }

            // The same path is returned whether or not the file was rewritten.
            return File(filePath)
        }

    }

}
