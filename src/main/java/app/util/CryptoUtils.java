/*
 * RC4 stream cipher helpers: initKeyBox runs the key schedule over a 256-byte state, and rc4Crypt
 * XORs the input with the generated keystream, so the same call both encrypts and decrypts. The
 * other methods convert between bytes, strings holding one char per byte, and lowercase hex around
 * that core. encryptToHex chains getBytes, rc4Crypt and hex encoding, and decryptHex reverses it.
 */
package app.util;

public class CryptoUtils {
    public static String bytesToString(byte[] bytes) {
        // Each signed byte is widened to a char, so negative bytes become chars at or above
        // 0xFF80. stringToHex masks with 255 to recover them: byte -1 becomes char 0xFFFF and then
        // hex ff.
        StringBuffer buffer = new StringBuffer(bytes.length);
        int index = 0;
        while (index < bytes.length) {
            buffer.append((char) bytes[index]);
            ++index;
        }
        return buffer.toString();
    }

    public static String decryptHex(String data, String key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            // Any failure, such as a non-hex character, gives null instead of an exception; the
            // text is decoded with the platform default charset.
            return new String(rc4Crypt(hexToBytes(data), key));
        } catch (Exception ignored) {
        }
        return null;
    }

    public static String rc4CryptToString(byte[] data, String key) {
        if (data == null || key == null) {
            return null;
        }
        return bytesToString(rc4Crypt(data, key));
    }

    public static byte[] encryptBytes(String data, String key) {
        if (data == null || key == null) {
            return null;
        }
        return rc4Crypt(data.getBytes(), key);
    }

    public static String encryptToHex(String data, String key) {
        if (data == null || key == null) {
            return null;
        }
        return stringToHex(bytesToString(encryptBytes(data, key)));
    }

    public static byte[] hexToBytes(String hex) {
        // If the input has an odd length, its last character is dropped.
        int length = hex.length() / 2;
        byte[] result = new byte[length];
        byte[] chars = hex.getBytes();
        int index = 0;
        while (index < length) {
            result[index] = CryptoUtils.hexPairToByte(chars[index * 2], chars[index * 2 + 1]);
            ++index;
        }
        return result;
    }

    public static byte[] initKeyBox(String key) {
        byte[] keyBytes = key.getBytes();
        byte[] box = new byte[256];
        int index = 0;
        while (index < 256) {
            box[index] = (byte) index;
            ++index;
        }
        if (keyBytes == null || keyBytes.length == 0) {
            return null;
        }
        int j = 0;
        int i = 0;
        while (i < 256) {
            j = ((keyBytes[i % keyBytes.length] & 255) + (box[i] & 255) + j) & 255;
            byte swap = box[i];
            box[i] = box[j];
            box[j] = swap;
            ++i;
        }
        return box;
    }

    public static byte[] rc4Crypt(byte[] input, String key) {
        byte[] box = CryptoUtils.initKeyBox(key);
        byte[] output = new byte[input.length];
        int index = 0;
        int j = 0;
        while (index < input.length) {
            // i is derived from the position instead of being stored, which matches the usual
            // incrementing counter modulo 256; j carries over from one byte to the next.
            int i = (index + 1) % 256;
            j = (j + (box[i] & 255)) % 256;
            byte keyByte = box[i];
            box[i] = box[j];
            box[j] = keyByte;
            // The two swapped entries add up to a value from 0 to 510, and reducing it modulo 256
            // picks the keystream byte.
            i = (box[i] & 255) + (box[j] & 255);
            keyByte = box[i % 256];
            output[index] = (byte) (input[index] ^ keyByte);
            ++index;
        }
        return output;
    }

    public static String stringToHex(String text) {
        String result = "";
        int index = 0;
        while (index < text.length()) {
            String hexChar;
            String padded = hexChar = Integer.toHexString(text.charAt(index) & 255);
            if (hexChar.length() == 1) {
                padded = "0" + hexChar;
            }
            result = result + padded;
            ++index;
        }
        return result;
    }

    public static byte hexPairToByte(byte high, byte low) {
        // Byte.decode parses each hex digit on its own, giving 0 to 15. The high digit is shifted
        // left by 4 and XORed with the low one, so 'a' and '3' give 0xA0 ^ 0x3 = 0xA3.
        return (byte) ((char) ((char) Byte.decode("0x" + new String(new byte[]{high})).byteValue() << 4)
                ^ (char) Byte.decode("0x" + new String(new byte[]{low})).byteValue());
    }
}
