/*
 * Holds keys for user profile event values; its single constant maps to the string
 * opt_in_marketing.
 */
package com.zenvitec.booster.internal.feature.user.domain;

import org.jetbrains.annotations.NotNull;

public enum SetUserProfileEventValuesKey {
    OPT_IN_MARKETING("opt_in_marketing");

    private final String key;

    SetUserProfileEventValuesKey(String key) {
        this.key = key;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }
}
