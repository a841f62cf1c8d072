/*
 * Hosts the gifticon screen: onCreate sets the layout, titles the toolbar and makes its icon
 * finish the activity, then places the list fragment in its container.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.library.ui.Toolbar

/**
 * The gifticon screen: a toolbar over GifticonListFragment. ActivityNavigator opens it for the
 * destination "gifticon".
 */
internal class GifticonActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bst_activity_gifticon)
        findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(R.string.bst_gifticon_title)
            setIconOnClickListener { finish() }
        }
        // Checking the tag first keeps a recreated activity, such as after rotation, from adding a
        // second list fragment on top of the one the fragment manager restored.
        if (supportFragmentManager.findFragmentByTag(GifticonListFragment.TAG) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.gifticonContainerView, GifticonListFragment(), GifticonListFragment.TAG)
                .commit()
        }
    }

    companion object {
        @JvmStatic
        fun makeStartActivityIntent(context: Context): Intent {
            return Intent(context, GifticonActivity::class.java)
        }
    }
}
