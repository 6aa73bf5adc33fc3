package com.lorderel.function.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream and file-name helpers of HttpConnect's uploads.
 */
public class ConnectUtils {

    public static byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /** The text after the name's last dot ("" when there is none), with the dot when withDot is set. */
    public static String getFileExtension(String fileName, boolean withDot) {
        if (fileName == null) return "";
        int i = fileName.lastIndexOf('.');
        if (i < 0 || i == fileName.length() - 1) return "";
        return withDot ? fileName.substring(i) : fileName.substring(i + 1);
    }
}
