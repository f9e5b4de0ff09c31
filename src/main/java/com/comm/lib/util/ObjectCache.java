/*
 * Maps each key to a file named after the key's hashCode, in an ObjectCache folder under the cache
 * directory, and writes and reads it with Java serialization. A write that fails deletes the file,
 * and a read that fails returns null, so callers get either a whole object or null.
 */
package com.comm.lib.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Serializable objects kept under a key, one file each in the app's cache folder.
 */
public class ObjectCache {

    private final File dir;

    private ObjectCache(File dir) {
        this.dir = dir;
    }

    public static ObjectCache get(Context context) {
        File dir = new File(context.getCacheDir(), "ObjectCache");
        // The result is ignored; a folder that already exists is fine.
        dir.mkdirs();
        return new ObjectCache(dir);
    }

    private File file(String key) {
        // Keys with equal hashCode values share one file, so a later put replaces the earlier
        // object.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            // Deleting drops a partly written file, so a later read finds no file rather than a
            // broken one.
            file(key).delete();
        }
    }

    /** The object stored under the key, null when there is none or it cannot be read. */
    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Returned as Object; the caller casts it to the stored type.
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
