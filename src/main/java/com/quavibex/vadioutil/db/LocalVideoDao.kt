/*
 * Room access to the Table_LibItem rows of LocalVideoItem.
 */
package com.quavibex.vadioutil.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LocalVideoDao {
    /** Replaces the row when the item is already stored, so an updated item can be saved again. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: LocalVideoItem)

    /**
     * Room deletes by primary key, so the item must carry its stored primaryId.
     */
    @Delete
    fun delete(item: LocalVideoItem)

    /**
     * Looks up by the id column, the UUID string, not by primaryId; returns null when no row
     * matches.
     */
    @Query("SELECT * FROM Table_LibItem WHERE id = :uid LIMIT 1")
    fun findByUid(uid: String?): LocalVideoItem?

    @Query("SELECT * FROM Table_LibItem")
    fun getAll(): MutableList<LocalVideoItem>
}
