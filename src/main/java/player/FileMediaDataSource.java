package player;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

/**
 * Reads a local media file for the player through random access.
 */
public class FileMediaDataSource implements IMediaDataSource {
    private RandomAccessFile file;
    private final long fileSize;

    public FileMediaDataSource(File file) throws IOException {
        this.file = new RandomAccessFile(file, "r");
        this.fileSize = this.file.length();
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // -1 marks the end of the file, as the player expects.
        if (file.getFilePointer() != position) {
            file.seek(position);
        }
        if (size == 0) {
            return 0;
        }
        return file.read(buffer, offset, size);
    }

    @Override
    public long getSize() throws IOException {
        return fileSize;
    }

    @Override
    public void close() throws IOException {
        if (file != null) {
            file.close();
        }
        file = null;
    }
}
