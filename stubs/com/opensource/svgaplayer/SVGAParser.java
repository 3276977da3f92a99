/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAParser): decodeFromAssets reads
 * the movie header of an asset (SVGA 2: zlib-compressed protobuf MovieEntity, whose field 2 holds
 * view box width/height, fps and frames; SVGA 1: a zip whose movie.spec JSON holds the same) and
 * reports it on the main thread; a missing or unreadable asset reports onError.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.CodedInputStream;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unlike SVGAPlayer, which decodes the whole movie on a worker thread, decodeFromAssets here reads
 * the asset on the calling thread and keeps only the view box, fps and frame count before posting
 * the result to the main thread.
 */
public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private final SVGAParser shared = new SVGAParser(null);

        /** The shared parser; it takes the context of the first SVGAImageView made. */
        public SVGAParser shareParser() {
            return shared;
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void decodeFromAssets(String assetName, ParseCompletion callback) {
        SVGAVideoEntity entity = null;
        if (context != null) {
            try (InputStream in = context.getAssets().open(assetName)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                byte[] bytes = out.toByteArray();
                entity = bytes.length > 1 && bytes[0] == 'P' && bytes[1] == 'K' ? parseZip(bytes) : parseProto(inflate(bytes));
            } catch (Exception e) {
                entity = null;
            }
        }
        SVGAVideoEntity result = entity;
        MAIN.post(() -> {
            if (result != null) {
                callback.onComplete(result);
            } else {
                callback.onError();
            }
        });
    }

    private static byte[] inflate(byte[] bytes) throws Exception {
        Inflater inflater = new Inflater();
        inflater.setInput(bytes);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!inflater.finished()) {
            int n = inflater.inflate(buffer);
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                throw new IllegalArgumentException("truncated SVGA data");
            }
            out.write(buffer, 0, n);
        }
        inflater.end();
        return out.toByteArray();
    }

    private static SVGAVideoEntity parseProto(byte[] movie) throws Exception {
        CodedInputStream in = CodedInputStream.newInstance(movie);
        for (int tag; (tag = in.readTag()) != 0; ) {
            if (tag >>> 3 != 2) {
                in.skipField(tag);
                continue;
            }
            CodedInputStream params = CodedInputStream.newInstance(in.readBytes().toByteArray());
            float width = 0, height = 0;
            int fps = 20, frames = 0;
            for (int p; (p = params.readTag()) != 0; ) {
                switch (p >>> 3) {
                    case 1: width = params.readFloat(); break;
                    case 2: height = params.readFloat(); break;
                    case 3: fps = params.readInt32(); break;
                    case 4: frames = params.readInt32(); break;
                    default: params.skipField(p);
                }
            }
            return new SVGAVideoEntity(width, height, fps, frames);
        }
        throw new IllegalArgumentException("no movie params");
    }

    private static SVGAVideoEntity parseZip(byte[] bytes) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new java.io.ByteArrayInputStream(bytes))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (!"movie.spec".equals(entry.getName())) {
                    continue;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = zip.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                JSONObject movie = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).getJSONObject("movie");
                JSONObject viewBox = movie.getJSONObject("viewBox");
                return new SVGAVideoEntity(viewBox.optDouble("width"), viewBox.optDouble("height"),
                        movie.optInt("fps", 20), movie.optInt("frames"));
            }
        }
        throw new IllegalArgumentException("no movie.spec");
    }
}
