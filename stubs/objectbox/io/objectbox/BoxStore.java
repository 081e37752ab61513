// In-memory stand-in for ObjectBox (io.objectbox.BoxStore), used on Arm where no native library is served.
package io.objectbox;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An in-memory store: one Box per entity class, holding what was put until the process ends.
 */
public class BoxStore {
    private final List<EntityInfo<?>> entities;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(List<EntityInfo<?>> entities) {
        this.entities = entities;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            for (EntityInfo<?> info : entities) {
                if (info.getEntityClass() == entityClass) {
                    box = new Box<>(this, (EntityInfo<T>) info);
                    boxes.put(entityClass, box);
                }
            }
            if (box == null) {
                throw new IllegalArgumentException(entityClass + " is not an entity of this store");
            }
        }
        return box;
    }
}
