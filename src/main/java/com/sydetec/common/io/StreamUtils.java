package com.sydetec.common.io;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    /**
     * A stream that supports mark/reset: the given one when it does, else a buffered wrapper.
     */
    public static InputStream wrap(InputStream in) throws IOException {
        if (in == null) {
            throw new IOException("stream is null");
        }
        return in.markSupported() ? in : new BufferedInputStream(in);
    }
}
