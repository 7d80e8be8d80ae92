/*
 * Serves a folder of picture files as a read-only image content provider for MediaStore queries.
 * The companion's add writes plain-coloured JPEGs into the folder. query lists the folder's files
 * as cursor rows, and openFile opens one file by the id that query gave it. Both query and
 * openFile list the folder afresh and sort it by name, so an id stays tied to the same file only
 * while no file with an earlier name is added. Inserts, deletes and updates change nothing.
 */
package com.jalbenex.arcs.host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

/**
 * The device's media store, as far as the image picker reads it: the pictures in the gallery
 * folder of the device's storage, answered for MediaStore's image queries and opened by their
 * content URIs (content://media/external/images/media/N is the Nth picture).
 */
class Gallery : ContentProvider() {

    /**
     * listFiles gives null when the folder can't be listed, and orEmpty turns that into no
     * pictures; sorting by name keeps the order, and so the ids, the same in query and openFile.
     */
    private fun pictures(): List<File> =
        folder().listFiles()?.sortedBy { it.name }.orEmpty()

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        // Without a projection only _ID and DATA are returned.
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
        val cursor = MatrixCursor(columns)
        pictures().forEachIndexed { index, picture ->
            val values = mapOf(MediaStore.MediaColumns._ID to index + 1L,
                MediaStore.MediaColumns.DATA to picture.path,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME to "Camera",
                MediaStore.MediaColumns.DATE_ADDED to picture.lastModified() / 1000,
                MediaStore.MediaColumns.SIZE to picture.length(),
                MediaStore.MediaColumns.MIME_TYPE to "image/jpeg")
            // Each row follows the projection's order, and a requested column missing from values
            // gets a null cell; ids count from 1, so the first file by name is row _ID 1.
            cursor.addRow(columns.map { values[it] })
        }
        return cursor
    }

    override fun getType(uri: Uri) = "image/jpeg"

    /**
     * The URI's last segment is a 1-based id, so id 1 opens index 0; id 0 or an id above the file
     * count throws IndexOutOfBoundsException, and the requested mode is ignored in favour of
     * read-only.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
        pictures()[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.MODE_READ_ONLY)

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?,
                        selectionArgs: Array<out String>?) = 0

    companion object {
        /**
         * mkdirs makes sure the folder under the app's external files directory exists before it
         * is listed or written.
         */
        private fun folder() = File(Host.app.getExternalFilesDir(null), "gallery").apply { mkdirs() }

        /** Puts a picture of one plain [color] into the gallery. */
        fun add(name: String, color: Int) {
            val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            // A file that already has this name is overwritten; the JPEG is written at quality 90.
            File(folder(), name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
    }
}
