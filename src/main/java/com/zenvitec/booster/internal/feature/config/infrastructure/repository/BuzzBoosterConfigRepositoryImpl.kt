/*
 * Serves the config from a ten-minute in-memory cache, and otherwise fetches it remotely, saving
 * each success to local storage and memory. If the remote call fails, the locally stored copy is
 * returned instead.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.repository

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.repository.BuzzBoosterConfigRepository
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.LocalBuzzBoosterConfigDataSource
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.RemoteBuzzBoosterConfigDataSource

import io.reactivex.Single

internal class BuzzBoosterConfigRepositoryImpl(
    private val localDataSource: LocalBuzzBoosterConfigDataSource,
    private val remoteDataSource: RemoteBuzzBoosterConfigDataSource,
) : BuzzBoosterConfigRepository {

    private var lastFetchTimeMillis: Long = 0L
    private var cachedConfig: BuzzBoosterConfig? = null

    private fun isCacheValid(): Boolean {
        val currentTime = System.currentTimeMillis()
        // For a fetch at time T, calls before T + 600000 ms are served from memory; from then on
        // the remote is queried again.
        return (currentTime - lastFetchTimeMillis) < CACHE_VALIDITY_DURATION_MILLIS
    }

    override fun fetchBuzzBoosterConfig(): Single<BuzzBoosterConfig> {
        val memoryCachedConfig = cachedConfig
        // The cache check runs when this method is called, not when the returned Single is
        // subscribed.
        if (memoryCachedConfig != null && isCacheValid()) {
            return Single.just(memoryCachedConfig)
        }
        // Remote result is persisted locally and cached in memory; on failure the local copy is used
        return remoteDataSource.fetchBuzzBoosterConfig()
            .doOnSuccess { config ->
                localDataSource.saveBuzzBoosterConfig(config)
                cachedConfig = config
                lastFetchTimeMillis = System.currentTimeMillis()
            }
            .onErrorResumeNext { _: Throwable -> localDataSource.fetchBuzzBoosterConfig() }
    }

    companion object {
        private const val CACHE_VALIDITY_DURATION_MILLIS: Long = 10 * 60 * 1000L
    }
}
