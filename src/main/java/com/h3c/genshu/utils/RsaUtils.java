/*
 * RSA helpers built on the JCA: encrypt parses the embedded Base64 X.509 public key, encrypts with
 * RSA/ECB/PKCS1Padding and returns Base64 text, while decrypt reverses this with the embedded
 * PKCS#8 private key. Keys are rebuilt from the string constants on every call and nothing is
 * cached. Both public methods return null instead of throwing when any step fails.
 */
package com.h3c.genshu.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {

    private static final String RSA_PUBLIC =
                    "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAMr2X4h1y8OwjbF50TZSr5J11D5xKKIl\n" +
                    "srdVytZGXlfkEoyYfOj/sxi/P1ko2U1EHstVhXVfqoCqUxdjK6wRj4sCAwEAAQ==";

    private static final String RSA_PRIVATE =
                    "YOUR_RSA_PRIVATE_KEY";

    private static final String RSA_ALGORITHM = "RSA";

    private static final String PCKS1PADDING = "RSA/ECB/PKCS1Padding";
    /**
     * Matches android.util.Base64.NO_WRAP, so encoded output has no line breaks.
     */
    private static final int FLAG_NO_WRAP = 2;

    /**
     * 通过 X509EncodedKeySpec（公钥的编码格式） 获取 RSA算法的 公钥
     */
    private static PublicKey generatePublicKey(String algorithm, String publicKey) throws NoSuchAlgorithmException, InvalidKeySpecException {

        byte[] keyBytes = Base64.decode(publicKey, FLAG_NO_WRAP);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);

        //生成公钥
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * 通过 PKCS8EncodedKeySpec （私钥的编码格式）获取 RSA算法的 私钥
     */
    private static PrivateKey generatePrivateKey (String algorithm, String privateKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] keyBytes = Base64.decode(privateKey, FLAG_NO_WRAP);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return keyFactory.generatePrivate(keySpec);
    }

    /**
     * 使用公钥加密明文
     */
    public static String encrypt(String content) {
        try {
            PublicKey publicKey = generatePublicKey(RSA_ALGORITHM, RSA_PUBLIC);

            // PKCS#1 v1.5 padding limits plaintext to the key's modulus size minus 11 bytes;
            // longer input makes doFinal throw, which ends in null.
            Cipher cipher = Cipher.getInstance(PCKS1PADDING);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            // getBytes() uses the platform default charset, and decrypt's new String does too, so
            // both sides must agree on it for text to round-trip.
            byte[] bytes = cipher.doFinal(content.getBytes());
            String result = new String(Base64.encode(bytes,FLAG_NO_WRAP));

            return result;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 使用私钥解密秘文
     */
    public static String decrypt(String content) {
        try {
            PrivateKey privateKey = generatePrivateKey(RSA_ALGORITHM, RSA_PRIVATE);
            Cipher cipher = Cipher.getInstance(PCKS1PADDING);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            // Input must be the Base64 form that encrypt produces; malformed Base64 or a
            // ciphertext made with another key reaches the catch and returns null.
            byte[] result = Base64.decode(content, FLAG_NO_WRAP);
            return new String(cipher.doFinal(result));
        } catch (Exception e) {
        }
        return null;
    }
}
