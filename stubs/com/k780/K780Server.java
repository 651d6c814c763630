/*
 * Stands in for the NowAPI/k780 weather server (http://api.k780.com:88/), which the app asks for
 * its city list (app=weather.city) and for today's weather of one city (app=weather.today&weaid=N).
 * A small local HTTP server (JDK com.sun.net.httpserver) that answers both from the data file
 * beside it, cities.tsv, in the JSON shape that CityMapper and WeatherParser read; appkey and sign
 * are not checked. Runs and tests start it and point the app at it with the system property
 * "k780.url" (see WeatherLoader.serverUrl).
 */
package com.k780;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class K780Server implements HttpHandler {

    /** The data file beside this source, relative to the project root. */
    public static final File DATA = new File("stubs/com/k780/cities.tsv");

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String[] CITY_KEYS = {"weaid", "citynm", "cityno", "cityid"};
    private static final String[] WEATHER_KEYS = {"weaid", "citynm", "cityno", "cityid", "weather",
            "temp_low", "temp_high", "temp_curr", "wind", "winp", "humidity"};

    private final List<String[]> cities = new ArrayList<String[]>();
    private final HttpServer server;

    /**
     * Reads the data file (one city a line, tab-separated in the order of WEATHER_KEYS; '#' starts
     * a comment) and listens on 127.0.0.1 at a free port.
     */
    public K780Server(File data) throws IOException {
        for (String line : Files.readAllLines(data.toPath(), UTF8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                cities.add(line.split("\t"));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** The base URL to give the app as "k780.url". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String app = param(exchange, "app");
        String body;
        if ("weather.city".equals(app)) {
            StringBuilder result = new StringBuilder();
            for (String[] city : cities) {
                result.append(result.length() == 0 ? "" : ",").append(quote(city[0])).append(':')
                        .append(object(CITY_KEYS, city, null));
            }
            body = "{\"success\":\"1\",\"result\":{" + result + "}}";
        } else if ("weather.today".equals(app)) {
            String[] found = null;
            for (String[] city : cities) {
                if (city[0].equals(param(exchange, "weaid"))) {
                    found = city;
                }
            }
            body = found == null ? error("1000701", "weaid不存在")
                    : "{\"success\":\"1\",\"result\":" + object(WEATHER_KEYS, found,
                    new SimpleDateFormat("yyyy-MM-dd").format(new Date())) + "}";
        } else {
            body = error("1000555", "app不存在");
        }
        byte[] bytes = body.getBytes(UTF8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** The value of one query parameter, or null; values arrive unencoded. */
    private static String param(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return null;
    }

    /** A JSON object of the first keys.length fields, with "days" added when it is given. */
    private static String object(String[] keys, String[] values, String days) {
        StringBuilder o = new StringBuilder("{");
        for (int i = 0; i < keys.length; i++) {
            o.append(i == 0 ? "" : ",").append(quote(keys[i])).append(':').append(quote(values[i]));
        }
        if (days != null) {
            o.append(",\"days\":").append(quote(days));
        }
        return o.append('}').toString();
    }

    private static String error(String msgid, String msg) {
        return "{\"success\":\"0\",\"msgid\":" + quote(msgid) + ",\"msg\":" + quote(msg) + "}";
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
