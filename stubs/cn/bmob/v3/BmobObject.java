package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the Bmob cloud SDK (v3, the calls that take a Context), which is not served. It
 * keeps every table on the device, in the app's own files: a table is the list of the objects
 * saved under a class's name, so what one screen saves another finds after a restart. Callbacks
 * are delivered on the main thread, as the SDK delivers them.
 */
public class BmobObject implements Serializable {
    private static final long serialVersionUID = 1L;

    private String objectId;

    public void save(Context context, final SaveListener listener) {
        objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        synchronized (BmobObject.class) {
            List<BmobObject> rows = load(context, tableOf(getClass()));
            rows.add(this);
            store(context, tableOf(getClass()), rows);
        }
        deliver(new Runnable() {
            public void run() {
                listener.onSuccess();
            }
        });
    }

    public void update(Context context, final UpdateListener listener) {
        boolean found = false;
        synchronized (BmobObject.class) {
            List<BmobObject> rows = load(context, tableOf(getClass()));
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).objectId.equals(objectId)) {
                    rows.set(i, this);
                    found = true;
                }
            }
            store(context, tableOf(getClass()), rows);
        }
        final boolean updated = found;
        deliver(new Runnable() {
            public void run() {
                if (updated) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(101, "object not found");
                }
            }
        });
    }

    /**
     * Every user class shares one table, as on the server.
     */
    static String tableOf(Class<?> type) {
        return BmobUser.class.isAssignableFrom(type) ? "_User" : type.getSimpleName();
    }

    static void deliver(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    @SuppressWarnings("unchecked")
    static synchronized List<BmobObject> load(Context context, String table) {
        File file = new File(context.getFilesDir(), "bmob/" + table);
        if (!file.exists()) {
            return new ArrayList<BmobObject>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (List<BmobObject>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("unreadable table " + table, e);
        }
    }

    static synchronized void store(Context context, String table, List<BmobObject> rows) {
        File file = new File(context.getFilesDir(), "bmob/" + table);
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new ArrayList<BmobObject>(rows));
        } catch (IOException e) {
            throw new IllegalStateException("cannot write table " + table, e);
        }
    }
}
