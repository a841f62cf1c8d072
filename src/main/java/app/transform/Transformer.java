/*
 * Defines one generic operation that turns a T into a V.
 */
package app.transform;

import source.Source;

import org.jetbrains.annotations.NotNull;

public interface Transformer<T, V> {

    /**
     * Callers must pass a non-null mode; in may be null.
     */
    V apply(T in, @NotNull Source<?> mode);

}
