package com.zenvitec.booster.internal.feature.config.domain.repository;

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig;

import io.reactivex.u_2;

import org.jetbrains.annotations.NotNull;

public interface BuzzBoosterConfigRepository {
    /**
     * Marked NotNull, so implementations must always return an object, never null.
     */
    @NotNull
    u_2<BuzzBoosterConfig> fetchBuzzBoosterConfig();
}
