package com.zenvitec.booster.internal.feature.bievent.di

import javax.inject.Qualifier
import javax.inject.Scope

/** One instance per BoosterBIComponent. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BoosterBIScope

/** The BI (user event) variant of an event binding, stored apart from the SDK's events. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BIEvent
