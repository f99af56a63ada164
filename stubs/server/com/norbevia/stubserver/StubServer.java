// Stands in for the app's REST backend (plus the GIF search API and the chat socket): HTTP plumbing,
// routing and media helpers; the endpoints and their state live in Backend.
package com.norbevia.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static HttpServer server;
    private static Backend backend;
    private static final Map<String, CountDownLatch> holds = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Stub server on http://127.0.0.1:" + port);
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        backend = new Backend(Backend.loadSeed());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** What the stand-in holds under one name of its state (e.g. "reports"), for tests to read back. */
    public static synchronized JsonArray stored(String name) { return backend.arr(name); }

    /** Holds back the answers to requests whose path starts with the given one (at most 10 s) until the returned release runs: an answer that comes late. */
    public static Runnable hold(String path) {
        CountDownLatch latch = new CountDownLatch(1);
        holds.put(path, latch);
        return () -> { holds.remove(path, latch); latch.countDown(); };
    }

    public static synchronized void stop() {
        if (server == null) return;
        backend.closeStreams();
        server.stop(0);
        server = null;
        backend = null;
    }

    /** An answer with a status and an error code, written in the body shape the app's ErrorResponseDTO reads. */
    static final class ApiError extends RuntimeException {
        final int status;
        ApiError(int status, String code) { super(code); this.status = status; }
    }

    /** Raw bytes with their content type. */
    static final class Blob {
        final String type;
        final byte[] bytes;
        Blob(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    interface Handler { Object handle(Call c) throws Exception; }

    static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder sb = new StringBuilder();
            int last = 0;
            while (m.find()) {
                sb.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            this.pattern = Pattern.compile(sb.append(Pattern.quote(path.substring(last))).toString());
        }
    }

    /** One request: its path variables, query, body, caller and base URL. */
    static final class Call {
        final HttpExchange ex;
        final Map<String, String> vars = new LinkedHashMap<>();
        final Map<String, String> query;
        final byte[] body;
        JsonObject user;
        String token;

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.query = form(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) { this.body = in.readAllBytes(); }
        }

        String var(String name) { return vars.get(name); }

        String q(String name) { return query.get(name); }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        String base() { return "http://" + header("Host"); }

        String text() { return new String(body, StandardCharsets.UTF_8); }

        JsonElement json() {
            JsonElement e = body.length == 0 ? null : JsonParser.parseString(text());
            if (e == null || e.isJsonNull()) throw new ApiError(400, "INVALID_BODY");
            return e;
        }

        JsonObject obj() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new ApiError(400, "INVALID_BODY");
            return e.getAsJsonObject();
        }

        Map<String, String> formBody() { return form(text()); }
    }

    static Map<String, String> form(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            out.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s; // a malformed escape is kept as sent
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            for (Map.Entry<String, CountDownLatch> hold : holds.entrySet())
                if (path.startsWith(hold.getKey())) hold.getValue().await(10, TimeUnit.SECONDS);
            Call call = new Call(ex);
            Object result = null;
            boolean found = false;
            try {
                for (Route r : backend.routes) {
                    Matcher m = r.pattern.matcher(path);
                    if (!m.matches()) continue;
                    if (!r.method.equals(ex.getRequestMethod())) { found = true; continue; }
                    for (int i = 0; i < r.names.size(); i++) call.vars.put(r.names.get(i), decode(m.group(i + 1)));
                    backend.checkVersion(call);
                    if (r.auth) backend.authorize(call);
                    result = r.handler.handle(call);
                    found = false;
                    break;
                }
                if (found) throw new ApiError(405, "METHOD_NOT_ALLOWED");
                if (result == null) throw new ApiError(404, "NOT_FOUND");
            } catch (ApiError e) {
                JsonObject err = new JsonObject();
                err.addProperty("error", e.getMessage());
                send(ex, e.status, "application/json", GSON.toJson(err).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (result == Backend.STREAMED) return;
            if (result instanceof Blob) {
                send(ex, 200, ((Blob) result).type, ((Blob) result).bytes);
            } else if (result instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", ((String) result).getBytes(StandardCharsets.UTF_8));
            } else {
                String json = GSON.toJson((JsonElement) result).replace("{base}", call.base());
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", "{\"error\":\"SERVER_ERROR\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // No pooled connections: one kept from before a restart fails a PUT, which the client does not retry.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** The parts of a multipart/form-data body: name to {filename, bytes}. */
    static Map<String, Object[]> multipart(Call c) {
        String type = c.header("Content-Type");
        Matcher bm = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (bm == null || !bm.find()) throw new ApiError(400, "NOT_MULTIPART");
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Object[]> parts = new LinkedHashMap<>();
        int pos = indexOf(c.body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < c.body.length && c.body[start] == '-' && c.body[start + 1] == '-') break;
            int headEnd = indexOf(c.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(c.body, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(c.body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            byte[] content = java.util.Arrays.copyOfRange(c.body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            if (name.find()) parts.put(name.group(1), new Object[]{file.find() ? file.group(1) : null, content});
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A plain picture: a coloured square with a short text, as PNG or GIF. */
    static byte[] picture(String text, int width, int height, String format) throws IOException {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((text.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(10, Math.min(width, height) / Math.max(2, text.length()))));
        int w = g.getFontMetrics().stringWidth(text);
        g.drawString(text, (width - w) / 2, height / 2 + g.getFontMetrics().getAscent() / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** A small PDF with one page per text, each page showing its text. */
    static byte[] document(String... pages) {
        List<String> objects = new ArrayList<>(List.of("<< /Type /Catalog /Pages 2 0 R >>", "", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"));
        StringBuilder kids = new StringBuilder();
        for (String text : pages) {
            String content = "BT /F1 24 Tf 72 720 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
            kids.append(objects.size() + 1).append(" 0 R ");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (objects.size() + 2) + " 0 R >>");
            objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.length + " >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
