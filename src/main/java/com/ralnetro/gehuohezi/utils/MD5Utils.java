/*
 * Computes MD5 digests of byte arrays, UTF-8 strings and files, and returns each as lowercase
 * hexadecimal text with two digits per byte, 32 characters for a full digest.
 */
package com.ralnetro.gehuohezi.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import unnamed.StreamUtil;

public class MD5Utils {

    /**
     * Hashes the whole array; a missing MD5 provider is rethrown as an unchecked exception.
     */
    public static String computeMD5(byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data, 0, data.length);
            return toHexString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public static String md5(String s) {
        byte[] data;
        try {
            data = s.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh,UTF-8 should be supported?", e);
        }

        return computeMD5(data);
    }

    private static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // A null digest yields an empty string.
        if (bytes != null) {
            for (byte b : bytes) {
                // Masking with 255 turns a negative byte into the range 0–255, e.g. -1 becomes
                // "ff". Values below 16 give a single digit and are padded, so 10 becomes "0a".
                String hex = Integer.toHexString(255 & b);
                if (hex.length() == 1) {
                    sb.append('0');
                }

                sb.append(hex);
            }
        }

        return sb.toString();
    }

    /**
     * Any read or digest failure is printed and leaves the digest null, so the method returns an
     * empty string instead of throwing.
     */
    public static String MD5File(File file) {
        byte[] digesta = null;
        byte[] buffer = new byte[1024];
        int len;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reads 1024-byte chunks until read returns no more bytes.
            while ((len = in.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            digesta = digest.digest();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, so the stream opened above is released.
            StreamUtil.closeQuietly(in);
        }
        return toHexString(digesta);
    }
}
