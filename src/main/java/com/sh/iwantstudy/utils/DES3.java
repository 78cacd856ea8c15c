/*
 * Encrypts and decrypts strings with Triple DES in ECB mode with PKCS5 padding, carrying the
 * ciphertext as unwrapped Base64. Both methods build the key from the given string the same way,
 * so text encrypted with one key string decodes only with the same string. On any failure each
 * method returns its input unchanged, so the result alone does not show whether conversion
 * happened.
 */
package com.sh.iwantstudy.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 加密公用库
 */
public class DES3 {
    // 密钥
    public static final String PASSWORD_CRYPT_KEY = "PLACEHOLDER_3DES_KEY_24B";


    /**
     * 加密
     * 3DES加密
     */
    public static String encodeECB(String string, String key) {

        try {
            // 创建一个密匙工厂  然后用它把DESedeKeySpec转换成SecretKey
            DESedeKeySpec     dks         = new DESedeKeySpec(key.getBytes());
            SecretKeyFactory  keyFactory  = SecretKeyFactory.getInstance("desede");
            SecretKey         securekey   = keyFactory.generateSecret(dks);
            Cipher            cipher      = Cipher.getInstance("desede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, securekey); //加密
            // The plaintext is UTF-8 encoded and padded to a multiple of 8 bytes: 5 bytes of input
            // become 8 bytes of ciphertext, then 12 Base64 characters.
            byte[] data       = string.getBytes("utf-8");
            byte[] ciphertext = cipher.doFinal(data);
            String password   = Base64.encodeToString(ciphertext, Base64.NO_WRAP);
            return password;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so the caller gets the plaintext back.
        return string;
    }

    /**
     * 解密
     * 3DES解密
     */
    public static String decodeECB(String ciphertext, String key) {
        try {
            // 创建一个密匙工厂  然后用它把DESedeKeySpec转换成SecretKey
            DESedeKeySpec     dks         = new DESedeKeySpec(key.getBytes());
            SecretKeyFactory  keyFactory  = SecretKeyFactory.getInstance("desede");
            SecretKey         securekey   = keyFactory.generateSecret(dks);
            Cipher            cipher      = Cipher.getInstance("desede/ECB/PKCS5Padding");
            //解密
            cipher.init(Cipher.DECRYPT_MODE, securekey);
            byte[] datas;
            // Expects NO_WRAP Base64 as produced by encodeECB. Invalid Base64, a wrong key or bad
            // padding throws, and the catch below silently returns the ciphertext.
            datas = cipher.doFinal(Base64.decode(ciphertext, Base64.NO_WRAP));
            String st = new String(datas, "utf-8");
            return st;
        } catch (Exception e) {
        }
        return ciphertext;
    }

}
