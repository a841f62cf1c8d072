package com.zenvitec.booster.internal.library.network.di

import javax.inject.Qualifier

/** The host app's key from BuzzBoosterConfig. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppKey

/** The booster API's base URL. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseUrl

/** The optional unit id from BuzzBoosterConfig. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UnitId

/** The per-install UUID sent with events. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BuzzUUID
