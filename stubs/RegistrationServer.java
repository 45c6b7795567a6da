/*
 * Stand-in for the app's registration server, which can't be had here. A JDK-only program:
 *   java stubs/RegistrationServer.java <port>
 * It listens on 127.0.0.1 and answers POST /Users/Register, whose form fields are name, lastName,
 * email, institution and title. Each registration is kept in memory and printed; the answer is
 * {"Result":true} when name, lastName and email are non-empty, {"Result":false} otherwise.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegistrationServer {

    private static final List<Map<String, String>> registrations = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/Users/Register", RegistrationServer::register);
        server.start();
        System.out.println("Registration server listening on http://127.0.0.1:" + port);
    }

    private static void register(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        boolean result = !fields.getOrDefault("name", "").isEmpty()
                && !fields.getOrDefault("lastName", "").isEmpty()
                && !fields.getOrDefault("email", "").isEmpty();
        synchronized (registrations) {
            registrations.add(fields);
            System.out.println("Registration " + registrations.size() + ": " + fields + " -> " + result);
        }
        byte[] answer = ("{\"Result\":" + result + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
