/*
 * The Room entity for a library row: a constructor part, plus file fields filled in later.
 */
package com.quavibex.vadioutil.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One file of the local media library (a video the user brought in and what was made from it).
 * id is a UUID string that screens pass around as LIB_ITEM_ID; primaryId is the row key.
 */
@Entity(tableName = "Table_LibItem")
data class LocalVideoItem(
    @PrimaryKey(autoGenerate = true) var primaryId: Long,
    var type: Int,
    var createTime: String,
    var title: String,
    var filePath: String,
    var fileName: String,
    /** 1 picked from the device, 2 downloaded from a link. */
    var sourceType: Int,
    var state: Int,
    var id: String
) {
    /**
     * Fields in the body are still columns for Room, but a data class leaves them out of equals,
     * hashCode and copy, so two items differing only here compare equal.
     */
    var fileSize: String = ""
    var durationMs: Long = 0
    var fileType: String = ""
    var firstFramePath: String = ""
    /** The recognised text, saved as a TXT file. */
    var textPath: String = ""
    /** The extracted audio file. */
    var localPath: String = ""
    var savePath: String = ""
}
