/*
 * Holds the backend identity as public, mutable string fields with default text, so callers read
 * or overwrite each value directly on an instance.
 */
package welmevan.applocker.lib;

/**
 * Backend identity of this app. The values are placeholders to be filled in for a real backend;
 * encryptedToken is read through Decryptor with encodedKey.
 */
public class CaldeLioConfig {

    public String encryptedToken = "YOUR_ENCRYPTED_TOKEN";
    public String appId = "YOUR_APP_ID";
    /** Also the datakey of the config row in localdata.db's settings table (ConfigDatabase). */
    public String appKey = "YOUR_APP_KEY";
    public String encodedKey = "YOUR_ENCODED_KEY";
    public String market = "YOUR_MARKET";
}
