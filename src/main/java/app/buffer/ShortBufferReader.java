package app.buffer;

import ads.helpers.AppUtils;

import java.nio.ByteBuffer;

public class ShortBufferReader {
    public int position;
    public ByteBuffer buffer;
    public int start;
    public int size;

    /**
     * Creates the shared AppUtils instance on first construction and leaves an existing one in
     * place.
     */
    public ShortBufferReader() {
        if (AppUtils.instance == null) {
            AppUtils.instance = new AppUtils();
        }
    }

    // Reads the short at the given offset from start, or 0 when the offset lies past size.
    public final int readShort(int offset) {
        return offset < this.size ? this.buffer.getShort(this.start + offset) : 0;
    }
}
