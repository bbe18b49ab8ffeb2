/*
 * Reads 4-byte integers from byte arrays.
 */
package com.smart.watch.app.developer.bt.notifier.utils

object Convertor {
    private fun write4BytesToBuffer(value: Int, offset: Int): ByteArray? {
        return null
    }

    /**
     * Reads four bytes as a big-endian Int, e.g. 01 02 03 04 gives 0x01020304; the masks drop sign
     * extension so a byte of -1 contributes 0xFF, and offset+3 must lie within the buffer.
     */
    private fun read4BytesFromBuffer(buffer: ByteArray, offset: Int): Int {
        return buffer[0 + offset].toInt() shl 24 and 0xFF000000.toInt() or
                    (buffer[1 + offset].toInt() shl 16 and 0x00FF0000) or
                    (buffer[2 + offset].toInt() shl 8 and 0x0000FF00) or
                    (buffer[3 + offset].toInt() and 0x000000FF)
    }
}
