// Stand-in for the app's frame server, which can't be had: a small working server on this machine.
// GET /frames?cat_id=N answers {"frame_img_list":[{"thumb":url,"image":url}, ...]}, one entry per
// magicphoto frame of the app in numeric order; GET /frame/<name>.png serves that PNG.
// Start: java stubs/frame-server/frameserver/FrameServer.java [port]   (default 8080; run from the project root)
package frameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

public class FrameServer {
    private static final File FRAMES = new File("src/main/res/drawable-nodpi");

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Frame server on http://localhost:" + (args.length > 0 ? args[0] : "8080") + "/frames");
    }

    /** Starts serving on the port (0 picks a free one) of this machine's loopback. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/frames", FrameServer::list);
        server.createContext("/frame/", FrameServer::image);
        server.start();
        return server;
    }

    private static void list(HttpExchange exchange) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/frame/";
        File[] frames = FRAMES.listFiles((dir, name) -> name.matches("magicphoto\\d+\\.png"));
        Arrays.sort(frames, Comparator.comparingInt(f -> Integer.parseInt(f.getName().replaceAll("\\D", ""))));
        StringBuilder json = new StringBuilder("{\"frame_img_list\":[");
        for (int i = 0; i < frames.length; i++) {
            String url = base + frames[i].getName();
            json.append(i > 0 ? "," : "").append("{\"thumb\":\"").append(url).append("\",\"image\":\"").append(url).append("\"}");
        }
        send(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void image(HttpExchange exchange) throws IOException {
        File file = new File(FRAMES, exchange.getRequestURI().getPath().substring("/frame/".length()));
        if (!file.getName().matches("magicphoto\\d+\\.png") || !file.isFile()) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
