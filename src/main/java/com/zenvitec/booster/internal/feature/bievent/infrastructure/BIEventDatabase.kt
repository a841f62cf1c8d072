/*
 * Room database for BI events that also implements EventDatabase. The companion builds one shared
 * instance on first request with double-checked locking and registers a migration from schema
 * version 1 to 2.
 */
package com.zenvitec.booster.internal.feature.bievent.infrastructure

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.zenvitec.booster.internal.feature.event.infrastructure.EventDatabase

abstract class BIEventDatabase : RoomDatabase(), EventDatabase {
    companion object {
        @Volatile
        var instance: BIEventDatabase? = null

        fun getDatabase(context: Context): BIEventDatabase? {
            if (instance == null) {
                // Adds fetched_at with DEFAULT 0 so rows that already exist satisfy NOT NULL. This
                // object is created on every call made while instance is still null.
                val migrationVersionFrom1To2: Migration = object : Migration(1, 2) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE events ADD COLUMN fetched_at INTEGER NOT NULL DEFAULT 0")
                    }
                }

                synchronized(BIEventDatabase::class) {
                    // The second check stops two threads that both saw null from building two
                    // databases.
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            context,
                            BIEventDatabase::class.java,
                            "booster-bi-event-database"
                        ).fallbackToDestructiveMigration().addMigrations(migrationVersionFrom1To2).build()
                    }
                }
            }

            return instance
        }
    }
}
