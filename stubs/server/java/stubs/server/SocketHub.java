// Server stand-in: the Socket.IO server (netty-socketio, Engine.IO v3 as socket.io-client 0.8.3
// speaks it) over TLS on 127.0.0.1, long polling, namespace /estock. In: joinChatroom,
// leaveChatroom (acked with the room id). Out: getChatroomUpdate, getRoomChatMessage,
// getRoomAnnouncementMessage, getNotification, chatroomError, each as {retcode, retmsg, result}.
package stubs.server;

import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

final class SocketHub {
  static final String NAMESPACE = "/estock";
  final int port;
  private final StandInServer server;
  private final SocketIOServer io;
  private final SocketIONamespace ns;

  SocketHub(StandInServer server) throws IOException {
    this.server = server;
    try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      port = probe.getLocalPort();
    }
    Configuration cfg = new Configuration();
    cfg.setHostname("127.0.0.1");
    cfg.setPort(port);
    cfg.setKeyStore(SocketHub.class.getResourceAsStream(StandInServer.TLS_STORE));
    cfg.setKeyStorePassword(StandInServer.TLS_PASSWORD);
    cfg.setKeyStoreFormat("PKCS12");
    cfg.setSSLProtocol("TLSv1.2");
    // Long polling only: okhttp 3.5's WebSocket upgrade cannot take the app's SSLContext on this JDK
    // (it reflects into the JSSE/Conscrypt socket factory), and its failure kills the client.
    cfg.setTransports(Transport.POLLING);
    io = new SocketIOServer(cfg);
    ns = io.addNamespace(NAMESPACE);
    // The member is the session of the "uid" cookie, which EStockSocket also sends as "uniqueid".
    ns.addConnectListener(client -> {
      String cookies = client.getHandshakeData().getHttpHeaders().get("Cookie");
      String session = Call.cookie(cookies, "uid");
      Long member = server.sessionMember(session != null ? session : Call.cookie(cookies, "uniqueid"));
      if (member != null) {
        client.set("memberId", member);
      }
    });
    ns.addEventListener("joinChatroom", Long.class, (client, roomId, ack) -> room(client, roomId, ack, true));
    ns.addEventListener("leaveChatroom", Long.class, (client, roomId, ack) -> room(client, roomId, ack, false));
    io.start();
  }

  private void room(SocketIOClient client, Long roomId, AckRequest ack, boolean join) {
    boolean known;
    synchronized (server.store) {
      known = server.store.find("chatrooms", "chatroomId", roomId) != null;
    }
    if (!known) {
      JSONObject r = new JSONObject();
      r.put("chatroomId", roomId);
      client.sendEvent("chatroomError", StandInServer.envelope(404, "聊天室不存在", r));
    } else if (join) {
      client.joinRoom(roomName(roomId));
    } else {
      client.leaveRoom(roomName(roomId));
    }
    // Acked with the id even for an unknown room: EStockSocket reads args[0] of every ack.
    if (ack.isAckRequested()) {
      ack.sendAckData(roomId.intValue());
    }
  }

  private static String roomName(long roomId) {
    return "chatroom/" + roomId;
  }

  /** Sends an event to every socket that joined the chat room. */
  void sendToRoom(long roomId, String event, Object result) {
    ns.getRoomOperations(roomName(roomId)).sendEvent(event, StandInServer.envelope(StandInServer.OK, "", result));
  }

  /** Sends an event to the member's sockets; returns how many. */
  int sendToMember(long memberId, String event, Object result) {
    int sent = 0;
    for (SocketIOClient client : ns.getAllClients()) {
      if (Long.valueOf(memberId).equals(client.get("memberId"))) {
        client.sendEvent(event, StandInServer.envelope(StandInServer.OK, "", result));
        sent++;
      }
    }
    return sent;
  }

  /** How many sockets of the member are connected. */
  int socketsOf(long memberId) {
    int count = 0;
    for (SocketIOClient client : ns.getAllClients()) {
      if (Long.valueOf(memberId).equals(client.get("memberId"))) {
        count++;
      }
    }
    return count;
  }

  void stop() {
    io.stop();
  }
}
