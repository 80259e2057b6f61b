/*
 * Wraps CryptoUtils for string data. encrypt UTF-8 encodes the text, seals it under the alias, and
 * splits the result into a 12-byte prefix stored as the record's hash and the remainder stored as
 * its content. decrypt joins hash and then content back in that order and decodes the bytes as
 * UTF-8. The two methods must be used as a pair, since each relies on that split.
 */
package com.solvavex.core.utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.model.FileData;
import app.util.CryptoUtils;

/**
 * Encrypts a string under a key-store alias (API 23 and up). The cipher text goes into the
 * record's content and the IV into its hash.
 */
public class CryptoHelper {

    public CryptoHelper() throws CertificateException, NoSuchAlgorithmException, IOException, KeyStoreException {
    }

    public FileData encrypt(String alias, String text) throws UnrecoverableEntryException,
            NoSuchAlgorithmException, NoSuchProviderException, KeyStoreException, IOException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException,
            SignatureException, IllegalBlockSizeException, BadPaddingException {
        byte[] sealed;
        try {
            // Any GeneralSecurityException from sealing is rethrown as an InvalidKeyException,
            // with the cause kept, to fit the declared throws list.
            sealed = CryptoUtils.encrypt(text.getBytes(StandardCharsets.UTF_8), alias);
        } catch (GeneralSecurityException e) {
            throw new InvalidKeyException(e);
        }
        byte[] iv = new byte[12];
        // For a sealed result of 40 bytes, the hash gets bytes 0 to 11 and the content gets the
        // other 28. A result shorter than 12 bytes makes this array size negative and throws.
        byte[] content = new byte[sealed.length - iv.length];
        System.arraycopy(sealed, 0, iv, 0, iv.length);
        System.arraycopy(sealed, iv.length, content, 0, content.length);
        FileData fileData = new FileData();
        fileData.setContent(content);
        fileData.setHash(iv);
        return fileData;
    }

    public String decrypt(String alias, byte[] content, byte[] hash) throws GeneralSecurityException {
        byte[] sealed = new byte[hash.length + content.length];
        System.arraycopy(hash, 0, sealed, 0, hash.length);
        System.arraycopy(content, 0, sealed, hash.length, content.length);
        return new String(CryptoUtils.decrypt(sealed, alias), StandardCharsets.UTF_8);
    }
}
