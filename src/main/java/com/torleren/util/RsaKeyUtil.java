/*
 * Converts RSA keys to and from Base64 text: encode Base64-encodes the key's standard encoding,
 * and the decode methods reverse it, reading private keys as PKCS#8 and public keys as X.509.
 */
package com.torleren.util;

import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class RsaKeyUtil {

    public static String encode(Key key) {
        // Base64.DEFAULT inserts line breaks, which the DEFAULT decoders below accept.
        return Base64.encodeToString(key.getEncoded(), Base64.DEFAULT);
    }

    public static PrivateKey decodePrivateKey(String encoded) throws Exception {
        // Bad Base64, or bytes that are not an RSA key of the expected format, reach the caller as
        // an exception.
        byte[] buffer = Base64.decode(encoded, Base64.DEFAULT);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
        return KeyFactory.getInstance("RSA").generatePrivate(keySpec);
    }

    public static PublicKey decodePublicKey(String encoded) throws Exception {
        byte[] buffer = Base64.decode(encoded, Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        return KeyFactory.getInstance("RSA").generatePublic(keySpec);
    }
}
