package com.quavibex.vadioutil.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns

/**
 * Turns the Uri a picker returns into a file name or a file path.
 */
object FileUtils {

    private fun query(context: Context?, uri: Uri, column: String): String? = try {
        context?.contentResolver?.query(uri, arrayOf(column), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
    } catch (e: Exception) {
        null
    }

    /** The display name of the picked file, or null when the provider gives none. */
    fun getFilePath(context: Context?, uri: Uri?): String? = when {
        uri == null -> null
        uri.scheme == ContentResolver.SCHEME_FILE -> uri.lastPathSegment
        else -> query(context, uri, OpenableColumns.DISPLAY_NAME)
    }

    /** The file system path behind the Uri, or "" when it cannot be found. */
    fun getRealPath(context: Context?, uri: Uri?): String {
        if (uri == null) return ""
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        if (context != null && DocumentsContract.isDocumentUri(context, uri)) {
            val id = DocumentsContract.getDocumentId(uri)
            if (id.startsWith("primary:")) return Environment.getExternalStorageDirectory().path + "/" + id.substringAfter(':')
        }
        return query(context, uri, MediaStore.MediaColumns.DATA) ?: ""
    }
}
