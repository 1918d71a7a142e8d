/*
 * Holds a static MD5 helper; the private constructor stops instances.
 */
package torritec.com.easestock.util;

import java.security.MessageDigest;

/**
 * Digests of text.
 */
public class EncodeUtils {

    private EncodeUtils() {
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of text.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into an int from 0 to 255, printed as two hex
                // digits. For example, -1 gives "ff" and 10 gives "0a", for 32 characters in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including the NullPointerException from a null text, is rethrown as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
