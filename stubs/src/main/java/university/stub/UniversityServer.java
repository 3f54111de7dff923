// Part of the university server's stand-in: starts it on this machine and stops it.
package university.stub;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.sun.net.httpserver.HttpServer;

/**
 * A small HTTP server that answers the Najran and Jubail apps' URLs from a data file
 * (university/stub/university.json unless another is given), bound to 127.0.0.1 only.
 */
public final class UniversityServer {

    private final HttpServer server;

    private UniversityServer(int port, State state) throws IOException {
        Router router = new Router(state);
        new SignInRoutes(state).register(router);
        new PersonalRoutes(state).register(router);
        new RequestRoutes(state).register(router);
        new RegistrationRoutes(state).register(router);
        new AddDropRoutes(state).register(router);
        new InstructorRoutes(state).register(router);
        new AcademicRoutes(state).register(router);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", router);
        server.start();
    }

    /** Starts it on the port (0: any free one) with the bundled data. */
    public static UniversityServer start(int port) throws IOException {
        return new UniversityServer(port, new State(UniversityServer.class.getResourceAsStream("university.json")));
    }

    public static UniversityServer start(int port, Path dataFile) throws IOException {
        return new UniversityServer(port, new State(Files.newInputStream(dataFile)));
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Settings: stub.port (default 8080) and stub.data (a data file; default the bundled one). */
    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("stub.port", 8080);
        String data = System.getProperty("stub.data");
        UniversityServer server = data == null ? start(port) : start(port, Paths.get(data));
        System.out.println("University server stand-in: http://localhost:" + server.getPort()
                + " (Najran base link), http://localhost:" + server.getPort() + "/ (Jubail base link)");
    }
}
