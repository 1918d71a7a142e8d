/*
 * Keeps one Socket.IO connection to the chat server's namespace. It turns incoming server events
 * into typed value objects and delivers them to registered listeners on the Android main thread.
 * connect builds the socket on first use and wires each server event to a handler; the handler
 * parses the payload and calls dispatch, which finds that event's listener in every named group.
 * Connect errors and disconnects queue a delayed reconnect on a private handler thread, guarded by
 * the pendingConnect flag. chatroomId tracks the current room so that joining another room first
 * leaves it, and each transport request carries cookies copied from the shared HTTP cookie store.
 */
package torritec.com.easestock.network;

import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.fastjson.JSONObject;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.Transport;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import org.apache.http.cookie.Cookie;
import org.json.JSONException;

import torritec.com.easestock.VO.AnnouncementVO;
import torritec.com.easestock.VO.ChatRoomVO;
import torritec.com.easestock.VO.ChatVO;
import torritec.com.easestock.VO.NotificationResult;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Socket.IO client for the chat server.
 */
public class EStockSocket {

    private static final Logger LOG = LoggerFactory.f();

    public static final String SOCKET_URL = "https://data.chatserver.example/socket.io";

    public static final String NAMESPACE = "/estock";

    public static final String JOIN_CHATROOM_EVENT = "joinChatroom";
    public static final String LEAVE_CHATROOM_EVENT = "leaveChatroom";
    public static final String CHATROOM_UPDATE_EVENT = "getChatroomUpdate";
    public static final String ROOM_CHAT_MESSAGE_EVENT = "getRoomChatMessage";
    public static final String ROOM_ANNOUNCEMENT_EVENT = "getRoomAnnouncementMessage";
    public static final String NOTIFICATION_EVENT = "getNotification";
    public static final String CHATROOM_ERROR_EVENT = "chatroomError";

    /**
     * Passed to the manager as its connection timeout in createSocket.
     */
    public static final int TIMEOUT_MS = 10000;
    /**
     * Used twice: as the library's own reconnection delay and as the delay scheduleReconnect waits
     * before calling reconnect.
     */
    public static final int RECONNECT_DELAY_MS = 5000;

    public interface OnErrorListener {
        void onError(EStockSocket socket, String error);
    }

    public interface OnConnectedListener {
        void onConnected(EStockSocket socket);
    }

    public interface OnDisconnectedListener {
        void onDisconnected(EStockSocket socket);
    }

    public interface OnJoinChatroomListener {
        void onJoinChatroom(EStockSocket socket, long roomId);
    }

    public interface OnLeaveChatroomListener {
        void onLeaveChatroom(EStockSocket socket, long roomId);
    }

    public interface OnGetChatroomUpdateListener {
        void onChatroomUpdate(EStockSocket socket, ChatRoomVO chatroom);
    }

    public interface OnGetRoomChatMessageListener {
        void onChatMessage(EStockSocket socket, ChatVO chat);
    }

    public interface OnGetRoomAnnouncementMessageListener {
        void onAnnouncementMessage(EStockSocket socket, AnnouncementVO anno);
    }

    public interface OnGetNotificationListener {
        void onNotification(EStockSocket socket, NotificationResult result);
    }

    /**
     * Initialization-on-demand holder: INSTANCE is built when getInstance first touches this
     * class, and the JVM's class initialization makes that creation happen once even under
     * concurrent calls.
     */
    private static class LazyHolder {
        private static EStockSocket INSTANCE = new EStockSocket();
    }

    public static EStockSocket getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * Created lazily by the first connect and reused by every later connect, disconnect, join and
     * leave.
     */
    private Socket socket;
    /**
     * Set just before socket.connect and cleared by the connect, connect-error and disconnect
     * handlers; read only through isConnecting.
     */
    private volatile boolean connecting;
    /**
     * True from the moment scheduleReconnect posts its task until reconnect runs. Because
     * canConnect returns false while it is set, repeated errors or disconnects queue no second
     * delayed reconnect.
     */
    private volatile boolean pendingConnect;
    /**
     * Zero means no room. It is set as soon as the join is emitted, not when the server
     * acknowledges it.
     */
    private long chatroomId;
    /**
     * Outer key is a caller-chosen group name, inner key an event name, value the listener for
     * that event. Each group holds one listener per event, so adding again with the same name and
     * event replaces the earlier one.
     */
    private Map<String, Map<String, Object>> listeners = new ConcurrentHashMap<>();

