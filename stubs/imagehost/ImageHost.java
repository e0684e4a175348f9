// Stands in for the app's image host, which can't be had here: a tiny HTTP server on 127.0.0.1
// that answers GET .../helicopters/new/<name> with the file stubs/images/<name>, 404 without one.
// The app's URLs stay as they are: the JVM's http.proxyHost and http.proxyPort send them here.
package imagehost;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ImageHost {

    /**
     * Starts the server on a free port and points the JVM's http proxy settings at it.
     */
    public static void start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/public_html/army/helicopters/new/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = new File("stubs/images", path.substring(path.lastIndexOf('/') + 1));
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }
}
