package com.zenvitec.lib.paramsbuilder.annotation

/** Marks a class whose @Key fields ParamsBuilder turns into parameters. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Params

/** The parameter name of a field. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Key(val value: String)
