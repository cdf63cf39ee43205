/*
 * Joins a child path onto a parent File unless the child carries its own root, in which case the
 * child is returned unchanged. The root length is worked out from where the separator and colon
 * characters sit in the child.
 */
package app.files;

import a.FileSystem;
import I4.Intrinsics;
import Q4.TextSearch;

import java.io.File;

public abstract class FileBase extends FileSystem {
    public static File resolveChild(final File file, final String s) {
        final File file2 = new File(s);
        final String path = file2.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        final char separatorChar = File.separatorChar;
        // length of the child's root; a rooted child is returned as it is
        final int indexOfChar = TextSearch.indexOfChar(path, separatorChar, 0, 4);
        int index;
        // A leading double separator takes the root through the third separator. With '\' as
        // separator, "\\srv\share\x" has its second separator at 5 and its third at 11, so the
        // root length is 12.
        if (indexOfChar == 0) {
            if (path.length() > 1 && path.charAt(1) == separatorChar) {
                final int indexOfChar2 = TextSearch.indexOfChar(path, separatorChar, 2, 4);
                if (indexOfChar2 >= 0) {
                    final int indexOfChar3 = TextSearch.indexOfChar(path, separatorChar, indexOfChar2 + 1, 4);
                    index = path.length();
                    if (indexOfChar3 >= 0) {
                        index = indexOfChar3 + 1;
                    }
                }
                else {
                    index = 1;
                }
            }
            else {
                index = 1;
            }
        }
        else if (indexOfChar > 0 && path.charAt(indexOfChar - 1) == ':') {
            index = indexOfChar + 1;
        }
        else if (indexOfChar == -1 && TextSearch.containsChar(path, ':')) {
            index = path.length();
        }
        else {
            index = 0;
        }
        if (index > 0) {
            return file2;
        }
        final String string = file.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        // A separator is inserted only when the parent is non-empty and lacks a trailing one. With
        // '/' as separator, "a" plus "b" gives "a/b", "a/" plus "b" gives "a/b", and "" plus "b"
        // gives "b".
        if (string.length() != 0 && string.charAt(string.length() - 1) != separatorChar) {
            return new File(string + separatorChar + file2);
        }
        return new File(string + file2);
    }

    protected FileBase() {
        super(0);
    }
}
