/*
 * Returns the text logged when a public call runs before BuzzBooster.init.
 */
package com.zenvitec.booster.internal.library.log

/** Log texts shared by the public calls. */
object LogMessage {
    @JvmStatic
    fun nullSDKInstance(): String = "BuzzBooster is not initialized. Call BuzzBooster.init(context, config)"
}
