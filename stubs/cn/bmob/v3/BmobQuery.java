package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.FindListener;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Bmob query (see BmobObject): finds the rows of the listener's type whose
 * fields equal every value asked for.
 */
public class BmobQuery<T> {
    private final Map<String, Object> equalTo = new HashMap<String, Object>();

    public void addWhereEqualTo(String key, Object value) {
        equalTo.put(key, value);
    }

    /**
     * Rows come from the app's own files and are matched by reflection on Java fields, whereas the
     * Bmob SDK sends the query to its cloud service.
     */
    public void findObjects(Context context, final FindListener<T> listener) {
        // The table is the type argument of the listener's class, as in FindListener<FeedBack>.
        Class<?> type = (Class<?>) ((ParameterizedType) listener.getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        final List<T> found = new ArrayList<T>();
        try {
            for (BmobObject row : BmobObject.load(context, BmobObject.tableOf(type))) {
                if (matches(row)) {
                    found.add((T) row);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        BmobObject.deliver(new Runnable() {
            public void run() {
                listener.onSuccess(found);
            }
        });
    }

    private boolean matches(Object row) throws IllegalAccessException {
        for (Map.Entry<String, Object> condition : equalTo.entrySet()) {
            Object value = null;
            for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(condition.getKey());
                    field.setAccessible(true);
                    value = field.get(row);
                    break;
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                }
            }
            if (value == null ? condition.getValue() != null : !value.equals(condition.getValue())) {
                return false;
            }
        }
        return true;
    }
}
