/*
 * inject takes a UserEventTracker whose dependencies come from this graph, and Builder.build is
 * how a component instance is obtained.
 */
package com.zenvitec.booster.internal.feature.bievent.di

import com.zenvitec.booster.internal.feature.userevent.UserEventTracker

/** The user event (BI) part of the graph: its own event database and batching repository. */
@BoosterBIScope
internal interface BoosterBIComponent {
    fun inject(userEventTracker: UserEventTracker)

    interface Builder {
        fun build(): BoosterBIComponent
    }
}
