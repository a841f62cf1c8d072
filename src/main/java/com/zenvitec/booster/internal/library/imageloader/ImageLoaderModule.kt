/*
 * Registers a Dagger binding that supplies GlideImageLoader wherever ImageLoader is injected,
 * shared within BuzzBoosterScope.
 */
package com.zenvitec.booster.internal.library.imageloader

import com.zenvitec.booster.internal.di.BuzzBoosterScope
import dagger.Module
import dagger.Provides

@Module
internal abstract class ImageLoaderModule {
    companion object {
        @BuzzBoosterScope
        @Provides
        fun providesImageLoader(): ImageLoader = GlideImageLoader()
    }
}
