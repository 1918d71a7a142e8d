// Server stand-in: the https proxy named by https.proxyHost/https.proxyPort. It answers CONNECT:
// a *.example host (the app's socket URL) is tunnelled to the stand-in's Socket.IO listener, any
// other host to the real host, so the JVM-wide setting leaves other traffic as it was.
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

final class Tunnel {
  private final ServerSocket listener;
  private final int socketIoPort;

  Tunnel(int port, int socketIoPort) throws IOException {
    this.socketIoPort = socketIoPort;
    listener = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    daemon(() -> {
      while (!listener.isClosed()) {
        try {
          Socket client = listener.accept();
          daemon(() -> open(client));
        } catch (IOException ignored) {
        }
      }
    });
  }

  int port() {
    return listener.getLocalPort();
  }

  void close() {
    try {
      listener.close();
    } catch (IOException ignored) {
    }
  }

  private void open(Socket client) {
    try {
      InputStream in = client.getInputStream();
      StringBuilder head = new StringBuilder();
      for (int b; !head.toString().endsWith("\r\n\r\n") && (b = in.read()) >= 0; ) {
        head.append((char) b);
      }
      String[] request = head.toString().split("\r\n")[0].split(" ");
      OutputStream out = client.getOutputStream();
      if (request.length < 2 || !"CONNECT".equals(request[0])) {
        out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n"
            .getBytes(StandardCharsets.ISO_8859_1));
        client.close();
        return;
      }
      int colon = request[1].lastIndexOf(':');
      String host = request[1].substring(0, colon);
      Socket target = host.endsWith(".example")
          ? new Socket(InetAddress.getLoopbackAddress(), socketIoPort)
          : new Socket(host, Integer.parseInt(request[1].substring(colon + 1)));
      out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
      out.flush();
      daemon(() -> pump(target, client));
      pump(client, target);
    } catch (IOException e) {
      try {
        client.close();
      } catch (IOException ignored) {
      }
    }
  }

  private static void pump(Socket from, Socket to) {
    try {
      InputStream in = from.getInputStream();
      OutputStream out = to.getOutputStream();
      byte[] buf = new byte[8192];
      for (int n; (n = in.read(buf)) > 0; ) {
        out.write(buf, 0, n);
        out.flush();
      }
    } catch (IOException ignored) {
    } finally {
      try {
        from.close();
        to.close();
      } catch (IOException ignored) {
      }
    }
  }

  private static void daemon(Runnable r) {
    Thread t = new Thread(r, "stand-in tunnel");
    t.setDaemon(true);
    t.start();
  }
}
