/*
 * Declares the infrastructure-side source of a BuzzBoosterConfig, delivered as an RxJava Single of
 * one value or an error.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.datasource;

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface BuzzBoosterConfigDataSource {
    @NotNull
    Single<BuzzBoosterConfig> fetchBuzzBoosterConfig();
}
