package com.zenvitec.booster.internal.feature.reward.domain.service;

import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards;

import io.reactivex.u_2;

import org.jetbrains.annotations.NotNull;

public interface MyRewardsService {
    @NotNull
    u_2<MyRewards> fetch(@NotNull String type);
}
