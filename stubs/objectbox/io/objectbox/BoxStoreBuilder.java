// In-memory stand-in for ObjectBox (io.objectbox.BoxStoreBuilder), used on Arm where no native library is served.
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the entities of a store. The store lives in memory, so the model and the context only
 * come along.
 */
public class BoxStoreBuilder {
    private final byte[] model;
    private final List<EntityInfo<?>> entities = new ArrayList<>();

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    public BoxStoreBuilder androidContext(Object context) {
        return this;
    }

    public BoxStore build() {
        return new BoxStore(entities);
    }
}
