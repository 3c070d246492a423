// Stand-in for the app's content server, which can't be had here (see the README).
package contentserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's content server, which can't be had here. It answers each of the app's
 * .php lists with {"success":1,"data":[...]}, one entry for each image file of the folder it is
 * given, under the keys the app's tasks read, and serves those files under /files/ on the host
 * the request named. Start: java stubs/server/contentserver/ContentServer.java FOLDER PORT, then point the
 * app's plain-http fetches at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
 */
public class ContentServer {
    static final Map<String, String[]> KEYS = new HashMap<>();

    static {
        KEYS.put("GetThumbBacks.php", new String[]{"back", "thum"});
        KEYS.put("GetGradient.php", new String[]{"item", "thum"});
        KEYS.put("GradientMask.php", new String[]{"item", "thumnail"});
        KEYS.put("GetThumbnails.php", new String[]{"item"});
        KEYS.put("GetShape.php", new String[]{"Shape"});
    }

    public static void main(String[] args) throws IOException {
        start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + args[0] + " on 127.0.0.1:" + args[1]);
    }

    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            String[] keys = KEYS.get(name);
            File file = new File(folder, name);
            byte[] body;
            if (keys != null) {
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/";
                body = list(images(folder), base, keys).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
            } else if (path.equals("/files/" + name) && Arrays.asList(images(folder)).contains(name)) {
                body = Files.readAllBytes(file.toPath());
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    static String[] images(File folder) {
        String[] names = folder.list((dir, name) -> name.matches("(?i).+\\.(png|jpe?g|gif|webp)"));
        Arrays.sort(names);
        return names;
    }

    static String list(String[] names, String base, String[] keys) throws IOException {
        StringBuilder json = new StringBuilder("{\"success\":1,\"data\":[");
        for (int i = 0; i < names.length; i++) {
            String url = base + URLEncoder.encode(names[i], "UTF-8").replace("+", "%20");
            json.append(i == 0 ? "{" : ",{");
            for (int k = 0; k < keys.length; k++) {
                json.append(k == 0 ? "" : ",").append('"').append(keys[k]).append("\":\"").append(url).append('"');
            }
            json.append('}');
        }
        return json.append("]}").toString();
    }
}
