/*
 * Stand-in for the Instagram and Facebook story services that the story screens
 * (StatusDownloader.FbInstaStory.Activity.InstagramStatusActivity / FBStatusActivity) talk to.
 * It runs outside the app, on this machine, and serves from a local folder:
 *   <dir>/accounts  lines "name:password", the accounts that may sign in
 *   <dir>/<user>/   one folder per user with stories; each file in it is one story (an image or a .mp4)
 * Pages: GET /login (the login form), POST /login (checks the account, sets the cookie "sessionid" and
 * sends the browser to /home), GET /home (the signed-in page), GET /api/users and
 * GET /api/stories?user=<name> (JSON lists; they need the session cookie), GET /media/<user>/<file>.
 * Run: java stubs/server/storyserver/StoryServer.java <port> <dir>   (the app reads its address from prefs
 * StoryLogin/<Insta|Facebook>_url, default the strings insta_url / facebook_url).
 */
package storyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every request goes to handle, which picks a branch from the path and method and always closes
 * the exchange in its finally block. The session set, kept in memory only, links POST /login
 * (which adds a random id) to signedIn (which looks for that id in the Cookie header), so sessions
 * end when the process stops. Both JSON listings are rebuilt from the folder on each request, in
 * name order. A user folder that holds no files is left out of both lists. Its picture is its
 * first story's media path. A /media/ request is served only when the file's canonical path lies
 * inside the served folder.
 */
public class StoryServer {
    private final File dir;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    public StoryServer(int port, File dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new StoryServer(Integer.parseInt(args[0]), new File(args[1]));
    }

    /** The address to give the app, e.g. http://127.0.0.1:8700 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.equals("/login") && ex.getRequestMethod().equals("POST")) {
                Map<String, String> form = query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (account(form.get("username"), form.get("password"))) {
                    String id = UUID.randomUUID().toString();
                    sessions.add(id);
                    ex.getResponseHeaders().add("Set-Cookie", "sessionid=" + id + "; Path=/");
                    redirect(ex, "/home");
                } else {
                    send(ex, 200, "text/html", page("Wrong name or password") );
                }
            } else if (path.equals("/login")) {
                send(ex, 200, "text/html", page(""));
            } else if (path.equals("/home")) {
                if (signedIn(ex)) send(ex, 200, "text/html", "<html><body>Signed in</body></html>");
                else redirect(ex, "/login");
            } else if (path.startsWith("/api/")) {
                if (!signedIn(ex)) {
                    send(ex, 401, "application/json", "{\"error\":\"login required\"}");
                } else if (path.equals("/api/users")) {
                    send(ex, 200, "application/json", users());
                } else if (path.equals("/api/stories")) {
                    send(ex, 200, "application/json", stories(query(ex.getRequestURI().getRawQuery()).get("user")));
                } else {
                    send(ex, 404, "text/plain", "not found");
                }
            } else if (path.startsWith("/media/")) {
                File f = new File(dir, path.substring("/media/".length()));
                if (f.isFile() && f.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    ex.getResponseHeaders().add("Content-Type", f.getName().endsWith(".mp4") ? "video/mp4" : "image/*");
                    byte[] b = Files.readAllBytes(f.toPath());
                    ex.sendResponseHeaders(200, b.length);
                    try (OutputStream o = ex.getResponseBody()) { o.write(b); }
                } else {
                    send(ex, 404, "text/plain", "not found");
                }
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } finally {
            ex.close();
        }
    }

    private boolean account(String name, String password) throws IOException {
        File f = new File(dir, "accounts");
        if (name == null || password == null || !f.isFile()) return false;
        return Files.readAllLines(f.toPath()).contains(name + ":" + password);
    }

    private boolean signedIn(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", java.util.List.of())) {
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("sessionid") && sessions.contains(kv[1])) return true;
            }
        }
        return false;
    }

    private File[] userDirs() {
        File[] users = dir.listFiles(f -> f.isDirectory() && stories(f).length > 0);
        if (users == null) return new File[0];
        Arrays.sort(users);
        return users;
    }

    private static File[] stories(File user) {
        File[] files = user.listFiles(File::isFile);
        if (files == null) return new File[0];
        Arrays.sort(files);
        return files;
    }

    private String users() {
        StringBuilder sb = new StringBuilder("[");
        for (File u : userDirs()) {
            if (sb.length() > 1) sb.append(',');
            sb.append("{\"name\":\"").append(json(u.getName())).append("\",\"picture\":\"")
                    .append(json(media(u, stories(u)[0]))).append("\"}");
        }
        return sb.append(']').toString();
    }

    private String stories(String name) {
        StringBuilder sb = new StringBuilder("[");
        File user = name == null ? null : new File(dir, name);
        if (user != null && Arrays.asList(userDirs()).contains(user)) {
            for (File s : stories(user)) {
                if (sb.length() > 1) sb.append(',');
                sb.append("{\"url\":\"").append(json(media(user, s))).append("\",\"video\":")
                        .append(s.getName().endsWith(".mp4")).append('}');
            }
        }
        return sb.append(']').toString();
    }

    private static String media(File user, File story) {
        return "/media/" + enc(user.getName()) + "/" + enc(story.getName());
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String json(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static String page(String message) {
        return "<html><body><p>" + message + "</p><form method=\"post\" action=\"/login\">"
                + "<input name=\"username\"><input name=\"password\" type=\"password\">"
                + "<button type=\"submit\">Log in</button></form></body></html>";
    }

    private static Map<String, String> query(String q) {
        Map<String, String> m = new HashMap<>();
        if (q == null) return m;
        for (String p : q.split("&")) {
            String[] kv = p.split("=", 2);
            if (kv.length == 2) m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void redirect(HttpExchange ex, String to) throws IOException {
        ex.getResponseHeaders().add("Location", to);
        ex.sendResponseHeaders(302, -1);
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }
}
