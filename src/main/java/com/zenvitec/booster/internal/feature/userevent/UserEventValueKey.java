package com.zenvitec.booster.internal.feature.userevent;

import org.jetbrains.annotations.NotNull;

/**
 * Names the keys of values attached to user events, each constant mapped to a lowercase string.
 */
public enum UserEventValueKey {
    CAMPAIGN_ID("campaign_id"),
    CAMPAIGN_ENTRY_POINT_NAME("campaign_entry_point_name"),
    REWARD_TAB_ITEM_NAME("reward_tab_item_name"),
    PAGE_NAME("page_name"),
    INDEX("index"),
    TARGET("target"),
    LOCATION("location")
    ;

    /**
     * getValue() gives campaign_id for CAMPAIGN_ID, whereas name() would give the uppercase
     * constant.
     */
    private final String value;

    UserEventValueKey(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
