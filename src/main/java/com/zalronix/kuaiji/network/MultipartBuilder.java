package com.zalronix.kuaiji.network;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the parts of a multipart upload (for @PartMap). A value that names an existing file is
 * sent as that file's bytes; any other value is sent as text.
 */
public class MultipartBuilder {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");

    private final Map<String, RequestBody> parts = new LinkedHashMap<>();

    private MultipartBuilder() {
    }

    public static MultipartBuilder create() {
        return new MultipartBuilder();
    }

    public MultipartBuilder add(String name, String value) {
        File file = value == null ? null : new File(value);
        if (file != null && file.isFile()) {
            parts.put(name, RequestBody.create(FILE, file));
        } else {
            parts.put(name, RequestBody.create(TEXT, value == null ? "" : value));
        }
        return this;
    }

    public Map<String, RequestBody> build() {
        return parts;
    }
}
