/*
 * No-argument producer with two behaviours chosen by kind. Kind 0, which FileStorage uses for its
 * lazy cachedData, asks the storage's path source for a path, rejects one that is not absolute,
 * and returns it normalized. Any other kind removes the storage's resolved path text from the
 * shared active-path set while holding processLock, and returns UnitValue. Reading cachedData in
 * that branch resolves the path first if it has not yet been read.
 */
package cache;

import files.FilePath;

import pathutil.PathInternals;

import runtime.LambdaBase;

import functions.Provider2;

import lang.UnitValue;

public final class PathProducer extends LambdaBase implements Provider2 {
    public final int kind;

    public final FileStorage storage;

    public PathProducer(FileStorage storage1, int kind) {
        super(0);
        this.kind = kind;
        this.storage = storage1;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 0: {
                FileStorage storage = this.storage;
                FilePath path = (FilePath) storage.serializer.produce();
                // The error message shows that a root length of -1 counts as not absolute.
                if (PathInternals.rootLength(path) == -1) {
                    String s = "OkioStorage requires absolute paths, but did not get an absolute path from producePath = "
                            + storage.serializer + ", instead got " + path;
                    throw new IllegalStateException(s.toString());
                }
                return Cache.toPath(path.bytes.asText(), true);
            }
            default: {
                Cache lock = FileStorage.processLock;
                FileStorage storage = this.storage;
                synchronized (lock) {
                    FileStorage.activePaths.remove(((FilePath) storage.cachedData.getValue()).bytes.asText());
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
