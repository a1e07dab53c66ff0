package com.velnovex;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class TextUtils {

    private static final Method editorCommitMethod;

    public static String toHex(byte b) {
        char[] hexDigit = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        };
        char[] array = { hexDigit[(b >> 4) & 0x0f], hexDigit[b & 0x0f] };
        return new String(array);
    }

    public static String readAll(InputStream in) {
        BufferedReader r = new BufferedReader(new InputStreamReader(in), 8 * 1024);
        StringBuilder total = new StringBuilder();
        try {
            String line;
            while ((line = r.readLine()) != null) {
                total.append(line + StringDecoder.decode(""));
            }
        } catch (IOException e) {
            Logger.error("LBAdController", e);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                Logger.error("LBAdController", e);
            }
        }
        return total.toString();
    }

    public static String encodeNonAscii(String str) {
        String finalString = null;
        try {
            byte[] utf8 = str.getBytes();
            StringBuffer sb = new StringBuffer();
            for (byte b : utf8) {
                if ((b & 0x80) > 0) {
                    sb.append(StringCodec.decode("") + toHex(b));
                } else {
                    sb.append((char) b);
                }
            }
            finalString = new String(sb.toString().getBytes(), "ISO-8859-1");
        } catch (Exception ignored) {
        }
        return finalString;
    }

    public static String getBundleString(String key, Bundle bundle) {
        return bundle.getString(key);
    }

    private static Method findCommitMethod() {
        Method method = null;
        try {
            method = SharedPreferences.Editor.class.getMethod(StringCodec.decode(""));
        } catch (NoSuchMethodException ignore) {
        }
        return method;
    }

    static {
        editorCommitMethod = findCommitMethod();
    }

    public static void commitEditor(SharedPreferences.Editor editor) {
        // falls back to commit() when the looked-up method is missing or fails
        if (editorCommitMethod != null) {
            try {
                editorCommitMethod.invoke(editor);
                return;
            } catch (Exception ignore) {
            }
        }
        editor.commit();
    }
}
