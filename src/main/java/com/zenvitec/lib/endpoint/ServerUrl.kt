/*
 * Wraps a server base address, and derives new addresses from it by plain string appending.
 */
package com.zenvitec.lib.endpoint

data class ServerUrl(val url: String) {
    fun contains(str: String) = url.contains(str)

    /**
     * Concatenates without inserting a separator, so "/v1" on ".../benefit" gives
     * ".../benefit/v1".
     */
    fun relativeUrl(str: String): ServerUrl {
        return ServerUrl(this.url + str)
    }
}
