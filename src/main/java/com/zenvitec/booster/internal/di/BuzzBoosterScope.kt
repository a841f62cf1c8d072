package com.zenvitec.booster.internal.di

import javax.inject.Scope

/** One instance per BuzzBoosterComponent, that is per BuzzBooster.init. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BuzzBoosterScope
