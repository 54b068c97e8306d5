// Stand-in for the RBS server, which can't be had here: serves a folder over HTTP on 127.0.0.1.
// GET of a folder answers 200, of a file its bytes, of anything else 404; POST to /upload/<name>
// stores the body as <folder>/upload/<name> and answers 200.
// Run: java stubs/RBSServer.java <folder> <port>   (port 0 takes a free one; the line it prints
// names the address)
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class RBSServer {
    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args[0]).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[1])), 0);
        server.createContext("/", exchange -> {
            Path path = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            int code = 404;
            byte[] body = new byte[0];
            if (!path.startsWith(root)) {
                code = 404;
            } else if (exchange.getRequestMethod().equals("POST")) {
                if (root.resolve("upload").equals(path.getParent())) {
                    Files.createDirectories(path.getParent());
                    try (InputStream input = exchange.getRequestBody()) {
                        Files.copy(input, path, StandardCopyOption.REPLACE_EXISTING);
                    }
                    code = 200;
                }
            } else if (Files.isDirectory(path)) {
                code = 200;
            } else if (Files.isRegularFile(path)) {
                body = Files.readAllBytes(path);
                code = 200;
            }
            System.err.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + code);
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("RBS server http://127.0.0.1:" + server.getAddress().getPort() + " serving " + root);
    }
}
