/*
 * Names each server whose URL is configured separately.
 */
package com.zenvitec.lib.endpoint

/** The servers ServerUrlSettings holds a URL for. */
enum class ServerDomain {
    BASE,
    INQUIRY,
    AUTH,
    LOTTERY,
    OFFERWALL,
    BOOSTER_API,
    BUZZSCREEN_BASE,
}
