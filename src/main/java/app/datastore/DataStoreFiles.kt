/*
 * Builds the path of a named file in a datastore subfolder of app storage.
 */
package app.datastore

import android.content.Context
import java.io.File

fun Context.datastoreFile(fileName: String) = File(applicationContext.filesDir, "datastore/$fileName")
