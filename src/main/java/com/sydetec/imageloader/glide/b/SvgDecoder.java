package com.sydetec.imageloader.glide.b;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.engine.s;
import com.bumptech.glide.load.f;
import com.bumptech.glide.load.g;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.sydetec.common.io.StreamUtils;
import com.sydetec.imageloader.glide.a.Size;

import java.io.IOException;
import java.io.InputStream;

public class SvgDecoder implements g<InputStream, SVG> {

    @Override
    public boolean a(InputStream source, f options) {
        return true;
    }

    @Nullable
    @Override
    public s<SVG> a(InputStream source, int width, int height, f options) throws IOException {
        try {
            InputStream svgInputStream = null;
            try {
                // If wrapping fails, the trace is only printed and the raw stream is parsed
                // instead.
                svgInputStream = prepareStream(source);
            } catch (IOException ignore) {
                ignore.printStackTrace();
            }
            SVG svg = SVG.a(svgInputStream != null ? svgInputStream : source);

            // Overwrites any caller-set BITMAP_SIZE with the requested size so the bitmap
            // transcoders read it.
            options.a(SvgOptions.BITMAP_SIZE, new Size(width, height));

            return new com.bumptech.glide.load.resource.a_2<>(svg);

        } catch (SVGParseException ex) {
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }

    private InputStream prepareStream(InputStream inputStream) throws IOException {
        return StreamUtils.wrap(inputStream);
    }

}