    /**
     * Runs only the delayed reconnect tasks, so the wait happens off the main thread.
     */
    private HandlerThread handlerThread = new HandlerThread("EStockSocket Pending Connect");
    private Handler handler;

    /**
     * The thread must be started before getLooper, because HandlerThread.getLooper returns null
     * for a thread that is not alive.
     */
    private EStockSocket() {
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * forceNew gives this socket its own Manager rather than a cached one. TLS uses the SSL
     * context and hostname verifier held by Security, and the returned socket is bound to
     * NAMESPACE.
     */
    private Socket createSocket() {
        IO.Options opts = new IO.Options();
        opts.forceNew = true;
        opts.timeout = TIMEOUT_MS;
        opts.reconnection = true;
        opts.reconnectionAttempts = 0;
        opts.reconnectionDelay = RECONNECT_DELAY_MS;
        opts.secure = true;
        opts.sslContext = Security.sslContext;
        opts.hostnameVerifier = Security.hostnameVerifier;

        Manager manager = null;
        try {
            manager = new Manager(new URI(SOCKET_URL), opts);
        } catch (URISyntaxException ignored) {
        }
        return manager.socket(NAMESPACE);
    }

    /**
     * connect calls this only when it has just created the socket, so each handler is registered
     * once; registering twice on the same socket would deliver every event twice.
     */
    private void registerListeners(Socket s) {
        // The manager emits this event with each new transport, so the hook below attaches a
        // requestHeaders listener to each transport it creates.
        s.io().on(Manager.EVENT_TRANSPORT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onTransport(args);
            }
        });

