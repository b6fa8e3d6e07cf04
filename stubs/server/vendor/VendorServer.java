// Stand-in for the vendor's web server, which can't be had here: an HTTP server on 127.0.0.1 that
// the JVM's http.proxyHost/http.proxyPort point the app's own URLs at. It answers the SOAP methods
// Registration, ReGenerateCode and VarifyData, and serves the vendor's files by host and path.
package vendor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class VendorServer {
	/** The files served, keyed by host and path, e.g. "support.example/clinew.txt". */
	public final Map<String, byte[]> files = new ConcurrentHashMap<>();
	/** The confirmation code last issued to each mobile. */
	public final Map<String, String> codes = new ConcurrentHashMap<>();
	private final SecureRandom random = new SecureRandom();
	private HttpServer server;
	private String proxyHost = System.getProperty("http.proxyHost"), proxyPort = System.getProperty("http.proxyPort");

	/** Starts the server and points the JVM's HTTP proxy at it. */
	public static VendorServer start() throws IOException {
		VendorServer vendor = new VendorServer();
		vendor.file("support.example/clinew.txt", "http://support.example/support.aspx");
		vendor.file("vendor.example/download/lifecellversion.txt", "versionCode=1;");
		vendor.file("alpha.example/lcdownload1.txt", "http://alpha.example/lifecell.apk");
		vendor.files.put("alpha.example/lifecell.apk", new byte[] { 'P', 'K', 3, 4 });
		vendor.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		vendor.server.createContext("/", vendor::handle);
		vendor.server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(vendor.server.getAddress().getPort()));
		return vendor;
	}

	public void file(String hostAndPath, String text) {
		files.put(hostAndPath, text.getBytes(StandardCharsets.UTF_8));
	}

	/** Stops the server and gives the JVM back the proxy it had before. */
	public void stop() {
		restore("http.proxyHost", proxyHost);
		restore("http.proxyPort", proxyPort);
		server.stop(0);
	}

	private static void restore(String key, String value) {
		if (value == null) {
			System.clearProperty(key);
		} else {
			System.setProperty(key, value);
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		byte[] body = exchange.getRequestBody().readAllBytes();
		String key = exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "") + exchange.getRequestURI().getPath();
		byte[] reply = "POST".equals(exchange.getRequestMethod()) ? soap(body) : files.get(key);
		if (reply == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", "POST".equals(exchange.getRequestMethod()) ? "text/xml; charset=utf-8" : "application/octet-stream");
		exchange.sendResponseHeaders(200, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	private byte[] soap(byte[] request) {
		Element call;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element body = (Element) factory.newDocumentBuilder().parse(new ByteArrayInputStream(request))
					.getElementsByTagNameNS("*", "Body").item(0);
			call = firstElement(body);
		} catch (Exception e) {
			return null;
		}
		String method = call.getLocalName(), mobile = property(call, "mobile"), result;
		if (method.equals("Registration") || method.equals("ReGenerateCode")) {
			result = String.format("%04d", random.nextInt(10000));
			codes.put(mobile, result);
		} else if (method.equals("VarifyData")) {
			result = String.valueOf(codes.containsKey(mobile));
		} else {
			return null;
		}
		return ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ "<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + result + "</" + method + "Result></"
				+ method + "Response></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
	}

	private static String property(Element call, String name) {
		Node node = call.getElementsByTagNameNS("*", name).item(0);
		return node == null ? "" : node.getTextContent();
	}

	private static Element firstElement(Node parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}
}
