package com.welratec.subscriber.app;

import com.welratec.subscriber.entity.Checkable;
import com.welratec.subscriber.util.BeanFieldChecker;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Null handling for the entity beans: null String fields become "", list items are checked.
 */
public class NullSafeUtils {

    public static void fillEmptyStrings(Object entity) {
        BeanFieldChecker.checkBean(entity);
    }

    /**
     * Drops null items and items of another type; a Checkable runs its own checkFields, any other
     * entity gets its empty strings filled.
     */
    public static <T> void checkEntityFields(List<T> list, Class<?> type) {
        Iterator<T> it = list.iterator();
        while (it.hasNext()) {
            T item = it.next();
            if (!type.isInstance(item)) {
                it.remove();
            } else if (item instanceof Checkable) {
                ((Checkable) item).checkFields();
            } else {
                fillEmptyStrings(item);
            }
        }
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
