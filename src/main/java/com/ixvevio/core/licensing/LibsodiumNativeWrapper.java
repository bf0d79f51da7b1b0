/*
 * Decrypts a hex-encoded license payload through native functions from the "core" library.
 * decryptLicense turns each hex argument into bytes and checks that the nonce is 24 bytes. It then
 * pads the ciphertext with 16 leading zero bytes, calls the native decrypt into a buffer of the
 * same length, and strips the first 32 bytes of the result. The static initializer asks
 * NativeLibraryHelper to load the library and calls initSodium once, when the class is first used
 * and before any decrypt.
 */
package com.ixvevio.core.licensing;

import com.ixvevio.core.utility.NativeLibraryHelper;

import java.util.Arrays;

final class LibsodiumNativeWrapper
{
    private native static int initSodium();

    /**
     * A null string is treated as empty and yields a zero-length array.
     */
    private static byte[] hexStringToBytes(String s)
    {
        char[] chars;

        if (s != null)
        {
            chars = s.toCharArray();
        }
        else
        {
            chars = new char[]{};
        }

        return hexToBytes(chars);
    }

    /**
     * Two hex digits make one byte, high nibble first. For example, "1f" gives 0x1F, and
     * Character.digit accepts both letter cases. Odd lengths are rejected before any byte is
     * built.
     */
    private static byte[] hexToBytes(char[] hexChars)
    {
        int num_chars = hexChars == null ? 0 : hexChars.length;

        if ((num_chars & 1) != 0)
        {
            throw new RuntimeException("Odd number of characters.");
        }

        byte[] bytes = new byte[num_chars >> 1];

        for (int i = 0, j = 0; j < num_chars; i++)
        {
            int nibble = hex_digit_value(hexChars[j], j) << 4;
            j++;
            nibble |= hex_digit_value(hexChars[j], j);
            j++;
            bytes[i] = (byte) nibble;
        }

        return bytes;
    }

    private native static int decrypt(byte[] pText, byte[] cText, int cTextLength,
                                      byte[] nonce, byte[] key, byte[] publicKey);

    private static int hex_digit_value(char ch, int idx)
    {
        int rc = Character.digit(ch, 16);

        if (rc != -1)
        {
            return rc;
        }

        throw new RuntimeException("Illegal hexadecimal character " + ch + " at index " + idx);
    }

    public static byte[] decryptLicense(String privateKey, String publicKey, String nonce, String keyAndContent)
    {
        final int sodium_crypto_box_mac = 16;
        final int sodium_crypto_secretbox_noncebytes = 24;

        byte[] key, pub, none, cText;

        key = hexStringToBytes(privateKey);
        pub = hexStringToBytes(publicKey);
        none = hexStringToBytes(nonce);
        cText = hexStringToBytes(keyAndContent);

        checkSize(none, sodium_crypto_secretbox_noncebytes);

        // The output buffer matches the padded length, and 32 bytes are dropped afterwards. A
        // 100-byte ciphertext therefore becomes 116 bytes and yields 84 bytes of plaintext.
        cText = prependZeros(sodium_crypto_box_mac, cText);
        byte[] pText = new byte[cText.length];
        int retValue = decrypt(pText, cText, cText.length, none, key, pub);

        // Any non-zero native result throws, so no buffer is returned after a failed native call.
        checkZero(retValue, "Decryption failed. Ciphertext failed verification.");

        return dropPrefix(32, pText);
    }

    private static byte[] prependZeros(int count, byte[] cText)
    {
        byte[] result = new byte[cText.length + count];

        Arrays.fill(result, (byte) 0x0);
        System.arraycopy(cText, 0, result, count, cText.length);

        return result;
    }

    private static void checkSize(byte[] buffer, int size)
    {
        if (buffer == null || buffer.length != size)
        {
            throw new RuntimeException("Invalid size: " + buffer.length);
        }
    }

    private static boolean checkZero(int n, String msg)
    {
        if (n != 0)
        {
            throw new RuntimeException(msg);
        }
        return true;
    }

    private static byte[] dropPrefix(int count, byte[] array)
    {
        return Arrays.copyOfRange(array, count, array.length);
    }


    static
    {
        NativeLibraryHelper.tryLoadLibrary("core");
        initSodium();
    }
}
