/*
 * Builds the BI event wiring: one shared event database, a local data source on top of it and a
 * repository that joins a remote data source with that local source, each tagged @BoosterBIScope.
 * The repository provider asks for its local source through the @BIEvent qualifier, the same
 * qualifier that marks the local-source provider.
 */
package com.zenvitec.booster.internal.feature.bievent.di

import android.content.Context

import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventRepositoryImpl
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource

internal abstract class BoosterBIModule {

    companion object {
        @BoosterBIScope
        fun providesBIEventDatabase(context: Context): BIEventDatabase {
            // The !! throws a NullPointerException here if getDatabase returns null, instead of
            // passing a null database to dependents.
            return BIEventDatabase.getDatabase(context)!!
        }

        @BIEvent
        @BoosterBIScope
        fun providesLocalBIEventDataSource(biEventDatabase: BIEventDatabase): LocalEventDataSource {
            return LocalEventDataSource(biEventDatabase)
        }

        @BIEvent
        @BoosterBIScope
        fun providesBIEventRepositoryImpl(
            remoteEventDataSource: RemoteEventDataSource,
            @BIEvent localEventDataSource: LocalEventDataSource,
        ): EventRepository {
            return BIEventRepositoryImpl(remoteEventDataSource, localEventDataSource)
        }
    }
}
