/*
 * Defines the Room database holding the events table at schema version 2 and gives out one shared
 * instance, built lazily on first request with double-checked locking.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [EventLocalDto::class], version = 2)
abstract class EventDatabaseImpl : RoomDatabase(), EventDatabase {
	
	companion object {
		
		@Volatile
		var instance: EventDatabaseImpl? = null
		fun getDatabase(context: Context): EventDatabaseImpl? {
			// The first check skips locking once the database exists. The second check, inside the
			// lock, stops two threads that both saw null from building two databases.
			if (instance == null) {
				synchronized(EventDatabaseImpl::class) {
					if (instance == null) {
						// Adds the fetched_at column introduced in version 2
						val migrationVersionFrom1To2 = object : Migration(1, 2) {
							override fun migrate(database: SupportSQLiteDatabase) {
								database.execSQL("ALTER TABLE events ADD COLUMN fetched_at INTEGER NOT NULL DEFAULT 0")
							}
						}
						// Version 1 upgrades through the registered migration. A version with no
						// migration path has its tables dropped and recreated rather than failing
						// to open.
						instance = Room.databaseBuilder(context, EventDatabaseImpl::class.java, "event-database")
							.fallbackToDestructiveMigration()
							.addMigrations(migrationVersionFrom1To2)
							.build()
					}
				}
			}
			return instance
		}
	}
}
