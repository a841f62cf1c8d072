/*
 * Attaches suppressed exceptions through a Throwable.addSuppressed method found by reflection.
 * When no such method exists, the call does nothing. The lookup runs once, in a nested object.
 */
package support.throwable

import java.lang.reflect.Method
import strategy.AddSuppressedStrategy
import strategy.NoopAddSuppressedStrategy

open class ThrowableSuppressor() {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Calls cause.addSuppressed(exception) reflectively; a null lookup result skips the call.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createFallbackStrategy(): AddSuppressedStrategy {
        return NoopAddSuppressedStrategy()
    }

    // Looked up once via reflection so it also works where the methods are missing
    private object ThrowableMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod = throwableMethods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java
            }
            // Matched by name alone, with any parameter list.
            getSuppressedMethod = throwableMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
