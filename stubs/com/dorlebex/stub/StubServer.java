/*
 * Stand-in for the SDK's server, an ad service, and not that service: a JDK HttpServer on
 * 127.0.0.1 that reads its publishers from stubs/publishers.json. POST /sdk/init answers a known
 * publisher with the right key with its properties, both domains set to this server; POST
 * /sdk/event keeps and prints the event. Run: main(port), or start(0) in-process.
 */
package com.dorlebex.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StubServer implements HttpHandler {

	private final JSONObject mPublishers;
	private final HttpServer mServer;
	private final List<JSONObject> mEvents = new CopyOnWriteArrayList<>();

	private StubServer(int port) throws Exception {
		mPublishers = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/publishers.json")),
				StandardCharsets.UTF_8));
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		mServer.createContext("/sdk/", this);
		mServer.start();
	}

	/**
	 * Method Description: Starts the server; port 0 takes a free one.
	 */
	public static StubServer start(int port) throws Exception {
		return new StubServer(port);
	}

	public static void main(String[] args) throws Exception {
		System.out.println("Stub server at " + start(Integer.parseInt(args[0])).getUrl());
	}

	public String getUrl() {
		return "http://127.0.0.1:" + mServer.getAddress().getPort();
	}

	public List<JSONObject> getEvents() {
		return mEvents;
	}

	public void stop() {
		mServer.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		try {
			JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(),
					StandardCharsets.UTF_8));
			JSONObject reply = new JSONObject();
			JSONObject status = new JSONObject().put("success", true);
			if (path.equals("/sdk/event")) {
				mEvents.add(request);
				System.out.println("Stub got event: " + request);
			} else if (path.equals("/sdk/init")) {
				JSONObject publisher = mPublishers.optJSONObject(request.optString("publisher_id"));
				if (publisher == null || !publisher.getString("security_key")
						.equals(request.optString("security_key"))) {
					status.put("success", false).put("message", "Unknown publisher or wrong security key");
				} else {
					reply.put("data", new JSONObject(publisher.getJSONObject("properties").toString())
							.put("gps_feed_api_domain", getUrl()).put("waterfall_domain", getUrl()));
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			byte[] body = reply.put("status", status).toString().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
		} catch (JSONException e) {
			exchange.sendResponseHeaders(400, -1);
		} finally {
			exchange.close();
		}
	}
}
