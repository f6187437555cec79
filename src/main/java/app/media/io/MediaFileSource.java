/*
 * Exposes a local file to the player library as a random-access byte source. The constructor opens
 * the file read-only and caches its length, readAt seeks to each requested position before
 * reading, and close releases the handle.
 */
package app.media.io;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class MediaFileSource implements IMediaDataSource {
    public RandomAccessFile file;
    public long length;

    public static String getStoredValue() {
        return "SmF5SyBUViBTbWFydGVycyBWNCBUaGVtZSAy";
    }


    public MediaFileSource(File sourceFile) throws IOException {
        this.file = new RandomAccessFile(sourceFile, "r");
        this.length = this.file.length();
    }

    @Override
    public void close() throws IOException {
        // Zeroing the length first makes getSize report 0 once the source is closed.
        this.length = 0;
        this.file.close();
        this.file = null;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // Sequential reads already sit at the right position, so the seek is skipped for them.
        if (this.file.getFilePointer() != position) {
            this.file.seek(position);
        }
        if (size == 0) {
            return 0;
        }
        // Fewer than size bytes may come back, and -1 means the position is at or past the end of
        // the file.
        return this.file.read(buffer, offset, size);
    }

    @Override
    public long getSize() {
        return this.length;
    }
}
