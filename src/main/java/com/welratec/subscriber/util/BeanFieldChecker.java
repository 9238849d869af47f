package com.welratec.subscriber.util;

import com.welratec.subscriber.entity.Checkable;
import com.welratec.subscriber.javabean.CheckableBean;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Normalises parsed beans: null String fields become "", missing lists become empty.
 */
public class BeanFieldChecker {

    /**
     * Sets each null, non-static String field of the bean (and its superclasses) to "".
     */
    public static void checkBean(Object bean) {
        for (Class<?> type = bean.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() != String.class || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (field.get(bean) == null) {
                        field.set(bean, "");
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }

    /**
     * Drops null items and items of another type, and checks the rest: a CheckableBean or an entity
     * Checkable runs its own checkFields, any other bean goes through checkBean.
     */
    public static <T> void checkList(List<T> list, Class<?> type) {
        Iterator<T> it = list.iterator();
        while (it.hasNext()) {
            T item = it.next();
            if (!type.isInstance(item)) {
                it.remove();
            } else if (item instanceof CheckableBean) {
                ((CheckableBean) item).checkFields();
            } else if (item instanceof Checkable) {
                ((Checkable) item).checkFields();
            } else {
                checkBean(item);
            }
        }
    }

    public static <T> List<T> ensureList(List<T> list) {
        return list != null ? list : new ArrayList<T>();
    }
}
