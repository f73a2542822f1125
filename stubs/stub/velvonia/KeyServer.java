package stub.velvonia;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.UUID;

import com.rd.context.Global;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talvimex.common.ApiBaseProperty;

/**
 * Stand-in for the velvonia platform's key service (a server elsewhere, not rebuilt): serves the
 * address of velvonia_url on this machine. A form request signed with the site's pid and key
 * (velvonia_pid, velvonia_key), as TybBaseProperty.getTybKeyJsonString sends it, gets
 * {"error":"0","key":...} with a new key; a wrong pid or sign gets {"error":"1","msg":...}.
 * Start: mvn -q compile exec:java -Dexec.mainClass=stub.velvonia.KeyServer
 */
public class KeyServer {

	public static HttpServer start() throws IOException {
		URI uri = URI.create(Global.getValue("velvonia_url"));
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", uri.getPort()), 0);
		server.createContext(uri.getPath(), KeyServer::handle);
		server.start();
		return server;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
		Map<String, String> form = new TreeMap<String, String>();
		for (String pair : (scanner.hasNext() ? scanner.next() : "").split("&")) {
			String[] kv = pair.split("=", 2);
			form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		String sign = form.remove("sign");
		form.put("skey", Global.getValue("velvonia_key"));
		String answer;
		if (!Global.getValue("velvonia_pid").equals(form.get("pid")) || !ApiBaseProperty.checkSign(sign, form).isEmpty()) {
			answer = "{\"error\":\"1\",\"msg\":\"pid or sign is wrong\"}";
		} else {
			answer = "{\"error\":\"0\",\"key\":\"" + UUID.randomUUID().toString().replace("-", "") + "\"}";
		}
		byte[] body = answer.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("velvonia key service stand-in at " + Global.getValue("velvonia_url"));
	}
}
