// In-memory stand-in for ObjectBox (io.objectbox.Property), used on Arm where no native library is served.
package io.objectbox;

/**
 * One stored property: id is the key its value is stored under, name the entity field it is read into.
 */
public class Property<ENTITY> {
    public final int id;
    public final String name;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this.id = id;
        this.name = name;
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName) {
        this(entity, ordinal, id, type, name);
    }
}
