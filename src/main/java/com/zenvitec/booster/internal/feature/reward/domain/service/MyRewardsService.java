package com.zenvitec.booster.internal.feature.reward.domain.service;

import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface MyRewardsService {
    @NotNull
    Single<MyRewards> fetch(@NotNull String userId);
}
