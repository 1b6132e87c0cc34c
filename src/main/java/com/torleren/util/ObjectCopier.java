/*
 * copyTo copies one object's field values onto another of exactly the same class by reflection,
 * walking the class and then each superclass. Before copying, it refuses a null side, a class
 * mismatch or an id mismatch, logs a warning with a fresh exception for its stack trace, and
 * leaves the target untouched. Ids come from getId() when the class implements IdGetter, and
 * otherwise from the first field named id found up the hierarchy. The copy is shallow: references
 * are shared and primitives are copied by value.
 */
package com.torleren.util;

import android.util.Log;

import com.torleren.bean.IdGetter;

import java.lang.reflect.Field;
import java.util.Objects;

public class ObjectCopier {

    public static final String TAG = "KW_Objects";

    /**
     * 比较两个对象的 id 是否一致
     * @param clazz 对象类型
     * @param source 当前对象
     * @param target 传入要比较的对象
     * @param <T> 范型
     */
    public static <T> boolean checkIdMatch(Class<T> clazz, T source, T target) {
        if (IdGetter.class.isAssignableFrom(clazz)) {
            if (((IdGetter) source).getId() == 0 || ((IdGetter) source).getId() == ((IdGetter) target).getId()) {
                // 如果this的id为0意味着this之前并不存在,那么意味着不存在id不一致的问题
                return true;
            }
            return false;
        } else {
            // On this path, Objects.equals decides, so a source id of Integer 5 and a target id of
            // Long 5 do not match.
            Field idField = findIdField(clazz);
            if (idField == null) {
                // 意味着不按照Id来比较
                return true;
            }
            idField.setAccessible(true);
            try {
                Object selfId = idField.get(source);
                // An Integer or Long id of zero counts as unset here.
                if (selfId == null || selfId.equals(0) || selfId.equals(0L) || valuesEqual(selfId, idField.get(target))) {
                    return true;
                }
                return false;
            } catch (IllegalAccessException e) {
                return false;
            }
        }
    }

    /**
     * Two IdGetters are the same item when they are of one class and carry one id.
     */
    public static boolean isSameId(IdGetter a, IdGetter b) {
        // Two nulls count as the same and a single null does not, unlike isSameEntity, which
        // returns false whenever either side is null.
        if (a == null || b == null) return a == b;
        return a.getClass() == b.getClass() && a.getId() == b.getId();
    }

    /**
     * 比较两个对象值是否相等
     */
    public static boolean valuesEqual(Object v1, Object v2) {
        return Objects.equals(v1, v2);
    }

    /**
     * 返回第一个名为id的属性
     */
    public static Field findIdField(Class<?> clazz) {
        if (clazz == null || clazz == Object.class) return null;
        try {
            // getDeclaredField finds a field of any visibility but only on this class, so the
            // search recurses into the superclass. Reaching Object or a null superclass ends it
            // with null.
            return clazz.getDeclaredField("id");
        } catch (NoSuchFieldException e) {
            return findIdField(clazz.getSuperclass());
        }
    }

    /**
     * 递归复制对象属性
     */
    public static <T> void copyFieldsRecursive(Class<?> cl, T to, T from) {
        if (cl == Object.class || cl == null) return;
        // Lists only this class's own fields, static ones included; the recursive call at the end
        // covers inherited fields, subclass first.
        Field[] fs = cl.getDeclaredFields();
        for (Field field : fs) {
            field.setAccessible(true);
            try {
                // A field whose set throws IllegalAccessException, such as a static final one, is
                // skipped and the remaining fields still copy.
                copyField(field, to, from);
            } catch (IllegalAccessException e) {
                // ignore
            }
        }
        copyFieldsRecursive(cl.getSuperclass(), to, from);
    }

    /**
     * 判断两个实体对象的 id 是否相等
     * @param obj1 实体对象 1
     * @param obj2 实体对象 2
     */
    public static boolean isSameEntity(IdGetter obj1, IdGetter obj2) {
        return obj1 != null && obj2 != null
                && obj1.getClass() == obj2.getClass()
                && obj1.getId() == obj2.getId();
    }

    /**
     * 复制单个属性
     */
    public static <T> void copyField(Field field, T to, T from)
            throws IllegalAccessException {
        Class<?> type = field.getType();
        // Primitive types go through the typed accessors, which avoids boxing. Every other type,
        // arrays included, falls through to set and copies the reference.
        if (type == Boolean.TYPE) {
            field.setBoolean(to, field.getBoolean(from));
        } else if (type == Byte.TYPE) {
            field.setByte(to, field.getByte(from));
        } else if (type == Short.TYPE) {
            field.setShort(to, field.getShort(from));
        } else if (type == Integer.TYPE) {
            field.setInt(to, field.getInt(from));
        } else if (type == Long.TYPE) {
            field.setLong(to, field.getLong(from));
        } else if (type == Character.TYPE) {
            field.setChar(to, field.getChar(from));
        } else if (type == Float.TYPE) {
            field.setFloat(to, field.getFloat(from));
        } else if (type == Double.TYPE) {
            field.setDouble(to, field.getDouble(from));
        } else {
            field.set(to, field.get(from));
        }
    }

    /**
     * 把 from 的全部字段值复制到 to，引用类型的字段只复制引用
     *
     * @param to   对象 1
     * @param from 对象 2
     * @param <T>  范型
     */
    public static <T> void copyTo(T to, T from) {
        if (from == to) return;
        if (from == null || to == null) {
            Log.w(TAG, "setTo: one of them is null", new NullPointerException());
            return;
        }

        if (to.getClass() != from.getClass()) {
            Log.w(TAG, "setTo: Their types are inconsistent. to " + to.getClass() + " from:  " + from.getClass(),
                    new ClassCastException());
            return;
        }

        Class<T> clazzOfT = (Class<T>) to.getClass();

        // to is passed as the source here, so a target with an unset id (zero, or null or zero on
        // the reflective path) accepts any from and takes its id in the copy.
        if (!checkIdMatch(clazzOfT, to, from)) {
            Log.w(TAG, "setTo: Their id are inconsistent. to: " + to + " form: " + from, new RuntimeException());
            return;
        }
        copyFieldsRecursive(clazzOfT, to, from);
    }
}
