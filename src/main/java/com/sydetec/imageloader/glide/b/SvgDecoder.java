/*
 * Parses an image stream as an SVG document for Glide and records the requested target size in the
 * Options under SvgOptions.BITMAP_SIZE, where the SVG-to-Bitmap transcoder reads it. Parse
 * failures reach Glide as IOException.
 */
package com.sydetec.imageloader.glide.b;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.sydetec.common.io.StreamUtils;
import com.sydetec.imageloader.glide.a.Size;

import java.io.IOException;
import java.io.InputStream;

public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

    @Override
    public boolean handles(InputStream source, Options options) {
        // Accepts every stream; the content is only checked when it is parsed in decode.
        return true;
    }

    @Nullable
    @Override
    public Resource<SVG> decode(InputStream source, int width, int height, Options options) throws IOException {
        try {
            InputStream svgInputStream = null;
            try {
                // If StreamUtils.wrap throws, the error is printed and the original source is
                // parsed instead.
                svgInputStream = prepareStream(source);
            } catch (IOException ignore) {
                ignore.printStackTrace();
            }
            SVG svg = SVG.getFromInputStream(svgInputStream != null ? svgInputStream : source);

            // When Glide asks for the original size, both values are Integer.MIN_VALUE. The bitmap
            // transcoder treats that as unset and falls back to the document size.
            options.set(SvgOptions.BITMAP_SIZE, new Size(width, height));

            return new SimpleResource<>(svg);

        } catch (SVGParseException ex) {
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }

    private InputStream prepareStream(InputStream inputStream) throws IOException {
        return StreamUtils.wrap(inputStream);
    }

}
