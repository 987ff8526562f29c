package com.fw.tzo.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Java serialization of an object to bytes and back, for BLOB columns.
 */
public class SerializeUtils {

    public static byte[] serialize(Object obj) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // obj must be Serializable, or the write fails and null is returned.
            out.writeObject(obj);
        } catch (IOException e) {
            Logger.logError(e);
            return null;
        }
        // Read only after the stream is closed, so buffered data has been written out.
        return bytes.toByteArray();
    }

    public static Object deserialize(byte[] data) {
        if (data == null) {
            return null;
        }
        // Null input, unreadable bytes or an unknown class all give null.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Logger.logError(e);
            return null;
        }
    }
}
