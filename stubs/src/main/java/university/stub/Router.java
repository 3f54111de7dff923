// Part of the university server's stand-in: hands each request to the handler of its path.
package university.stub;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * A request path is /{college}/resources/{area}/{action}/{arguments...}: the college is campus (Najran) or
 * jic, juc, jti (Jubail), and a handler is registered under "{area}/{action}", e.g. "stdInfo/authenticate".
 */
final class Router implements HttpHandler {

    /** Answers a JSONObject or JSONArray (sent as JSON), a String (sent as text), or null (404). */
    interface Route {
        Object answer(String college, String[] args) throws Exception;
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final State state;

    Router(State state) {
        this.state = state;
    }

    void add(String key, Route route) {
        routes.put(key, route);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getRawPath().split("/", -1);
        Route route = path.length > 4 && path[2].equals("resources") && state.isCollege(path[1])
                ? routes.get(path[3] + "/" + path[4]) : null;
        int code = 200;
        Object answer = null;
        if (route != null) {
            String[] args = Arrays.copyOfRange(path, 5, path.length);
            try {
                for (int i = 0; i < args.length; i++) {
                    args[i] = URLDecoder.decode(args[i], StandardCharsets.UTF_8);
                }
                synchronized (state) {
                    answer = route.answer(path[1], args);
                }
            } catch (Exception e) {
                code = 500;
                answer = e.toString();
            }
        }
        if (answer == null) {
            code = 404;
            answer = "Not found: " + exchange.getRequestURI().getRawPath();
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                (answer instanceof String ? "text/plain" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
