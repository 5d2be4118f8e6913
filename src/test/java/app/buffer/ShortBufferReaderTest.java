/*
 * Checks that ShortBufferReader reads big-endian shorts at offsets relative to start, and that an
 * index at or past size gives 0 instead of reading further into the buffer.
 */
package app.buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import java.nio.ByteBuffer;

import ads.helpers.AppUtils;

public class ShortBufferReaderTest {

    @Test
    public void readsShortsFromStartAndZeroPastSize() {
        ShortBufferReader reader = new ShortBufferReader();
        // The shorts sit at absolute byte offsets 2 and 4, so with start 2 the reader's offsets 0
        // and 2 map onto them.
        reader.buffer = ByteBuffer.allocate(8).putShort(2, (short) 300).putShort(4, (short) -2);
        reader.start = 2;
        reader.size = 4;

        assertNotNull(AppUtils.instance);
        assertEquals(300, reader.readShort(0));
        assertEquals(-2, reader.readShort(2));
        // Offset 4 equals size, so the result is 0 even though bytes 6..7 exist in the 8-byte
        // buffer.
        assertEquals(0, reader.readShort(4));
    }
}
