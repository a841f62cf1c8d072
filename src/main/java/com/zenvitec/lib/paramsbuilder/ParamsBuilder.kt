/*
 * Turns an object into a string map by reflection. Only classes annotated with Params are read.
 * Each of their own fields tagged with Key contributes its annotation value as the map key and the
 * field's toString() as the map value.
 */
package com.zenvitec.lib.paramsbuilder

import com.zenvitec.lib.paramsbuilder.annotation.Key
import com.zenvitec.lib.paramsbuilder.annotation.Params
import java.lang.reflect.Field
import java.util.HashMap

class ParamsBuilder<T : Any> {

    fun build(params: T): Map<String, String> {
        val result = HashMap<String, String>()

        // Invalid input yields an empty map rather than an error.
        if (!isValid(params)) return result

        // declaredFields covers only this class's own fields, not inherited ones.
        val fields = params::class.java.declaredFields
        for (field in fields) {
            if (isSupportedKeyAnnotation(field)) {
                val key = getKeyFromAnnotation(field)

                if (key != null) {
                    val value = getFieldString(params, field)

                    // Null fields are omitted entirely; two fields with the same Key value
                    // overwrite each other.
                    if (value != null) {
                        result[key] = value
                    }
                }
            }
        }

        return result
    }

    // Valid only when annotated with @Params and declaring at least one field
    private fun isValid(params: T?): Boolean {
        ((params?.javaClass?.getAnnotation(Params::class.java)) ?: return false)
        val fields = params.javaClass.declaredFields
        if (fields.isEmpty()) return false

        return true
    }

    private fun isSupportedKeyAnnotation(field: Field) : Boolean {
        return field.getAnnotation(Key::class.java) != null
    }

    private fun getKeyFromAnnotation(field: Field) : String? {
        val keyAnnotation = field.getAnnotation(Key::class.java)

        return keyAnnotation?.value
    }

    private fun getFieldString(params: T, field: Field) : String? {
        val value = getFieldValue(params, field)

        if (value != null) {
            return value.toString()
        }

        return null
    }

    private fun getFieldValue(params: T, field: Field) : Any? {
        var value: Any? = null
        // Allows reading private fields; if access still fails, the exception is swallowed and the
        // field is treated as null.
        field.isAccessible = true

        try {
            value = field.get(params)
        } catch (e: IllegalAccessException) {
            // Ignore.
        }

        return value
    }
}
