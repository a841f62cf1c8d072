/*
 * Lists five campaign kinds, each paired with a fixed lowercase, hyphenated key string.
 */
package com.zenvitec.booster.external.campaign;

import org.jetbrains.annotations.NotNull;

public enum CampaignType {
    Attendance("attendance"),
    Referral("referral"),
    OptInMarketing("opt-in-marketing"),
    ScratchLottery("scratch-lottery"),
    Roulette("roulette");

    @NotNull
    private final String value;

    CampaignType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
