/*
 * Stand-in for the career fair's web server, which can't be had here. It serves only what the app
 * calls: auth.php (login, registration, update_profile, reset_password) and publicapi (companies,
 * faq) with the FAQ icons, each answer computed from expo.json beside it and its own store of
 * users and issued tokens, kept in memory. Run alone: StandInServer [port] (default 8080).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StandInServer {

    private static final String[] PROFILE = {"name", "grad_date", "degree", "major", "minor", "workauth"};

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    private StandInServer(int port) throws IOException {
        data = new JsonParser().parse(new InputStreamReader(resource("expo.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : data.getAsJsonArray("users")) {
            store(user.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/assets/scripts/auth.php", exchange -> answer(exchange, 200, auth(form(exchange)).toString()));
        server.createContext("/publicapi", exchange -> answer(exchange, 200, publicApi(exchange).toString()));
        server.createContext("/icons/", exchange -> {
            InputStream icon = resource(exchange.getRequestURI().getPath().substring(1));
            if (icon == null) {
                answer(exchange, 404, "");
            } else {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                send(exchange, 200, icon.readAllBytes());
            }
        });
        server.start();
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.url());
    }

    private InputStream resource(String name) {
        return StandInServer.class.getResourceAsStream(name);
    }

    private synchronized JsonArray auth(Map<String, String> form) {
        String request = String.valueOf(form.get("request"));
        String payload = form.getOrDefault("data", "");
        JsonObject reply = new JsonObject();
        switch (request) {
            case "login": {
                String[] credentials = payload.split(";;;", 2);
                JsonObject user = users.get(credentials[0]);
                if (user == null || credentials.length < 2 || !credentials[1].equals(user.get("password").getAsString())) {
                    reply.addProperty("error", "Invalid NetID or password");
                } else {
                    reply = loggedIn(user);
                }
                break;
            }
            case "registration": {
                JsonObject user = new JsonParser().parse(payload).getAsJsonArray().get(0).getAsJsonObject();
                String netId = user.get("netid").getAsString();
                if (netId.isEmpty() || users.containsKey(netId)) {
                    reply.addProperty("error", netId.isEmpty() ? "A NetID is required" : "NetID " + netId + " is already registered");
                } else {
                    user.addProperty("notes", "");
                    user.add("company_pref", new JsonArray());
                    user.add("infosession_pref", new JsonArray());
                    reply = loggedIn(store(user));
                }
                break;
            }
            case "update_profile": {
                JsonObject user = users.get(tokens.get(form.get("token")));
                if (user != null) {
                    JsonObject profile = new JsonParser().parse(payload).getAsJsonArray().get(0).getAsJsonObject();
                    for (String key : PROFILE) {
                        user.add(key, profile.get(key));
                    }
                }
                reply.addProperty("success", user != null);
                break;
            }
            case "reset_password":
                reply.addProperty("success", users.containsKey(payload));
                break;
            default:
                reply.addProperty("error", "Unknown request " + request);
        }
        JsonArray array = new JsonArray();
        array.add(reply);
        return array;
    }

    private JsonObject store(JsonObject user) {
        user.addProperty("id", String.valueOf(users.size() + 1));
        users.put(user.get("netid").getAsString(), user);
        return user;
    }

    /**
     * The user as the app reads it: the profile, the prefs lists and a new access token, never
     * the password.
     */
    private JsonObject loggedIn(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("netid").getAsString());
        JsonObject reply = new JsonObject();
        for (Map.Entry<String, JsonElement> field : user.entrySet()) {
            if (!field.getKey().equals("password")) {
                reply.add(field.getKey(), field.getValue());
            }
        }
        reply.addProperty("access-token", token);
        return reply;
    }

    private JsonElement publicApi(HttpExchange exchange) {
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        if (query.equals("request=companies")) {
            JsonObject companies = new JsonObject();
            for (JsonElement company : data.getAsJsonArray("companies")) {
                companies.add(company.getAsJsonObject().get("corp_id").getAsString(), company);
            }
            return companies;
        }
        if (query.equals("request=faq")) {
            JsonArray faqs = new JsonArray();
            for (JsonElement entry : data.getAsJsonArray("faq")) {
                JsonObject faq = new JsonObject();
                faq.add("question", entry.getAsJsonObject().get("question"));
                faq.add("answer", entry.getAsJsonObject().get("answer"));
                faq.add("icon", new JsonPrimitive(url() + "/icons/" + entry.getAsJsonObject().get("icon").getAsString()));
                faqs.add(faq);
            }
            return faqs;
        }
        JsonObject error = new JsonObject();
        error.addProperty("error", "Unknown request " + query);
        return error;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                fields.put(URLDecoder.decode(parts[0], "UTF-8"), URLDecoder.decode(parts[1], "UTF-8"));
            }
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, status, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
