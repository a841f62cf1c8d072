/*
 * Declares three callbacks that report a banner load: loading, success and error.
 */
package com.zenvitec.booster.external

/** Reports the loading, success and error states of a [BannerFragment]. */
interface BannerFragmentListener {
    fun onLoading()

    fun onSuccess()

    fun onError()
}
