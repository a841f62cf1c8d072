/*
 * Lists the seven SDK screens that finishActivity can close, one constant each.
 */
package com.zenvitec.booster.external

/** Names an SDK screen for [BuzzBooster.finishActivity]. */
enum class BuzzBoosterActivityTag {
    HOME,
    CAMPAIGN,
    REFERRAL,
    POINT_REDEMPTION_HISTORY,
    IN_APP_MESSAGE,
    EXTERNAL_POINT_EXCHANGE,
    ERROR,
}
