/*
 * Stand-in for the dealer's web services: the PHP endpoints the app posts to and the sites its
 * images come from, answered on this machine (127.0.0.1:80 http, 127.0.0.1:443 https). stubs/hosts
 * maps the host names the app uses to 127.0.0.1. Paths are matched by their file name, whatever
 * the host. What is posted is kept in memory per phone number; dealers, accessories and the
 * car-beacon table come from dealers.json beside this folder (system property dealerstub.dir,
 * else stubs/server under the working directory).
 *
 * The certificate (one SAN per https host) is remade from the project root with:
 *   keytool -genkeypair -alias dealerstub -keyalg RSA -keysize 2048 -validity 7300 -dname "CN=dealer stub"
 *     -ext "SAN=dns:localhost,dns:www.carservice.example,dns:backend.example,dns:www.dealer.example,
 *     dns:www.dealer-gallery.example,dns:www.studio.example,dns:dealer.example,dns:www.cardealer.example,
 *     dns:www.autoservice.example,dns:www.app-server.example,dns:www.dealer-services.example,
 *     dns:dealer-app.example,dns:drive.google.com,dns:farm6.staticflickr.com,dns:api.textlocal.in,ip:127.0.0.1"
 *     -storetype PKCS12 -keystore stubs/server/stub-keystore.p12 -storepass changeit
 *   keytool -exportcert -rfc -alias dealerstub -keystore stubs/server/stub-keystore.p12 -storepass changeit -file /tmp/stub.pem
 *   keytool -importcert -noprompt -alias dealerstub -file /tmp/stub.pem -storetype PKCS12
 *     -keystore stubs/server/truststore.p12 -storepass changeit
 */
package dealerstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DealerServer {
    private static final Path DIR = Paths.get(System.getProperty("dealerstub.dir", "stubs/server"));
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    /** What each phone number has posted: "car", "lat", "lng", "dealerid" and lists of bookings. */
    private static final Map<String, JSONObject> users = new HashMap<>();
    private static JSONObject data;
    private static boolean started;

    private record Reply(int status, String type, byte[] body, String summary) {
        static Reply json(JSONObject o, String summary) {
            return new Reply(200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8), summary);
        }
    }

    private DealerServer() {
    }

    /** Starts the server on daemon threads unless something already listens on 127.0.0.1:80. */
    public static synchronized void ensureRunning() {
        if (started) return;
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", 80), 500);
            started = true;
            return;
        } catch (Exception nothingThere) {
            // start it below
        }
        Exception[] failure = new Exception[1];
        // Threads inherit daemon status, so the servers' dispatchers started from here are daemons.
        Thread starter = new Thread(() -> {
            try {
                start();
            } catch (Exception e) {
                failure[0] = e;
            }
        }, "dealerstub-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) throw new IllegalStateException("dealer stub server did not start", failure[0]);
        started = true;
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    private static void start() throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(DIR.resolve("dealers.json")), StandardCharsets.UTF_8));
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(DIR.resolve("stub-keystore.p12"))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        // The JDK's TLS classes initialise now, before Robolectric puts Conscrypt first among the
        // security providers of a JVM that hosts the app too.
        tls.createSSLEngine().getSupportedCipherSuites();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        // Every https host is served with the one self-signed certificate from stub-keystore.p12,
        // so TLS succeeds only for clients that trust stubs/server/truststore.p12. The public
        // hosts named in the SAN list present certificates that chain to well-known authorities.
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", DealerServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "dealerstub");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        System.err.println("dealerstub: dealer web services stand-in on 127.0.0.1:80 and :443, data in " + DIR.toAbsolutePath());
    }

    private static void handle(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        Reply reply;
        try {
            reply = route(ex.getRequestMethod(), path.substring(path.lastIndexOf('/') + 1), params(ex));
        } catch (Exception e) {
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), "error " + e);
        }
        try (OutputStream out = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", reply.type());
            ex.sendResponseHeaders(reply.status(), reply.body().length);
            out.write(reply.body());
        } catch (Exception e) {
            reply = new Reply(reply.status(), reply.type(), reply.body(), reply.summary() + " (not sent: " + e + ")");
        }
        System.err.println("dealerstub: " + ex.getRequestMethod() + " " + host + " " + path + " -> " + reply.status() + " " + reply.summary());
        ex.close();
    }

    /** The query string and the body's fields, form-urlencoded or multipart. */
    private static JSONObject params(HttpExchange ex) throws Exception {
        JSONObject p = new JSONObject();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/form-data") && boundary.find()) {
            for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
                int end = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(end < 0 ? "" : part.substring(0, end));
                if (!name.find()) continue;
                String value = part.substring(end + 4).replaceFirst("\r\n$", "");
                p.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        } else {
            form(new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void form(String s, JSONObject p) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            p.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception notEncoded) { // some callers send values as typed, a lone % included
            return s;
        }
    }

    /** The first of the keys that is absent or empty in o, else null. */
    private static String missing(JSONObject o, String... keys) {
        for (String k : keys) {
            String v = o.optString(k, "").trim();
            if (v.isEmpty() || v.equals("null")) return k;
        }
        return null;
    }

    private static Reply fail(String message) throws Exception {
        return Reply.json(new JSONObject().put("id", 0).put("message", message), message);
    }

    private static Reply done(String message) throws Exception {
        return Reply.json(new JSONObject().put("id", 1).put("message", message), message);
    }

    private static JSONObject user(String phone) {
        return users.computeIfAbsent(phone, k -> new JSONObject());
    }

    private static int keep(String phone, String list, JSONObject item) throws Exception {
        JSONObject u = user(phone);
        if (!u.has(list)) u.put(list, new JSONArray());
        return u.getJSONArray(list).put(item).length();
    }

    private static synchronized Reply route(String method, String file, JSONObject p) throws Exception {
        String f = file.toLowerCase(Locale.ROOT);
        // Any GET whose last path segment ends in .jpg, .jpeg or .png gets a freshly drawn 64x48
        // image here, whatever the host and whether or not such a file exists. The public image
        // sites the hosts file sends here answer only for files they hold, and they send the
        // stored picture.
        if (method.equals("GET") && f.matches(".+\\.(jpe?g|png)")) return image(file, f.endsWith(".png") ? "png" : "jpeg");
        String phone = p.optString("phone").trim(), lack;
        switch (file) {
            case "add_car.php":
            case "retrun_data.php":
                return dealers(file.equals("add_car.php"), p);
            case "update_delarid.php": {
                if (missing(p, "data") != null) return fail("data is missing");
                JSONObject d = new JSONObject(p.getString("data"));
                if ((lack = missing(d, "phone", "dealerid")) != null) return fail(lack + " is missing");
                JSONObject dealer = dealer(d.optInt("dealerid"));
                if (dealer == null) return fail("no dealer " + d.optString("dealerid"));
                user(d.getString("phone")).put("dealerid", dealer.getInt("delar_id"));
                return done("Your dealer is now " + dealer.getString("name"));
            }
            case "Book_services.php":
                if ((lack = missing(p, "phone", "date", "time", "type")) != null) return fail(lack + " is missing");
                keep(phone, "service", p);
                return done("Your service is booked for " + p.getString("date") + " at " + p.getString("time"));
            case "testdrive.php":
                if ((lack = missing(p, "phone", "date", "car", "type")) != null) return fail(lack + " is missing");
                keep(phone, "test", p);
                return done("Your test drive of " + p.getString("car") + " is booked for " + p.getString("date"));
            case "insurance.php":
                if ((lack = missing(p, "phone", "insurance", "car")) != null) return fail(lack + " is missing");
                keep(phone, "insurance", p);
                return done("Your " + p.getString("insurance") + " insurance request for " + p.getString("car") + " is received");
            case "quick_chat.php":
                if ((lack = missing(p, "phone")) != null) return fail(lack + " is missing");
                keep(phone, "chat", p);
                return done("We will call you on " + phone + " shortly");
            case "feedback.php":
            case "complaint.php": {
                if ((lack = missing(p, "phone", "message")) != null) return fail(lack + " is missing");
                String kind = file.startsWith("feedback") ? "feedback" : "complaint";
                int n = keep(phone, kind, p);
                return done(kind.equals("feedback") ? "Thank you for your feedback" : "Your complaint no. " + n + " is registered");
            }
            case "accessories_webservice.php": {
                if (!p.optString("opType").equals("getCarAccessories")) return fail("opType getCarAccessories is missing");
                if ((lack = missing(p, "delar_id")) != null) return fail(lack + " is missing");
                JSONArray all = data.getJSONArray("accessories"), mine = new JSONArray();
                for (int i = 0; i < all.length(); i++) {
                    if (all.getJSONObject(i).optInt("delar_id") == p.optInt("delar_id")) mine.put(all.getJSONObject(i));
                }
                return Reply.json(new JSONObject().put("result", mine), mine.length() + " accessories of dealer " + p.optString("delar_id"));
            }
            case "car-beacon.php":
                if (!p.optString("opType").equals("carBeacon")) return fail("opType carBeacon is missing");
                return Reply.json(new JSONObject().put("result", data.getJSONArray("beacons")), data.getJSONArray("beacons").length() + " beacons");
            case "updated_api.php": {
                if (missing(p, "dxy05v") != null) return history("dxy05v is missing");
                JSONObject q = new JSONObject(p.getString("dxy05v"));
                if (!q.optString("6xm5d").equals("userdata")) return history("6xm5d userdata is missing");
                JSONObject who = q.optJSONObject("1354n");
                if (who == null || missing(who, "phone") != null) return history("phone is missing");
                JSONObject u = users.getOrDefault(who.getString("phone").trim(), new JSONObject()), r = new JSONObject().put("status", "1");
                for (String list : new String[]{"service", "insurance", "test"}) {
                    r.put(list, u.has(list) ? u.getJSONArray(list) : new JSONArray());
                }
                return Reply.json(r, "service " + r.getJSONArray("service").length() + ", test " + r.getJSONArray("test").length()
                        + ", insurance " + r.getJSONArray("insurance").length() + " for " + who.getString("phone"));
            }
            default:
                return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), "not found");
        }
    }

    private static Reply history(String message) throws Exception {
        return Reply.json(new JSONObject().put("status", "0").put("message", message), message);
    }

    private static JSONObject dealer(int id) throws Exception {
        JSONArray all = data.getJSONArray("dealers");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("delar_id") == id) return all.getJSONObject(i);
        }
        return null;
    }

    /**
     * add_car keeps the posted car and position and lists every dealer, nearest first; retrun_data
     * lists the phone's chosen dealer (every dealer while it has none) from its last position.
     */
    private static Reply dealers(boolean addCar, JSONObject p) throws Exception {
        if (missing(p, "data") != null) return failResult("data is missing");
        JSONObject q = new JSONObject(p.getString("data")), u;
        String lack = addCar ? missing(q, "phone", "carname") : q.has("phone") ? null : "phone";
        if (lack != null) return failResult(lack + " is missing");
        if (addCar) {
            u = user(q.getString("phone").trim());
            u.put("car", q).put("lat", q.optDouble("lat", 0)).put("lng", q.optDouble("lng", 0));
        } else {
            u = users.getOrDefault(q.getString("phone").trim(), new JSONObject());
        }
        double lat = u.optDouble("lat", 0), lng = u.optDouble("lng", 0);
        JSONArray all = data.getJSONArray("dealers");
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject d = new JSONObject(all.getJSONObject(i).toString());
            if (!addCar && u.has("dealerid") && d.getInt("delar_id") != u.getInt("dealerid")) continue;
            double km = lat == 0 && lng == 0 ? 0 : km(lat, lng, d.getDouble("lattitude"), d.getDouble("longitude"));
            d.put("distance", km == 0 ? "0" : String.format(Locale.ROOT, "%.1f", km));
            d.put("duration", km == 0 ? "0" : Math.round(km * 2 + 5) + " mins");
            list.add(d);
        }
        list.sort(Comparator.comparingDouble(d -> d.optDouble("distance", 0)));
        JSONObject result = new JSONObject().put("id", "1").put("msg", new JSONArray(list));
        return Reply.json(new JSONObject().put("result", result), list.size() + " dealers from (" + lat + ", " + lng + ")");
    }

    private static Reply failResult(String message) throws Exception {
        return Reply.json(new JSONObject().put("result", new JSONObject().put("id", "0").put("message", message)), message);
    }

    /** Great-circle distance in km (haversine). */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A plain 64x48 placeholder in one colour taken from the file name. */
    private static Reply image(String file, String format) throws Exception {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((file.hashCode() & 0xff) / 255f, 0.35f, 0.8f);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return new Reply(200, "image/" + format, out.toByteArray(), String.format("%s 64x48 #%06x", format, rgb & 0xffffff));
    }
}
