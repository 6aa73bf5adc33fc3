/*
 * Saves any Serializable object to a named file in the app's private storage with Java
 * serialization and reads it back. Both methods swallow failures: reading returns null when the
 * file is missing, unreadable or holds an unknown class, and writing leaves the error only in the
 * printed stack trace.
 */
package com.lorderel.api.data.JobPost.dataSet;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ArgumentSet {
    Context context;

    public ArgumentSet(Context context) {
        this.context = context;
    }

    public Object readObjectFromFile(String fileName) {
        ObjectInputStream objectInputStream = null;
        FileInputStream openFileInput = null;
        Object object = null;
        try {
            openFileInput = this.context.getApplicationContext().openFileInput(fileName);
            objectInputStream = new ObjectInputStream(openFileInput);
            // Reads exactly one object; a file written by writeObjectToFile holds just that one.
            object = objectInputStream.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Closing the object stream also closes the file stream it wraps, so the file stream
            // is closed directly only when the object stream was never built.
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                }
            } else if (openFileInput != null) {
                try {
                    openFileInput.close();
                } catch (IOException e) {
                }
            }
        }
        return object;
    }

    /**
     * The object and everything it references must be Serializable, or writeObject throws an
     * IOException that is caught below.
     */
    public void writeObjectToFile(Object obj, String fileName) {
        ObjectOutputStream objectOutputStream = null;
        try {
            // MODE_PRIVATE overwrites any existing file.
            FileOutputStream fileOutputStream = this.context.openFileOutput(fileName, Context.MODE_PRIVATE);
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(obj);
            fileOutputStream.getFD().sync();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
