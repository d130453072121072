/*
 * Holds three reversible ciphers and an MD5 digest. encrypt and decrypt apply DES under a built-in
 * key, carry ciphertext as uppercase hex and return null on any failure. cloudInfoEncrypt and
 * cloudInfoDecrypt run RC4: rc4Init builds a fresh 256-byte state from the caller's key, rc4Crypt
 * XORs the data with its keystream, and hex helpers wrap the result. zmsOssDecrypt XORs a buffer
 * in place against the key at a rotating offset.
 */
package com.elneren.shomecam.core.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

import kotlin.jvm.JvmStatic

object DesUtils {
    private const val PASSWORD = "DES_KEY_PLACEHOLDER"
    private const val DES_ALGORITHM = "DES"

    /**
     * 加密方法
     */
    fun encrypt(datasource: String): String? {
        return try {
            val desKey = DESKeySpec(PASSWORD.toByteArray())
            val keyFactory = SecretKeyFactory.getInstance(DES_ALGORITHM)
            val key = keyFactory.generateSecret(desKey)
            val cipher = Cipher.getInstance(DES_ALGORITHM)
            cipher.init(Cipher.ENCRYPT_MODE, key, SecureRandom())
            val encryData = cipher.doFinal(datasource.toByteArray())
            parseByte2HexStr(encryData)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 解密方法
     */
    fun decrypt(src: String): String? {
        return try {
            val desKey = DESKeySpec(PASSWORD.toByteArray())
            val keyFactory = SecretKeyFactory.getInstance(DES_ALGORITHM)
            val key = keyFactory.generateSecret(desKey)
            val cipher = Cipher.getInstance(DES_ALGORITHM)
            cipher.init(Cipher.DECRYPT_MODE, key, SecureRandom())
            // Odd-length hex yields null here; a non-hex digit throws NumberFormatException, which
            // the catch below turns into null.
            val rawBytes = parseHexStr2Byte(src) ?: return null
            String(cipher.doFinal(rawBytes))
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 字节转十六进制.
     */
    private fun parseByte2HexStr(buf: ByteArray): String {
        val sb = StringBuilder()
        for (b in buf) {
            // Masking with 0xff keeps bytes positive, so -1 becomes FF, and padStart turns 0x0A
            // into 0A.
            sb.append(Integer.toHexString(b.toInt() and 0xff).padStart(2, '0').uppercase())
        }
        return sb.toString()
    }

    /**
     * 16进制转字节码
     */
    private fun parseHexStr2Byte(hexStr: String): ByteArray? {
        if (hexStr.length % 2 != 0) return null
        val result = ByteArray(hexStr.length / 2)
        for (i in result.indices) {
            val high = hexStr.substring(i * 2, i * 2 + 1).toInt(16)
            val low = hexStr.substring(i * 2 + 1, i * 2 + 2).toInt(16)
            result[i] = (high * 16 + low).toByte()
        }
        return result
    }

    private fun rc4Init(s: ByteArray, key: ByteArray) {
        val keyLen = key.size
        for (i in 0..255) {
            s[i] = i.toByte()
        }
        var j = 0
        for (i in 0..255) {
            val temp = s[i]
            // RC4 key schedule; an empty key makes i % keyLen throw ArithmeticException.
            j = (j + (temp.toInt() and 0xFF) + (key[i % keyLen].toInt() and 0xFF)) % 256
            s[i] = s[j]
            s[j] = temp
        }
    }

    /**
     * i and j restart at 0 and s is permuted as it runs, so each message needs a freshly
     * initialised s; running it twice with the same key restores the data.
     */
    private fun rc4Crypt(s: ByteArray, data: ByteArray, out: ByteArray) {
        var i = 0
        var j = 0
        val len = data.size
        for (k in 0 until len) {
            i = (i + 1) % 256
            val temp = s[i]
            j = (j + (temp.toInt() and 0xFF)) % 256
            s[i] = s[j]
            s[j] = temp
            val t = ((s[i].toInt() and 0xFF) + (temp.toInt() and 0xFF)) % 256
            out[k] = (data[k].toInt() xor s[t].toInt()).toByte()
        }
    }

    private fun bytesToHex(bytes: ByteArray): String {
        val hexString = StringBuilder()
        for (b in bytes) {
            val hex = b.toInt() and 0xFF
            if (hex < 0x10) {
                hexString.append("0")
            }
            hexString.append(Integer.toHexString(hex).uppercase())
        }
        return hexString.toString()
    }

    fun md5Encode(sourceStr: String): String {
        var result = ""
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(sourceStr.toByteArray())
            val b = md.digest()
            var i: Int
            val buf = StringBuilder()
            for (offset in b.indices) {
                i = b[offset].toInt()
                // Maps signed bytes into 0..255: -1 becomes 255, printed as ff; 5 gets a leading
                // zero, 05.
                if (i < 0) i += 256
                if (i < 16) buf.append("0")
                buf.append(Integer.toHexString(i))
            }
            result = buf.toString()
        } catch (e: NoSuchAlgorithmException) {
            // MD5 unavailable: fall back to an empty string
        }
        // The result is 32 lowercase hex chars, or empty when MD5 is unavailable.
        return result
    }

    private fun hexToBytes(hex: String): ByteArray {
        // Empty or odd-length input therefore decrypts to an empty string.
        if (hex.isEmpty() || hex.length % 2 != 0) return ByteArray(0)
        val bytes = ByteArray(hex.length / 2)
        for (i in bytes.indices) {
            // Character.digit returns -1 for a non-hex char rather than throwing.
            val high = Character.digit(hex[i * 2], 16)
            val low = Character.digit(hex[i * 2 + 1], 16)
            bytes[i] = ((high shl 4) + low).toByte()
        }
        return bytes
    }

    /**
     * 对明文信息进行加密
     * @param plaintext 需要加密的字符串
     * @param key 加密密钥
     * @return 加密后的十六进制字符串
     */
    @JvmStatic
    fun cloudInfoEncrypt(plaintext: String, key: ByteArray): String {
        val s = ByteArray(256)
        val message = plaintext.toByteArray()
        val messageCrypt = ByteArray(message.size)
        rc4Init(s, key)
        rc4Crypt(s, message, messageCrypt)
        // Lowercased, unlike bytesToHex and the DES path; hexToBytes accepts either case.
        return bytesToHex(messageCrypt).lowercase()
    }

    /**
     * 对加密信息进行解密
     * @param encryptedHex 需要解密的十六进制字符串
     * @param key 解密密钥
     * @return 解密后的字符串
     */
    @JvmStatic
    fun cloudInfoDecrypt(encryptedHex: String, key: ByteArray): String {
        val encryptedBytes = hexToBytes(encryptedHex)
        val len = encryptedBytes.size
        val s = ByteArray(256)
        val result = ByteArray(len)
        rc4Init(s, key)
        // Same keystream as encryption, since XOR is its own inverse.
        rc4Crypt(s, encryptedBytes, result)
        // Decoded with the default charset, matching toByteArray in cloudInfoEncrypt.
        return String(result)
    }

    fun zmsOssDecrypt(data: ByteArray, key: ByteArray, frameCounter: Int) {
        // The starting offset is frameCounter times the constant, kept to 32 bits; frameCounter 0
        // gives k 0, which stays 0, so byte i uses key[i % keyLen].
        var k = (frameCounter * 0x9E3779B1L) and 0xFFFFFFFFL
        val keyLen = key.size
        for (i in data.indices) {
            // Works in place and is symmetric, so the same call also encrypts; an empty key throws
            // ArithmeticException.
            data[i] = (key[((i + k) % keyLen).toInt()].toInt() xor data[i].toInt()).toByte()
            // Rotates k right by one bit within 32 bits: 1 becomes 0x80000000.
            k = ((k shl 31) or (k ushr 1)) and 0xFFFFFFFFL
        }
    }

    fun zmsOssDecrypt(data: ByteArray, key: String, frameCounter: Int) {
        // Uses the string's bytes in the default charset.
        zmsOssDecrypt(data, key.toByteArray(), frameCounter)
    }
}
