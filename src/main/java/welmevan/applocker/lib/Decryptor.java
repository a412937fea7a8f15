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

    private String decodeBase64(String text) {
        try {
            byte[] data = Base64.decode(text, Base64.DEFAULT);
            String decoded = new String(data, "UTF-8");
            return decoded;
        } catch (Exception e) {
            return "error: " + e.getMessage();
        }
    }

    public String decrypt(String encryptedMessage) {
        Log.d("e", "Decrypt Started ...");
        byte[] encrypedPwdBytes;
        if (encryptedMessage.startsWith("code==")) {
            encryptedMessage = encryptedMessage.substring(6).trim();
        }
        encryptedMessage = encryptedMessage.trim();
        try {
            encrypedPwdBytes = Base64.decode(encryptedMessage.getBytes("UTF-8"), Base64.DEFAULT);
            SecretKeySpec keySpec = new SecretKeySpec(("on" + decodeBase64(secrets.encodedKey)).getBytes(), "DES");
            Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] plainTextPwdBytes = cipher.doFinal(encrypedPwdBytes);
            String out = new String(plainTextPwdBytes).trim();
            return out;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "Decrypt Error: " + e.getMessage();
        } catch (NoSuchPaddingException e2) {
            e2.printStackTrace();
            return "Decrypt Error: " + e2.getMessage();
        } catch (IllegalBlockSizeException e3) {
            e3.printStackTrace();
            return "Decrypt Error: " + e3.getMessage();
        } catch (BadPaddingException e4) {
            e4.printStackTrace();
            return "Decrypt Error: " + e4.getMessage();
        } catch (InvalidKeyException e5) {
            e5.printStackTrace();
            return "Decrypt Error: " + e5.getMessage();
        } catch (UnsupportedEncodingException e6) {
            e6.printStackTrace();
            return "Decrypt Error: " + e6.getMessage();
        } catch (Exception e7) {
            e7.printStackTrace();
            return "Decrypt Error: " + e7.getMessage();
        }
    }
}
