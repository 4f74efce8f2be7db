// Stand-in for the app's server, on loopback: the city check looks the address up in the table it is given
// ("0" free, "1" charged; unknown: no configAddress); locations and friend requests are kept.
package com.bradetro.sosota.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppServer {
    public final List<Map<String, String>> locations = new CopyOnWriteArrayList<>();
    public final List<String> friendRequests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public AppServer(int port, Map<String, String> cities) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] keyValue = pair.split("=", 2);
                form.put(keyValue[0], URLDecoder.decode(keyValue[keyValue.length - 1], StandardCharsets.UTF_8));
            }
            Map<String, Object> data = new HashMap<>();
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/city/isFree") && cities.containsKey(form.get("address"))) {
                data.put("configAddress", Map.of("isCharge", cities.get(form.get("address"))));
            } else if (path.equals("/location/add")) {
                locations.add(form);
            } else if (path.equals("/friend/add")) {
                friendRequests.add(form.get("phone"));
            }
            byte[] body = new Gson().toJson(Map.of("code", 200, "msg", "已收到", "data", data)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
