/*
 * Supplies the root component's event repository, device UUID, event database, local event source
 * and SharedPreferences from plain functions on the companion. The functions marked with the scope
 * give one object per BuzzBoosterComponent; the others run on every call.
 */
package com.zenvitec.booster.internal.di

import android.content.Context
import android.content.SharedPreferences
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import com.zenvitec.booster.internal.feature.event.infrastructure.EventDatabaseImpl
import com.zenvitec.booster.internal.feature.event.infrastructure.EventRepositoryImpl
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource
import com.zenvitec.lib.header.UuidUtil

/** The SDK-wide bindings that no class's constructor gives (see DaggerBuzzBoosterComponent). */
internal abstract class BuzzBoosterModule {
    companion object {
        @BuzzBoosterScope
        fun bindsEventRepository(
            remoteDataSource: RemoteEventDataSource,
            localDataSource: LocalEventDataSource,
        ): EventRepository = EventRepositoryImpl(remoteDataSource, localDataSource)

        fun providesBuzzUuid(context: Context): String = UuidUtil.getUuid(context)

        @BuzzBoosterScope
        fun providesEventDatabaseImpl(context: Context): EventDatabaseImpl = EventDatabaseImpl.getDatabase(context)!!

        /**
         * Not scoped, but its only caller in the component is the cached event repository case, so
         * it runs once per root.
         */
        fun providesLocalEventDataSource(database: EventDatabaseImpl): LocalEventDataSource =
            LocalEventDataSource(database)

        fun providesSharedPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

        private const val PREFERENCES_NAME = "com.zenvitec.booster"
    }
}
