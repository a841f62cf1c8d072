/*
 * Gson-mapped response envelope carrying a message, a numeric code and a typed result.
 */
package com.zenvitec.lib.apiclient.model

import com.google.gson.annotations.SerializedName

data class ResponseRaw<T>(
    @SerializedName("message") var message : String?,
    @SerializedName("code") var code: Int,
    @SerializedName("result") var result : T?
)
