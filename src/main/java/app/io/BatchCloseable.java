/*
 * Combines Iterable and Closeable, adding closeAll, which takes a collection and returns a
 * CompletableFuture.
 */
package app.io;

import java.io.Closeable;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;

public interface BatchCloseable extends Iterable, Closeable {
    CompletableFuture closeAll(Collection objects);
}
