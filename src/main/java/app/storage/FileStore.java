package app.storage;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A directory of files, each starting with the 4-byte version it was written at, and the current
 * version.
 */
public final class FileStore {
    public final File directory;
    public final AtomicInteger version;

    public FileStore(File directory, int version) {
        this.directory = directory;
        this.version = new AtomicInteger(version);
    }

    /**
     * The files in the directory; empty when it is missing.
     */
    public final ArrayList<File> listFiles() {
        File[] files = this.directory.listFiles();
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /**
     * The version at the head of the file. An unreadable file gives -1 when ignoreErrors is set
     * and throws UncheckedIOException otherwise.
     */
    public static int readVersion(File file, boolean ignoreErrors) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            return in.readInt();
        } catch (IOException e) {
            if (ignoreErrors) {
                return -1;
            }
            throw new UncheckedIOException(e);
        }
    }

    public static void delete(File file) {
        file.delete();
    }
}
