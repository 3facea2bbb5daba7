/*
 * Abstract Closeable base with flush and two more abstract methods, a(long) and c(array, offset,
 * length), each of which may throw IOException.
 */
package com.tonyodev.fetch2core;

import java.io.Closeable;
import java.io.IOException;

public abstract class b_2 implements Closeable {
    public abstract void flush() throws IOException;

    public abstract void a(long value) throws IOException;

    public abstract void c(byte[] array, int offset, int length) throws IOException;
}
