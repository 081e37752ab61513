// In-memory stand-in for ObjectBox (io.objectbox.internal.IdGetter), used on Arm where no native library is served.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
