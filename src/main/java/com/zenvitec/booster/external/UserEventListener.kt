/*
 * Declares a single-method callback that receives each UserEvent, so a Kotlin lambda can implement
 * it.
 */
package com.zenvitec.booster.external

/** Receives the SDK's user events (see [BuzzBooster.addUserEventListener]). */
fun interface UserEventListener {
    fun onUserEvent(event: UserEvent)
}
