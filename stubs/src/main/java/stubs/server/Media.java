// Stand-in for the app's backend: makes the served files (WAV tones, PNG covers, tiny .mp4 placeholders) in memory.
package stubs.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

final class Media {

    static final int SAMPLE_RATE = 8000;

    private Media() {
    }

    /** A 16-bit mono PCM WAV of a sine tone with a short fade in and out. */
    static byte[] wavTone(double frequency, int seconds) {
        int samples = SAMPLE_RATE * seconds;
        int dataSize = samples * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize);
        b.put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1);
        b.putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        int fade = SAMPLE_RATE / 20;
        for (int i = 0; i < samples; i++) {
            double envelope = Math.min(1.0, Math.min(i, samples - 1 - i) / (double) fade);
            double v = Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * envelope * 0.5;
            b.putShort((short) Math.round(v * Short.MAX_VALUE));
        }
        return b.array();
    }

    /** A small square PNG in a colour taken from the name, with a lighter band across it. */
    static byte[] png(String name) {
        int size = 96;
        int hash = name.hashCode();
        Color color = Color.getHSBColor((hash & 0xffff) / 65536f, 0.55f, 0.85f);
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, size, size);
        g.setColor(color.brighter());
        g.fillRect(0, size / 3, size, size / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /**
     * The bytes served as a video's ".mp4": only an MP4 "ftyp" box and a "free" box holding the name, so the file
     * has the right signature and a small size but holds no playable frames.
     */
    static byte[] tinyMp4(String name) {
        byte[] text = name.getBytes(StandardCharsets.UTF_8);
        ByteBuffer b = ByteBuffer.allocate(24 + 8 + text.length).order(ByteOrder.BIG_ENDIAN);
        b.putInt(24).put("ftyp".getBytes(StandardCharsets.US_ASCII)).put("isom".getBytes(StandardCharsets.US_ASCII));
        b.putInt(0x200).put("isom".getBytes(StandardCharsets.US_ASCII)).put("mp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(8 + text.length).put("free".getBytes(StandardCharsets.US_ASCII)).put(text);
        return b.array();
    }
}
