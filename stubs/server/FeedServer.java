package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's feed server, which can't be had here. It serves the files of a folder by
 * path: an .xml file as it is; a .json file only with the app's Basic credentials, as one line of
 * hex that MainActivityAds.decrypt turns back into the file (AES/CBC, no padding, with the app's
 * key and IV, the file padded with spaces to whole blocks); any other file as it is.
 * Run it with: java stubs/server/FeedServer.java FOLDER PORT
 */
public class FeedServer {
    static final String CREDENTIALS = "USERNAME_PLACEHOLDER:PASSWORD_PLACEHOLDER";
    static final String KEY = "AES_KEY_16_BYTES";
    static final String IV = "fedcba9876543210";

    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                serve(folder, exchange);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    private static void serve(File folder, HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        File file = new File(folder, path);
        if (path.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith(".xml")) {
            send(exchange, 200, "text/xml", Files.readAllBytes(file.toPath()));
        } else if (!path.endsWith(".json")) {
            send(exchange, 200, Files.probeContentType(file.toPath()), Files.readAllBytes(file.toPath()));
        } else if (!("Basic " + Base64.getEncoder().encodeToString(CREDENTIALS.getBytes(StandardCharsets.UTF_8)))
                .equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"feeds\"");
            send(exchange, 401, "text/plain", "Unauthorized".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "text/plain", encrypt(Files.readAllBytes(file.toPath())).getBytes(StandardCharsets.US_ASCII));
        }
    }

    static String encrypt(byte[] plain) throws Exception {
        byte[] padded = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
        Arrays.fill(padded, plain.length, padded.length, (byte) ' ');
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.US_ASCII)));
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(padded)) {
            hex.append(String.format("%02x", b));
        }
        return hex.append('\n').toString();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + args[0] + " on port " + args[1]);
    }
}
