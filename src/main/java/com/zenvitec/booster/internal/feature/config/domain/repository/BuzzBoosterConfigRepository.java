/*
 * Declares the domain contract for loading a BuzzBoosterConfig as an RxJava Single that emits one
 * value or an error.
 */
package com.zenvitec.booster.internal.feature.config.domain.repository;

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface BuzzBoosterConfigRepository {
    @NotNull
    Single<BuzzBoosterConfig> fetchBuzzBoosterConfig();
}
