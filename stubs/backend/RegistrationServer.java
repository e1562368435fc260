// Stand-in for the registration server behind backend.example: prints and lists each registration it gets.
package backend;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class RegistrationServer {

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new ArrayList<>());
	}

	public static HttpServer start(int port, List<String> registrations) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/GCM/gcm.php", exchange -> {
			String registration = exchange.getRequestURI().getQuery();
			System.out.println("registration: " + registration);
			registrations.add(registration);
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		return server;
	}
}
