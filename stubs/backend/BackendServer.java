// Stands in for the app's backend, which can't be had: POST /api/app (MajorAPI: AppConfig/get,
// Data/bulk_get, AppUser/add, Counter/add, PayVerify/verify) and the mail service behind
// POST /secretgallery/api.php (SecondaryAPI). Loopback only; its state lives in <dataDir>/backend.json
// (seeded from stubs/backend/data/backend.json), the mails it would send go to <dataDir>/outbox.txt.
// Purchase verification is a billing service: it always answers "not verified".
package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves two loopback POST endpoints from a JsonObject that start loads once and keeps in memory.
 * handleApp parses a JSON request, and answer checks its key, model/fun and packagename, then
 * replies with a JSON string or object. handleMail parses a URL-encoded form and appends each
 * accepted mail as one JSON line to the outbox. Both first pass checkRequest, which answers 404
 * for other paths and 405 for methods other than POST. answer and the outbox write run under the
 * server's lock. AppUser/add with a new user and every Counter/add call save the data.
 */
public class BackendServer {

    public static final int DEFAULT_PORT = 8085;
    public static final String DATA_FILE = "backend.json";
    public static final String OUTBOX_FILE = "outbox.txt";
    static final File SEED = new File("stubs/backend/data/" + DATA_FILE);
    static final File DEFAULT_DATA_DIR = new File("target/backend");

    private final HttpServer server;
    private final File dataFile;
    private final File outbox;
    private final JsonObject data;

    private BackendServer(HttpServer server, File dataDir, JsonObject data) {
        this.server = server;
        this.dataFile = new File(dataDir, DATA_FILE);
        this.outbox = new File(dataDir, OUTBOX_FILE);
        this.data = data;
    }

    /** Starts on 127.0.0.1:port (0 picks a free port); a dataDir without backend.json gets a copy of the seed. */
    public static BackendServer start(int port, File dataDir) throws IOException {
        File file = new File(dataDir, DATA_FILE);
        if (!file.exists()) {
            dataDir.mkdirs();
            Files.copy(SEED.toPath(), file.toPath());
        }
        JsonObject data = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http, dataDir, data);
        http.createContext("/api/app", backend::handleApp);
        http.createContext("/secretgallery/api.php", backend::handleMail);
        http.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dataDir = args.length > 1 ? new File(args[1]) : DEFAULT_DATA_DIR;
        BackendServer backend = start(port, dataDir);
        System.out.println("Backend stand-in on http://127.0.0.1:" + backend.port() + "/ , data and outbox in "
                + dataDir.getAbsolutePath());
    }

    private void handleApp(HttpExchange ex) throws IOException {
        if (!checkRequest(ex, "/api/app"))
            return;
        JsonObject request;
        try {
            request = JsonParser.parseString(readBody(ex)).getAsJsonObject();
        } catch (RuntimeException e) {
            request = null;
        }
        String answer;
        synchronized (this) {
            answer = answer(request);
        }
        // verifyPayment takes any 2xx answer as a verified purchase, so PayVerify never gets one
        boolean payment = request != null && "PayVerify".equals(text(request, "model"));
        send(ex, payment ? 402 : 200, "application/json; charset=utf-8", answer);
    }

    private String answer(JsonObject request) throws IOException {
        if (request == null)
            return error("bad request");
        String key = text(request, "key");
        String wanted = text(data, "api_key");
        if (blank(key) || (!blank(wanted) && !wanted.equals(key)))
            return error("bad key");
        JsonElement params = request.get("parameters");
        JsonObject p = params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject();
        String call = text(request, "model") + "/" + text(request, "fun");
        switch (call) {
            case "AppConfig/get":
            case "Data/bulk_get":
            case "AppUser/add":
            case "Counter/add":
            case "PayVerify/verify":
                break;
            default:
                return error("unknown fun " + call);
        }
        String app = text(p, "packagename");
        if (blank(app))
            return error("missing parameter packagename");
        switch (call) {
            case "AppConfig/get":
                return data.get("app_config").toString();
            case "Data/bulk_get": {
                String nums = text(p, "num");
                if (blank(nums))
                    return error("missing parameter num");
                JsonObject held = data.getAsJsonObject("data");
                JsonObject out = new JsonObject();
                for (String num : nums.split(",")) {
                    if (held.has(num.trim()))
                        out.add(num.trim(), held.get(num.trim()));
                }
                return out.toString();
            }
            case "AppUser/add": {
                JsonArray users = data.getAsJsonArray("users");
                if (!users.contains(p)) {
                    users.add(p);
                    save();
                }
                return new JsonPrimitive("ok").toString();
            }
            case "Counter/add": {
                long num;
                try {
                    num = Long.parseLong(text(p, "num").trim());
                } catch (RuntimeException e) {
                    return error("missing parameter num");
                }
                JsonObject counters = data.getAsJsonObject("counters");
                // Counters are kept per packagename and only summed: with 5 stored for the app,
                // num " 3" gives 8, which is saved and returned as {"num":8}. A num that doesn't
                // parse as a long changes nothing.
                long total = (counters.has(app) ? counters.get(app).getAsLong() : 0) + num;
                counters.addProperty(app, total);
                save();
                JsonObject out = new JsonObject();
                out.addProperty("num", total);
                return out.toString();
            }
            default:
                if (blank(text(p, "purchase_token")) || blank(text(p, "sku")))
                    return error("missing parameter purchase_token or sku");
                return error("purchase not verified");
        }
    }

    private void handleMail(HttpExchange ex) throws IOException {
        if (!checkRequest(ex, "/secretgallery/api.php"))
            return;
        Map<String, String> form = new HashMap<>();
        for (String pair : readBody(ex).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String key = form.get("key");
        String email = form.get("email");
        String wanted = text(data, "mail_key");
        String answer;
        if (blank(key) || (!blank(wanted) && !wanted.equals(key)))
            answer = "error: bad key";
        else if (blank(email) || !email.contains("@"))
            answer = "error: bad email";
        else if (blank(form.get("type")) || blank(form.get("pass")))
            answer = "error: missing type or pass";
        else {
            JsonObject mail = new JsonObject();
            mail.addProperty("email", email.trim());
            mail.addProperty("type", form.get("type"));
            mail.addProperty("pass", form.get("pass"));
            synchronized (this) {
                Files.writeString(outbox.toPath(), mail + "\n", StandardCharsets.UTF_8,
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            answer = "ok";
        }
        send(ex, 200, "text/plain; charset=utf-8", answer);
    }

    private void save() throws IOException {
        // Writes the whole data to a .tmp file beside backend.json and then moves it over, so
        // backend.json is replaced in one step rather than rewritten in place.
        File tmp = new File(dataFile.getPath() + ".tmp");
        Files.writeString(tmp.toPath(), new GsonBuilder().setPrettyPrinting().create().toJson(data) + "\n");
        Files.move(tmp.toPath(), dataFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private static boolean checkRequest(HttpExchange ex, String path) throws IOException {
        if (!ex.getRequestURI().getPath().equals(path)) {
            send(ex, 404, "text/plain", "not found");
            return false;
        }
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "text/plain", "POST only");
            return false;
        }
        return true;
    }

    private static String readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String error(String message) {
        return new JsonPrimitive("error: " + message).toString();
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
