/*
 * Stateless two-argument function shared through INSTANCE. It normalizes the path's text with
 * Cache.toPath, passing true, and wraps the normalized string in a PathCoordinator. The second
 * argument is only null-checked and otherwise unused.
 */
package cache;

import files.FilePath;
import files.FileSystemApi;

import store.PathCoordinator;

import runtime.Intrinsics;
import runtime.LambdaBase;

import functions.ComposableFunction2;

public final class PathLambda extends LambdaBase implements ComposableFunction2 {
    public static final PathLambda INSTANCE = new PathLambda(2);

    @Override
    public final Object invoke(Object myPath, Object it) {
        FilePath path = (FilePath) myPath;
        FileSystemApi fileSystem = (FileSystemApi) it;
        Intrinsics.checkParameter(path, "path");
        Intrinsics.checkParameter(fileSystem, "<anonymous parameter 1>");
        String normalized = Cache.toPath(path.bytes.asText(), true).bytes.asText();
        return new PathCoordinator(normalized);
    }

    public PathLambda(int arity) {
        super(arity);
    }
}
