// Replacement for the Mars platform server, which is not to be had here: a small HTTP server on
// 127.0.0.1 that answers the Mars library's requests from a data file (mars-server.json beside
// this file), on the port of the "url" in the app's config (src/main/assets/mars.json).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONException;
import org.json.JSONObject;

public class MarsPlatformServer implements HttpHandler
{
	private final JSONObject data;
	private final HttpServer server;

	private MarsPlatformServer(JSONObject data, int port) throws IOException
	{
		this.data = data;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	public static MarsPlatformServer start(String configFile, String dataFile) throws IOException, JSONException
	{
		int port = new URL(read(configFile).getString("url")).getPort();
		return new MarsPlatformServer(read(dataFile), port);
	}

	private static JSONObject read(String file) throws IOException, JSONException
	{
		return new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
	}

	public void stop()
	{
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException
	{
		String answer;
		try
		{
			// The control GET answers the data's version; a POST is one request object.
			answer = "GET".equals(exchange.getRequestMethod()) ? data.getString("version")
				: answer(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))).toString();
		}
		catch (JSONException e)
		{
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
			return;
		}
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private synchronized JSONObject answer(JSONObject request) throws JSONException
	{
		JSONObject config = request.optJSONObject("updateSdkConfig");
		if(config != null)
		{
			// The app's entry, code 1; an unknown app gets code 0.
			JSONObject app = data.getJSONObject("apps").optJSONObject(config.optString("appId"));
			JSONObject res = app == null ? new JSONObject() : new JSONObject(app.toString());
			res.put("code", app == null ? 0 : 1);
			return new JSONObject().put("updateSdkConfigRes", res);
		}
		// An exchange code of the app gives its gift once; a used or unknown code gets code 0.
		JSONObject exchange = request.getJSONObject("useExchangeCode");
		JSONObject codes = data.getJSONObject("codes").optJSONObject(exchange.optString("appId"));
		Object gift = codes == null ? null : codes.remove(exchange.optString("code"));
		JSONObject res = new JSONObject().put("code", gift == null ? 0 : 1);
		if(gift != null)
		{
			res.put("giftid", gift);
		}
		return new JSONObject().put("useExchangeCodeRes", res);
	}
}
