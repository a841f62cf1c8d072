/*
 * Process-wide registry mapping each ServerDomain to its base ServerUrl, preloaded with defaults
 * when the object is first used. Callers read a base or an address extended with a relative path.
 * Calls to set replace an entry for all later reads.
 */
package com.zenvitec.lib.endpoint

object ServerUrlSettings {
    private val serverUrls: MutableMap<ServerDomain, ServerUrl> = mutableMapOf()

    init {
        serverUrls[ServerDomain.BASE]   = ServerUrl("https://api.adnetwork.example/benefit")
        serverUrls[ServerDomain.INQUIRY]   = ServerUrl("https://api.adnetwork.example/benefit/offerwall/inquiry")
        serverUrls[ServerDomain.AUTH]   = ServerUrl("https://api.adnetwork.example/benefit")
        serverUrls[ServerDomain.LOTTERY]   = ServerUrl("https://api.adnetwork.example/benefit")
        serverUrls[ServerDomain.OFFERWALL]   = ServerUrl("https://api.adnetwork.example/benefit/offerwall")
        serverUrls[ServerDomain.BOOSTER_API]   = ServerUrl("https://api.adnetwork.example/booster")
        serverUrls[ServerDomain.BUZZSCREEN_BASE]   = ServerUrl("https://api.adnetwork.example/benefit")
    }

    @JvmStatic
    fun get(domain: ServerDomain) = serverUrls.getValue(domain)
    @JvmStatic
    fun get(domain: ServerDomain, relativeUrl: String) : ServerUrl = serverUrls.getValue(domain).relativeUrl(relativeUrl)
    @JvmStatic
    fun set(domain: ServerDomain, url: ServerUrl) {
        serverUrls[domain] = url
    }
}
