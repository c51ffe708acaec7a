package api;

import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

import org.json.*;

import yl.novel.kdxs.util.*;

/** Stand-in for the API server, which can't be had here: the new-user reward and pages of 3 books from books.tsv. */
public class ApiServer {
  private final Set<String> mRewardedUsers = new HashSet<>();
  private HttpServer mServer;

  public void start() throws IOException {
    mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
    mServer.createContext("/novel/", this::answer);
    mServer.start();
  }

  public void stop() {
    mServer.stop(0);
  }

  private synchronized JSONObject newUserReward(Map<String, String> form) throws Exception {
    String userId = CryptoUtil.decrypt(form.get("userid"));
    Long.parseLong(CryptoUtil.decrypt(form.get("sign")));
    return new JSONObject().put("totalBookCoin", mRewardedUsers.add(userId) ? 100 : 0);
  }

  private JSONObject bookList(Map<String, String> form) throws Exception {
    int start = Integer.parseInt(form.get("page")) * 3 - 3;
    int found = 0;
    JSONArray books = new JSONArray();
    for (String line : Files.readAllLines(Paths.get("stubs/books.tsv"))) {
      String[] book = line.split("\t");
      if (book[1].equals(form.get("sexType")) && form.get("categoryId").matches("0|" + book[2])
          && form.get("subCategoryId").matches("0|" + book[3]) && found++ >= start && found <= start + 3) {
        books.put(new JSONObject().put("_id", book[0]).put("subCategoryName", book[4]).put("title", book[5])
            .put("author", book[6]).put("desc", book[7]));
      }
    }
    return new JSONObject().put("books", books).put("totalPages", (found + 2) / 3);
  }

  private void answer(HttpExchange exchange) throws IOException {
    byte[] body;
    try {
      Map<String, String> form = new HashMap<>();
      for (String field : new String(exchange.getRequestBody().readAllBytes()).split("&")) {
        form.put(field.split("=")[0], URLDecoder.decode(field.substring(field.indexOf('=') + 1), "UTF-8"));
      }
      boolean reward = exchange.getRequestURI().getPath().endsWith("/newuserreward");
      body = CryptoUtil.encrypt((reward ? newUserReward(form) : bookList(form)).toString()).getBytes();
    } catch (Exception e) {
      throw new IOException(e);
    }
    exchange.sendResponseHeaders(200, body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
  }
}
