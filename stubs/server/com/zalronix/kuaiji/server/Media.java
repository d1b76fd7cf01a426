/*
 * Part of the local test server (see LocalServer): the files the seed data names, made in code.
 * /img/NAME.png is a small solid PNG (its colour from the name), /media/NAME.mp3 one second of
 * silent MPEG audio, /page/... an HTML page of an article or of the app agreement.
 */
package com.zalronix.kuaiji.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Media {

    static final class Item {
        final String type;
        final byte[] bytes;

        Item(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private Media() {
    }

    static Item get(String path, Store store) {
        byte[] uploaded = store.upload(path);
        if (uploaded != null) {
            return new Item("image/png", uploaded);
        }
        if (path.startsWith("/img/")) {
            return new Item("image/png", png(160, 90, path.hashCode()));
        }
        if (path.startsWith("/media/") && path.endsWith(".mp3")) {
            return new Item("audio/mpeg", mp3(38));
        }
        if (path.startsWith("/page/")) {
            String html = store.page(path.substring("/page/".length()));
            return html == null ? null : new Item("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    /** A width x height PNG of one colour (RGB, 8 bit). */
    static byte[] png(int width, int height, int seed) {
        byte r = (byte) (80 + (seed & 0x7f)), g = (byte) (80 + ((seed >> 8) & 0x7f)), b = (byte) (80 + ((seed >> 16) & 0x7f));
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, p = 0; y < height; y++) {
            raw[p++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                raw[p++] = r;
                raw[p++] = g;
                raw[p++] = b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(width);
            d.writeInt(height);
            d.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** frames silent MPEG-1 Layer III frames, 128 kbit/s, 44.1 kHz, mono (26 ms each). */
    static byte[] mp3(int frames) {
        int size = 144 * 128000 / 44100; // 417 bytes, no padding
        byte[] out = new byte[frames * size];
        for (int f = 0; f < frames; f++) {
            int p = f * size;
            out[p] = (byte) 0xFF;
            out[p + 1] = (byte) 0xFB; // MPEG-1, Layer III, no CRC
            out[p + 2] = (byte) 0x90; // 128 kbit/s, 44.1 kHz, no padding
            out[p + 3] = (byte) 0xC4; // mono; side info and main data stay zero: silence
        }
        return out;
    }
}
