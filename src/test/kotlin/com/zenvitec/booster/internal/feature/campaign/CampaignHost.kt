/*
 * Setup for the campaign screen tests. start delegates to EntryHost.start with this class's user
 * id, or with none. launched builds the activity that a public call started on a host, and for a
 * campaign screen waits until its view state stops loading. find and click search the shown view
 * tree depth-first, skipping hidden subtrees. They give tests the first view of a type and a way
 * to tap a text on screen.
 */
package com.zenvitec.booster.internal.feature.campaign

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvitec.booster.external.EntryHost
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.HomeHost
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import replacement.booster.BoosterServer
import start.Screen

/** Starts the booster replacement, points an initialized SDK (with a user, unless null) at it. */
internal object CampaignHost {
    const val USER_ID = "campaign-user"

    fun start(userId: String? = USER_ID): BoosterServer = EntryHost.start(userId)

    fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Runs the activity a public call started on [host], once the page has loaded. */
    fun launched(host: Activity): Activity {
        // Pops the started intent; a call that started nothing fails here.
        val intent: Intent = shadowOf(host).nextStartedActivity
        // Builds and runs the activity class named in the intent's component, passing the same
        // intent.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // Waits only for the campaign screen. A null view state counts as still loading, so a
        // state that never arrives fails after 10 s.
        if (activity is CampaignActivity) await { state(activity)?.loading == false }
        return activity
    }

    /** The campaign screen's view state. */
    fun state(activity: CampaignActivity) = ViewModelProvider(activity)[CampaignViewModel::class.java].viewState.value

    /** Runs the main looper (frames included) while the SDK's network threads work, until [done] holds. */
    fun await(done: () -> Boolean) = HomeHost.await(done)

    /** The first shown view of [type] below [root]. */
    fun <T : View> find(root: View, type: Class<T>): T? {
        // A hidden view is skipped along with its whole subtree; otherwise the root is checked
        // before its children, in child order.
        if (!root.isShown) return null
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Taps the shown text view reading [text]. */
    fun click(activity: Activity, text: String) {
        // Matches the full text exactly, in the same order as find.
        fun walk(view: View): TextView? {
            if (!view.isShown) return null
            if (view is TextView && view.text.toString() == text) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))?.let { return it }
            return null
        }
        // When nothing matches, the failure lists the texts found on screen by Screen.texts.
        checkNotNull(walk(activity.window.decorView)) { "no '$text' in ${Screen.texts(activity)}" }.performClick()
    }
}
