// Stand-in for the app's server: on localhost:8080 it keeps and prints each request's "path body"
// and answers 201.
package server;

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Vector;

public class StubServer {
    public static final Vector<String> RECEIVED = new Vector<>();

    public static void start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String line = exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
                RECEIVED.add(line);
                System.out.println(line);
                exchange.sendResponseHeaders(201, -1);
                exchange.close();
            }
        });
        server.start();
    }

    public static void main(String[] args) throws IOException {
        start();
    }
}