        s.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onConnect(args);
            }
        });

        s.on(Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onConnectError(args);
            }
        });

        s.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onDisconnect(args);
            }
        });

        s.on(ROOM_CHAT_MESSAGE_EVENT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onRoomChatMessage(args);
            }
        });
        s.on(CHATROOM_UPDATE_EVENT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onChatroomUpdate(args);
            }
        });
        s.on(ROOM_ANNOUNCEMENT_EVENT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onAnnouncementMessage(args);
            }
        });
        s.on(NOTIFICATION_EVENT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onNotification(args);
            }
        });

        s.on(CHATROOM_ERROR_EVENT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                onChatroomError(args);
            }
        });
    }

    final void onTransport(Object[] args) {
        Transport transport = (Transport) args[0];
        transport.on("requestHeaders", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                EStockSocket.this.onRequestHeaders(args);
            }
        });
    }

    /**
     * The transport passes its mutable header map; whatever addCookieHeader puts there is sent
     * with the request.
     */
    final void onRequestHeaders(Object[] args) {
        Map<String, List<String>> headers = (Map<String, List<String>>) args[0];
        addCookieHeader(headers);
    }

    /**
     * Listeners for this event are the ones stored by addConnectListener under
     * Socket.EVENT_CONNECT.
     */
    final void onConnect(Object[] args) {
        LOG.c("socketio connected");
        connecting = false;
        dispatch(Socket.EVENT_CONNECT, new Action1<OnConnectedListener>() {
            @Override
            public void call(OnConnectedListener onConnectedListener) {
                notifyConnected(onConnectedListener);
            }
        });
    }

    private void notifyConnected(OnConnectedListener l) {
        l.onConnected(this);
    }

    /**
     * The reconnect is queued before listeners are told. Listeners are looked up under
     * Socket.EVENT_ERROR, the key addErrorListener stores under, not under the connect-error event
     * name.
     */
    final void onConnectError(Object[] args) {
        final String e = args[0].toString();
        LOG.b("socketio error: %s", e);
        connecting = false;
        scheduleReconnect();
        dispatch(Socket.EVENT_ERROR, new Action1<OnErrorListener>() {
            @Override
            public void call(OnErrorListener onErrorListener) {
                notifyError(e, onErrorListener);
            }
        });
    }

    final void notifyError(String e, OnErrorListener onErrorListener) {
        onErrorListener.onError(this, e);
    }

    /**
     * Runs whenever the library reports a disconnect and, like a connect error, queues a reconnect
     * when canConnect allows.
     */
    final void onDisconnect(Object[] args) {
        LOG.c("socketio disconnected");
        connecting = false;
        scheduleReconnect();
        dispatch(Socket.EVENT_DISCONNECT, new Action1<OnDisconnectedListener>() {
            @Override
            public void call(OnDisconnectedListener onDisconnectedListener) {
                notifyDisconnected(onDisconnectedListener);
            }
        });
    }

    private void notifyDisconnected(OnDisconnectedListener l) {
        l.onDisconnected(this);
    }

    /**
     * The payload is parsed once on the socket's thread, and the same ChatVO instance is handed to
     * every listener.
     */
    final void onRoomChatMessage(Object[] args) {
        final ChatVO chat = parseResult(args, ChatVO.class);
        LOG.b("receive event: %s", ROOM_CHAT_MESSAGE_EVENT);
        dispatch(ROOM_CHAT_MESSAGE_EVENT, new Action1<OnGetRoomChatMessageListener>() {
            @Override
            public void call(OnGetRoomChatMessageListener onGetRoomChatMessageListener) {
                notifyRoomChatMessage(chat, onGetRoomChatMessageListener);
            }
        });
    }

    private void notifyRoomChatMessage(ChatVO chat, OnGetRoomChatMessageListener onGetRoomChatMessageListener) {
        onGetRoomChatMessageListener.onChatMessage(this, chat);
    }

    final void onChatroomUpdate(Object[] args) {
        final ChatRoomVO room = parseResult(args, ChatRoomVO.class);
        LOG.b("receive event: %s", CHATROOM_UPDATE_EVENT);
        dispatch(CHATROOM_UPDATE_EVENT, new Action1<OnGetChatroomUpdateListener>() {
            @Override
            public void call(OnGetChatroomUpdateListener onGetChatroomUpdateListener) {
                notifyChatroomUpdate(room, onGetChatroomUpdateListener);
            }
        });
    }

    private void notifyChatroomUpdate(ChatRoomVO room, OnGetChatroomUpdateListener l) {
        l.onChatroomUpdate(this, room);
    }

    final void onAnnouncementMessage(Object[] args) {
        final AnnouncementVO anno = parseResult(args, AnnouncementVO.class);
        LOG.b("receive event: %s", ROOM_ANNOUNCEMENT_EVENT);
        dispatch(ROOM_ANNOUNCEMENT_EVENT, new Action1<OnGetRoomAnnouncementMessageListener>() {
            @Override
            public void call(OnGetRoomAnnouncementMessageListener onGetRoomAnnouncementMessageListener) {
                notifyAnnouncementMessage(anno, onGetRoomAnnouncementMessageListener);
            }
        });
    }

    private void notifyAnnouncementMessage(AnnouncementVO anno, OnGetRoomAnnouncementMessageListener l) {
        l.onAnnouncementMessage(this, anno);
    }

    /**
     * parseResult leaves content as a fastjson JSONObject, so it is converted here by itemName:
     * "chatId" gives a ChatVO, "announcementId" an AnnouncementVO, and any other item name sets
     * content to null before listeners see it.
     */
    final void onNotification(Object[] args) {
        final NotificationResult result = parseResult(args, NotificationResult.class);
        if (result.itemName.equals("chatId")) {
            result.content = JSONObject.toJavaObject((JSONObject) result.content, ChatVO.class);
        } else if (result.itemName.equals("announcementId")) {
            result.content = JSONObject.toJavaObject((JSONObject) result.content, AnnouncementVO.class);
        } else {
            result.content = null;
        }
        LOG.b("receive event: %s", NOTIFICATION_EVENT);
        dispatch(NOTIFICATION_EVENT, new Action1<OnGetNotificationListener>() {
            @Override
            public void call(OnGetNotificationListener onGetNotificationListener) {
                notifyNotification(result, onGetNotificationListener);
            }
        });
    }

    private void notifyNotification(NotificationResult result, OnGetNotificationListener l) {
        l.onNotification(EStockSocket.this, result);
    }

    /**
     * Only logs the first argument; no listener is notified of chatroom errors.
     */
    static void onChatroomError(Object[] args) {
        LOG.b("receive event: %s %s", CHATROOM_ERROR_EVENT, args[0]);
    }

    /**
     * Example: a connect error at time t sets pendingConnect and posts reconnect, which runs at t
     * + 5000 ms. Nothing is posted while connected or while an earlier reconnect is still waiting.
     */
    private void scheduleReconnect() {
        if (canConnect()) {
            LOG.b("Pending connect after %d", RECONNECT_DELAY_MS);
            pendingConnect = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reconnect();
                }
            }, RECONNECT_DELAY_MS);
        }
    }

    /**
     * The flag must be cleared before connect, because connect checks canConnect and would skip
     * while pendingConnect is true.
     */
    final void reconnect() {
        LOG.c("try to connect again");
        pendingConnect = false;
        connect();
    }

    /**
     * Expects args[0] to be an org.json object holding a nested "result" object. That object is
     * serialized back to text and parsed by fastjson into clazz.
     */
    private <T> T parseResult(Object[] args, Class<T> clazz) {
        org.json.JSONObject jsonObject = (org.json.JSONObject) args[0];
        String result = null;
        try {
            result = jsonObject.getJSONObject("result").toString();
        } catch (JSONException ignores) {
        }
        return JSONObject.parseObject(result, clazz);
    }

    /**
     * Builds a single Cookie header. Each cookie whose lowercased domain equals the host exactly
     * adds "name=value;", and any cookie named uid also adds "uniqueid=value;" whatever its
     * domain. Example: a uid=7 cookie for data.chatserver.example yields "uid=7;uniqueid=7;",
     * while one for .data.chatserver.example adds only "uniqueid=7;". Any Cookie header already in
     * the map is replaced.
     */
    private void addCookieHeader(Map<String, List<String>> headers) {
        List<Cookie> cookieList = ApiHelper.getCookieStore().getCookies();
        String host = getHost();
        StringBuilder sb = new StringBuilder();
        for (Cookie cookie : cookieList) {
            if (host.equals(cookie.getDomain().toLowerCase())) {
                sb.append(cookie.getName()).append('=').append(cookie.getValue()).append(';');
            }
            if (cookie.getName().equals("uid")) {
                sb.append("uniqueid").append('=').append(cookie.getValue()).append(';');
            }
        }
        headers.put("Cookie", Collections.singletonList(sb.toString()));
    }

    /**
     * Walks every listener group, skips groups with no entry for this event, and calls func with
     * each group's listener on the main thread. The cast is unchecked, so it relies on each event
     * key holding the listener type that the matching add method accepts.
     */
    private <T> void dispatch(final String event, final Action1<T> func) {
        Observable.from(listeners.values())
                .filter(new Func1<Map<String, Object>, Boolean>() {
                    @Override
                    public Boolean call(Map<String, Object> map) {
                        return hasEventListeners(event, map);
                    }
                })
                .map(new Func1<Map<String, Object>, Object>() {
                    @Override
                    public Object call(Map<String, Object> map) {
                        return getEventListeners(event, map);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Action1<? super Object>) func);
    }

    static Boolean hasEventListeners(String event, Map<String, Object> map) {
        return map.containsKey(event);
    }

    static Object getEventListeners(String event, Map<String, Object> map) {
        return map.get(event);
    }

    /**
     * Strips the scheme from the server origin; for this constant the result is
     * "data.chatserver.example", which cookie domains are compared against.
     */
    private String getHost() {
        String host = "https://data.chatserver.example".toLowerCase();
        if (host.startsWith("http://")) {
            host = host.substring(7);
        } else if (host.startsWith("https://")) {
            host = host.substring(8);
        }
        return host;
    }

    public boolean isConnected() {
        return socket == null ? false : socket.connected();
    }

    public boolean isConnecting() {
        return connecting;
    }

    public boolean isPendingConnect() {
        return pendingConnect;
    }

    /**
     * Returns false while the socket reports connected or while a delayed reconnect is queued; the
     * connecting flag is not consulted.
     */
    public synchronized boolean canConnect() {
        return !isConnected() && !isConnected() && !isPendingConnect();
    }

    /**
     * The first call creates the socket and wires its handlers; later calls reuse it. connecting
     * is raised before socket.connect, so isConnecting reads true until a handler clears it.
     */
    public void connect() {
        if (socket == null) {
            socket = createSocket();
            registerListeners(socket);
        }

        if (canConnect()) { // disconnected
            connecting = true;
            socket.connect();
        }
    }

    /**
     * Does nothing before the first connect. The socket object is kept, so a later connect reuses
     * it.
     */
    public void disconnect() {
        if (socket != null) {
            socket.disconnect();
        }
    }

    /**
     * Same as disconnect; the socket and the handler thread stay in place.
     */
    public void close() {
        disconnect();
    }

    /**
     * Uses socket directly, so connect must have been called first. Example: while in room 3,
     * joining room 5 emits a leave for 3 and sets chatroomId to 0, then emits the join for 5 and
     * sets chatroomId to 5 without waiting for either ack.
     */
    public void joinChatroom(long roomId) {
        if (chatroomId > 0) { // leave first
            leaveChatroom();
        }
        LOG.b("joining chatroom: %d", roomId);
        socket.emit(JOIN_CHATROOM_EVENT,
                roomId,
                new Ack() {
                    @Override
                    public void call(Object... args) {
                        onJoinAck(args);
                    }
                });
        chatroomId = roomId;
    }

    /**
     * The room id reported to listeners is the one the server returns as an Integer in the ack,
     * not the id that was requested.
     */
    final void onJoinAck(Object[] args) {
        final long roomId = ((Integer) args[0]).intValue();
        LOG.b("joined chatroom:%d", roomId);
        dispatch(JOIN_CHATROOM_EVENT, new Action1<OnJoinChatroomListener>() {
            @Override
            public void call(OnJoinChatroomListener onJoinChatroomListener) {
                notifyJoinChatroom(roomId, onJoinChatroomListener);
            }
        });
    }

    private void notifyJoinChatroom(long roomId, OnJoinChatroomListener onJoinChatroomListener) {
        onJoinChatroomListener.onJoinChatroom(this, roomId);
    }

    /**
     * Does nothing when chatroomId is 0. The id is reset right after the emit, before the server
     * acknowledges.
     */
    public void leaveChatroom() {
        if (chatroomId != 0) {
            LOG.b("leaving chatroom: %d", chatroomId);
            socket.emit(LEAVE_CHATROOM_EVENT,
                    chatroomId,
                    new Ack() {
                        @Override
                        public void call(Object... args) {
                            onLeaveAck(args);
                        }
                    });
            chatroomId = 0;
        }
    }

    /**
     * Same Integer-to-long conversion as the join ack, boxed to Long for notifyLeaveChatroom.
     */
    final void onLeaveAck(Object[] args) {
        final Long roomId = (long) ((Integer) args[0]).intValue();
        LOG.b("leaved chatroom:%d", roomId);
        dispatch(LEAVE_CHATROOM_EVENT, new Action1<OnLeaveChatroomListener>() {
            @Override
            public void call(OnLeaveChatroomListener onLeaveChatroomListener) {
                notifyLeaveChatroom(roomId, onLeaveChatroomListener);
            }
        });
    }

    private void notifyLeaveChatroom(Long roomId, OnLeaveChatroomListener onLeaveChatroomListener) {
        onLeaveChatroomListener.onLeaveChatroom(this, roomId);
    }

    /**
     * Creates the group on first use. A null listener still creates an empty group but stores
     * nothing. The check-then-put is not atomic, so callers go through the synchronized add
     * methods.
     */
    private void addListener(String name, String key, Object listener) {
        Map<String, Object> m;
        if (!this.listeners.containsKey(name)) {
            m = new ConcurrentHashMap<String, Object>();
            this.listeners.put(name, m);
        } else {
            m = this.listeners.get(name);
        }
        if (listener != null) {
            m.put(key, listener);
        }
    }

    /**
     * The name groups a caller's listeners so that removeListeners with the same name drops all of
     * them at once.
     */
    public synchronized void addConnectListener(String name, OnConnectedListener l) {
        addListener(name, Socket.EVENT_CONNECT, l);
    }

    public synchronized void addErrorListener(String name, OnErrorListener l) {
        addListener(name, Socket.EVENT_ERROR, l);
    }

    public synchronized void addDisconnectListener(String name, OnDisconnectedListener l) {
        addListener(name, Socket.EVENT_DISCONNECT, l);
    }

    public synchronized void addJoinChatroomListener(String name, OnJoinChatroomListener l) {
        addListener(name, JOIN_CHATROOM_EVENT, l);
    }

    public synchronized void addLeaveChatroomListener(String name, OnLeaveChatroomListener l) {
        addListener(name, LEAVE_CHATROOM_EVENT, l);
    }

    public synchronized void addChatroomUpdateListener(String name, OnGetChatroomUpdateListener l) {
        addListener(name, CHATROOM_UPDATE_EVENT, l);
    }

    public synchronized void addRoomChatMessageListener(String name, OnGetRoomChatMessageListener l) {
        addListener(name, ROOM_CHAT_MESSAGE_EVENT, l);
    }

    public synchronized void addAnnouncementMessageListener(String name, OnGetRoomAnnouncementMessageListener l) {
        addListener(name, ROOM_ANNOUNCEMENT_EVENT, l);
    }

    public synchronized void addNotificationListener(String name, OnGetNotificationListener l) {
        addListener(name, NOTIFICATION_EVENT, l);
    }

    /**
     * Removes the whole group for this name, covering every event it registered.
     */
    public synchronized void removeListeners(String name) {
        listeners.remove(name);
    }
}
