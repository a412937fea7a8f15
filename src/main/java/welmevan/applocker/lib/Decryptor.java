/*
 * Decrypts Base64-wrapped DES ciphertext into text, using a key built from a Base64-encoded value
 * held by the config object created in the constructor. decrypt strips an optional "code=="
 * prefix, decodes the input, builds the key and runs the cipher. Every failure is returned as a
 * message starting with "Decrypt Error: " instead of being thrown, so callers always get a String
 * back.
 */
package welmevan.applocker.lib;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Decryptor {

    private CaldeLioConfig secrets;

    public Decryptor() {
        secrets = new CaldeLioConfig();
    }

    /**
     * On any failure this returns a string starting with "error: " instead of throwing, and
     * decrypt uses whatever comes back as part of the key.
     */
    private String decodeBase64(String text) {
        try {
            byte[] data = Base64.decode(text, Base64.DEFAULT);
            return new String(data, "UTF-8");
        } catch (Exception e) {
            return "error: " + e.getMessage();
        }
    }

    public String decrypt(String encryptedMessage) {
        Log.d("e", "Decrypt Started ...");
        byte[] encrypedPwdBytes;
        // The prefix is six characters long, hence substring(6); the input is trimmed again below
        // whether or not the prefix was present.
        if (encryptedMessage.startsWith("code==")) {
            encryptedMessage = encryptedMessage.substring(6).trim();
        }
        encryptedMessage = encryptedMessage.trim();
        try {
            encrypedPwdBytes = Base64.decode(encryptedMessage.getBytes("UTF-8"), Base64.DEFAULT);
            // The key bytes are "on" followed by the decoded config value, encoded with the
            // platform default charset; if init rejects the key, the InvalidKeyException is caught
            // below and returned as text.
            SecretKeySpec keySpec = new SecretKeySpec(("on" + decodeBase64(secrets.encodedKey)).getBytes(), "DES");
            Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] plainTextPwdBytes = cipher.doFinal(encrypedPwdBytes);
            // trim strips the trailing zero bytes left by zero-byte padding as well as surrounding
            // whitespace, because String.trim removes every character at or below U+0020.
            return new String(plainTextPwdBytes).trim();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "Decrypt Error: " + e.getMessage();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            return "Decrypt Error: " + e.getMessage();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            return "Decrypt Error: " + e.getMessage();
        } catch (BadPaddingException e) {
            e.printStackTrace();
            return "Decrypt Error: " + e.getMessage();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            return "Decrypt Error: " + e.getMessage();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "Decrypt Error: " + e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            return "Decrypt Error: " + e.getMessage();
        }
    }
}
