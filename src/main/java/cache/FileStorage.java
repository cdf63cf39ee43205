/*
 * Keeps the file access object and path source for one storage and resolves the storage path
 * lazily: cachedData runs PathProducer kind 0 on first read, which checks the path is absolute and
 * normalizes it. All instances share the active-path set and its lock.
 */
package cache;

import shared.PathProvider;

import runtime.Intrinsics;

import files.FileAccess;

import functions.ComposableFunction2;

import lang.Lazy;

import lazyutil.Lazies;

import java.util.LinkedHashSet;

public final class FileStorage {
    /**
     * Path strings shared by every instance; PathProducer removes entries only while synchronized
     * on processLock.
     */
    public static final LinkedHashSet activePaths = new LinkedHashSet<>();

    public static final Cache processLock = new Cache(0);

    public final FileAccess fileSystem;

    public final PathProvider serializer;

    public final Lazy cachedData;

    public final ComposableFunction2 producePath;

    public FileStorage(FileAccess fileSystem, PathProvider serializer) {
        Intrinsics.checkParameter(fileSystem, "fileSystem");
        this.fileSystem = fileSystem;
        this.producePath = PathLambda.INSTANCE;
        this.serializer = serializer;
        this.cachedData = Lazies.lazy(new PathProducer(this, 0));
    }
}
