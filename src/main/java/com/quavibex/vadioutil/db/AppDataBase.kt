/*
 * Keeps one lazily built Room database per process, with a single LocalVideoItem table reached
 * through getDao(); getInstance() and getDatabase() both return the same cached object.
 */
package com.quavibex.vadioutil.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.quavibex.vadioutil.App

@Database(entities = [LocalVideoItem::class], version = 1, exportSchema = true)
abstract class AppDataBase : RoomDatabase() {
    abstract fun getDao(): LocalVideoDao

    companion object {
        private var instance: AppDataBase? = null

        fun getInstance(): AppDataBase = getDatabase(App.instance)

        /**
         * Synchronized on the companion, so two threads calling at once build the database only
         * once; the application context is used so the cached instance holds no activity.
         */
        @Synchronized
        fun getDatabase(context: Context): AppDataBase {
            if (instance != null) return instance!!
            instance = Room.databaseBuilder(
                context.applicationContext,
                AppDataBase::class.java,
                "Table_LibItem"
            ).build()
            return instance!!
        }
    }
}
