/*
 * Contract through which the host app supplies the bottom sheet's content.
 */
package com.zenvitec.buzzresource.bottomsheet

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the fragment that [ZenvitecBottomSheet] shows. The host app implements it with a public
 * no-argument constructor; the sheet creates it from the class passed to startActivity.
 */
interface ZenvitecBottomSheetFragmentProvider {
    /**
     * bundle may be null, so implementations must work without arguments.
     */
    fun getFragment(context: Context, bundle: Bundle?): Fragment
}
