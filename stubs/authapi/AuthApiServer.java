package authapi;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's auth API, which can't be reached from here. POST /auth/login with the
 * right appKey header and an Auth body that names a Facebook or Google user answers a token and a
 * refresh token made for that user; any other request gets an error status with no body.
 * Run: mvn compile exec:java -Dexec.mainClass=authapi.AuthApiServer (port 8080)
 */
public final class AuthApiServer {

    private final HttpServer server;
    private final String appKey;
    private final AtomicInteger requests = new AtomicInteger();
    private final Gson gson = new Gson();

    public AuthApiServer(int port, String appKey) throws IOException {
        this.appKey = appKey;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/auth/login", this::login);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public int requests() {
        return requests.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void login(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        JsonObject auth = null;
        try (Reader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            auth = gson.fromJson(body, JsonObject.class);
        } catch (JsonParseException e) {
            // An unreadable body names no user.
        }
        String user = auth == null ? null : auth.has("facebookId") ? auth.get("facebookId").getAsString()
                : auth.has("googleId") ? auth.get("googleId").getAsString() : null;
        int status = !"POST".equals(exchange.getRequestMethod()) ? 405
                : !appKey.equals(exchange.getRequestHeaders().getFirst("appKey")) ? 403
                : user == null || user.isEmpty() ? 401 : 200;
        if (status != 200) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("token", user + "." + UUID.randomUUID());
        answer.addProperty("refreshToken", UUID.randomUUID().toString());
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        AuthApiServer server = new AuthApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, "YOUR_APP_KEY");
        System.out.println("Auth API stand-in listening at " + server.url());
    }
}
