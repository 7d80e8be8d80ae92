/*
 * Copies whatever a content Uri points to into a new file under the app's data directory and
 * returns that file's absolute path. Null comes back if the context has no content resolver, the
 * resolver gives no input stream, or any exception is raised during the copy.
 */
package com.jalbenex.arcs.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class FileUtils {
    companion object {
        fun createCopyAndGetPath(context: Context, uri: Uri): String? {
            val contentResolver: ContentResolver = context.contentResolver ?: return null

            // Create file path inside app's data dir
            val filePath = (context.applicationInfo.dataDir + File.separator
                    + System.currentTimeMillis() + "." + MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(contentResolver.getType(uri)))
            // The name is the current time in milliseconds plus the extension MimeTypeMap gives
            // for the resolver's MIME type.
            val file = File(filePath)
            try {
                val inputStream = contentResolver.openInputStream(uri) ?: return null
                val outputStream: OutputStream = FileOutputStream(file)
                val buf = ByteArray(1024)
                var len: Int
                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // len bytes just read.
                while (inputStream.read(buf).also { len = it } > 0) outputStream.write(buf, 0, len)
                outputStream.close()
                inputStream.close()
            } catch (exception: Exception) {
                exception.printStackTrace()
                return null
            }
            return file.absolutePath
        }
    }
}
