/*
 * Opens the system chooser to share text and shows a toast when no activity can take it.
 */
package com.zenvitec.booster.internal.library.android

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.library.logger.BuzzLog

internal fun shareContent(context: Context, type: String, content: String) {
    try {
        val share = Intent(Intent.ACTION_SEND)
            .apply {
                this.type = type
                // Only "text/plain" gets the content attached; other types still open the chooser
                // with no text, and the mismatch is only logged.
                if (type == "text/plain") {
                    putExtra(Intent.EXTRA_TEXT, content)
                } else {
                    BuzzLog.d("shareContent", "type is not supported: $type")
                }
            }
        // A null chooser title leaves the title to the system.
        context.startActivity(Intent.createChooser(share, null))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, R.string.bst_share_failed_message, Toast.LENGTH_SHORT).show()
    }
}
