// Stand-in for the wallpaper feed server that Extensions.kt's fetchImagesWithVolley reads: a small
// HTTP server on 127.0.0.1 that serves the files of one folder (the JSON feed and the pictures it
// links to). In a served .json file, ${base} stands for this server's own address, so that a feed
// can link to pictures on whatever port the caller chose. A missing file is answered with 404.
// Start: java -cp target/classes feed.WallpaperFeedServer PORT FOLDER
package feed;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class WallpaperFeedServer implements AutoCloseable {
    private final HttpServer server;

    public WallpaperFeedServer(int port, Path folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + port;
        Path root = folder.toAbsolutePath().normalize();
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body;
            if (!Files.isRegularFile(file)) {
                body = "not found".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(404, body.length);
            } else {
                body = Files.readAllBytes(file);
                String name = file.getFileName().toString();
                if (name.endsWith(".json")) {
                    body = new String(body, StandardCharsets.UTF_8).replace("${base}", base)
                            .getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json");
                } else if (name.endsWith(".png")) {
                    exchange.getResponseHeaders().set("Content-Type", "image/png");
                }
                exchange.sendResponseHeaders(200, body.length);
            }
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new WallpaperFeedServer(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Serving " + args[1] + " on http://127.0.0.1:" + args[0] + "/");
    }
}
