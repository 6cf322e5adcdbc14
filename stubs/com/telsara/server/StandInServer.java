package com.telsara.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad config server and the iqiyi city lookup, which are not reached here. Runs
 * reach it through the JVM's proxy settings (http.proxyHost, http.proxyPort), so the addresses in
 * BmobMgr stay. Its data file holds "configs" by game id and "cities" by address.
 */
public class StandInServer {

    /**
     * Starts the server on a free port of 127.0.0.1 and returns the port.
     */
    public static int start(String dataFile) throws IOException {
        JsonObject data=JsonParser.parseString(Files.readString(Path.of(dataFile))).getAsJsonObject();
        JsonObject configs=data.getAsJsonObject("configs");
        JsonObject cities=data.getAsJsonObject("cities");
        HttpServer server=HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        //游戏配置，未知游戏404
        server.createContext("/ad/heightenConfig/getAdConfig", exchange -> {
            JsonElement config=configs.get(String.valueOf(query(exchange).get("gameId")));
            answer(exchange, config==null ? 404 : 200, config==null ? "" : config.toString());
        });
        //ip所在城市，ip为空时取请求方地址
        server.createContext("/cityjson", exchange -> {
            String ip=query(exchange).getOrDefault("ip", "");
            if(ip.isEmpty()){
                ip=exchange.getRemoteAddress().getAddress().getHostAddress();
            }
            JsonObject city=new JsonObject();
            if(cities.has(ip)){
                city.add("city", cities.get(ip));
            }
            JsonObject body=new JsonObject();
            body.add("data", city);
            answer(exchange, 200, body.toString());
        });
        server.start();
        return server.getAddress().getPort();
    }

    private static Map<String, String> query(HttpExchange exchange){
        Map<String, String> params=new HashMap<>();
        String query=exchange.getRequestURI().getRawQuery();
        if(query==null){
            return params;
        }
        for(String pair : query.split("&")){
            String[] keyValue=pair.split("=", 2);
            params.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length<2 ? "" : URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes=body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length==0 ? -1 : bytes.length);
        try (OutputStream out=exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
