/*
 * Keeps the booster config as one JSON string in SharedPreferences under a fixed key. Saving
 * serializes the config through the local DTO. Fetching parses that string back through the same
 * DTO and emits the default config whenever it cannot be read.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.datasource

import android.content.SharedPreferences
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.BuzzBoosterConfigLocalDto
import com.zenvitec.booster.internal.library.android.SharedPreferenceHelper
import com.google.gson.Gson
import io.reactivex.Single

internal class LocalBuzzBoosterConfigDataSource(
    private val gson: Gson,
    private val prefs: SharedPreferences,
) : BuzzBoosterConfigDataSource {
    companion object {
        private const val prefsKey = "BuzzBoosterConfig"
    }

    override fun fetchBuzzBoosterConfig(): Single<BuzzBoosterConfig> {
        // The stored string is read as soon as fetch is called, outside Single.create, so a save
        // made before subscribing is not seen by this Single.
        val configString: String = with(SharedPreferenceHelper) { prefs[prefsKey] }
        return Single.create { emitter ->
            try {
                // Exceptions from both JSON parsing and the DTO-to-model conversion land in the
                // catch below.
                emitter.onSuccess(gson.fromJson(configString, BuzzBoosterConfigLocalDto::class.java).toModel())
            } catch (e: Exception) {
                // Unreadable or missing stored config falls back to the default one
                emitter.onSuccess(BuzzBoosterConfig.default)
            }
        }
    }

    /**
     * Overwrites whatever is stored under the same key, in the DTO shape that fetch parses.
     */
    fun saveBuzzBoosterConfig(buzzBoosterConfig: BuzzBoosterConfig) {
        gson.toJson(BuzzBoosterConfigLocalDto(buzzBoosterConfig)).let {
            with(SharedPreferenceHelper) {
                prefs[prefsKey] = it
            }
        }
    }
}
