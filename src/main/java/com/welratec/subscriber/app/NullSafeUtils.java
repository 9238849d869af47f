package com.welratec.subscriber.app;

import com.welratec.subscriber.util.BeanFieldChecker;

import java.util.Collection;
import java.util.List;

/**
 * Null handling for the entity beans: null String fields become "", list items are checked.
 */
public class NullSafeUtils {

    public static void fillEmptyStrings(Object entity) {
        BeanFieldChecker.checkBean(entity);
    }

    public static <T> void checkEntityFields(List<T> list, Class<?> type) {
        BeanFieldChecker.checkList(list, type);
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
