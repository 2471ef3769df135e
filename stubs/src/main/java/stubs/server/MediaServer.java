// Stand-in for the app's media host: serves the backend's files with the header names and byte ranges that
// downloaders read (the JDK's HttpServer writes "Content-length", which a case-sensitive lookup misses).
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class MediaServer {

    static final class Served {
        final String type;
        final byte[] bytes;

        Served(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final ServerSocket socket;
    private final Function<String, Served> files;

    MediaServer(Function<String, Served> files) throws IOException {
        this.files = files;
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::accept, "media-server");
        accept.setDaemon(true);
        accept.start();
    }

    /** "http://127.0.0.1:PORT/files/". */
    String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/files/";
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread worker = new Thread(() -> serve(client), "media-request");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (client; InputStream in = client.getInputStream(); OutputStream out = client.getOutputStream()) {
            String[] request = line(in).split(" ");
            String range = null;
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                if (colon > 0 && header.substring(0, colon).trim().equalsIgnoreCase("Range")) {
                    range = header.substring(colon + 1).trim();
                }
            }
            String path = request.length > 1 ? request[1].replaceFirst("\\?.*$", "") : "";
            Served served = path.startsWith("/files/") ? files.apply(path.substring("/files/".length())) : null;
            boolean head = "HEAD".equalsIgnoreCase(request[0]);
            if (served == null) {
                respond(out, "404 Not Found", "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null, head);
                return;
            }
            byte[] bytes = served.bytes;
            Matcher m = range == null ? null : RANGE.matcher(range);
            // A Range header with several ranges or another unit does not match the pattern and
            // gets the whole file with 200, where a server that supports several ranges would
            // answer 206 with a multipart body.
            if (m == null || !m.matches() || m.group(1).isEmpty() && m.group(2).isEmpty()) {
                respond(out, "200 OK", served.type, bytes, null, head);
                return;
            }
            int from;
            int to = bytes.length - 1;
            if (m.group(1).isEmpty()) {
                from = Math.max(0, bytes.length - Integer.parseInt(m.group(2)));
            } else {
                from = Integer.parseInt(m.group(1));
                if (!m.group(2).isEmpty()) {
                    to = Math.min(to, Integer.parseInt(m.group(2)));
                }
            }
            if (from > to) {
                respond(out, "416 Range Not Satisfiable", served.type, new byte[0], "bytes */" + bytes.length, head);
            } else {
                respond(out, "206 Partial Content", served.type, Arrays.copyOfRange(bytes, from, to + 1),
                        "bytes " + from + "-" + to + "/" + bytes.length, head);
            }
        } catch (IOException | RuntimeException e) {
            // the client went away; nothing to answer
        }
    }

    private static void respond(OutputStream out, String status, String type, byte[] body, String contentRange,
            boolean head) throws IOException {
        StringBuilder h = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n")
                .append("Content-Type: ").append(type).append("\r\n")
                .append("Content-Length: ").append(body.length).append("\r\n")
                .append("Accept-Ranges: bytes\r\n");
        if (contentRange != null) {
            h.append("Content-Range: ").append(contentRange).append("\r\n");
        }
        h.append("Connection: close\r\n\r\n");
        out.write(h.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!head) {
            out.write(body);
        }
        out.flush();
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                buf.write(c);
            }
        }
        return buf.toString(StandardCharsets.ISO_8859_1);
    }
}
