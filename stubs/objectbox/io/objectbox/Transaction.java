// In-memory stand-in for ObjectBox (io.objectbox.Transaction), used on Arm where no native library is served.
package io.objectbox;

/**
 * Only named by cursor factories; the in-memory store needs no transaction object.
 */
public class Transaction {
}
