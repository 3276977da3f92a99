/*
 * Stands in for the IM server: the PBPacket protocol over a loopback socket on 127.0.0.1 at a free
 * port, state in memory. Frames are those of the Java IM core (IMClientCross.writeFrame).
 *
 * Start:  IMServer server = IMServer.start();  sets the system property "gogo.im" to
 *         "127.0.0.1:<port>", the IM address PhotonIMClient connects to.
 * Auth:   IMServer.tokens.put(uid, token) (what the REST replacement issues) lets uid in; the
 *         AuthRet is followed by the stats-log config (IMServer.statLogConfig) and the trace-log
 *         config (IMServer.traceConfig).
 * Relay:  one-to-one (Msg, CustomMsg), group (GMsg, to IMServer.groups members), channel
 *         (ChannelMsg, to the channel's members: those registered in IMServer.channels and anyone
 *         who has sent to, read or pulled the channel, but those IMServer.leave took out, whose
 *         channel messages are refused, as are a discord's muted members') and room (RoomMsg, to
 *         those who joined).
 *         Each sent packet gets a Ret with the server time; read, recall and delete notices go to
 *         the peers. Packets for a user are kept (lt "u:<uid>", lv counting up) until acked, and
 *         sent again on Sync. Channel messages carry their lv (also in extra "lv") and are pulled
 *         with SyncCHistory; one marked interExtra "history" "0" (postChannelNotice) is kept in no
 *         history.
 */
package stubs.server;

import com.galravan.photon.im.core.gen.IMClientCross;
import com.galravan.photon.im.protocol.AuthRet;
import com.galravan.photon.im.protocol.ChannelMsg;
import com.galravan.photon.im.protocol.Fin;
import com.galravan.photon.im.protocol.ImStatLogConfig;
import com.galravan.photon.im.protocol.ImTraceConfig;
import com.galravan.photon.im.protocol.PBPacket;
import com.galravan.photon.im.protocol.PeriodicReport;
import com.galravan.photon.im.protocol.PongMsg;
import com.galravan.photon.im.protocol.RecallCMsg;
import com.galravan.photon.im.protocol.Ret;
import com.galravan.photon.im.protocol.SyncCHistory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMServer {

    public static final String PROPERTY = "gogo.im";

    /** uid -> the token that lets it in. */
    public static final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** group id -> member uids. */
    public static final Map<String, Set<String>> groups = new ConcurrentHashMap<>();
    /** channel id -> member uids. */
    public static final Map<String, Set<String>> channels = new ConcurrentHashMap<>();
    /** channel id -> uids taken out of it (quit or kicked): sending, reading or pulling no longer joins them. */
    private static final Map<String, Set<String>> left = new ConcurrentHashMap<>();

    /** The stats-log config sent after each sign-in (null: none); by default on, uploaded every 60 s. */
    public static volatile ImStatLogConfig statLogConfig = ImStatLogConfig.newBuilder().setEnable(true)
            .setPeriodicReport(PeriodicReport.newBuilder().setPeriod(60)).build();
    /** The trace-log config sent after it (null: none); by default on, uploaded at most every 3 days (in seconds). */
    public static volatile ImTraceConfig traceConfig = ImTraceConfig.newBuilder().setEnable(true).setReportInterval(259200).build();

    private static volatile IMServer current;

    private final ServerSocket serverSocket;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private final Map<String, Set<String>> rooms = new ConcurrentHashMap<>();
    /** uid -> packets kept until acked. */
    private final Map<String, List<PBPacket>> inboxes = new ConcurrentHashMap<>();
    private final Map<String, Long> userLv = new ConcurrentHashMap<>();
    /** channel id -> its messages, oldest first. */
    private final Map<String, List<ChannelMsg>> channelHistory = new ConcurrentHashMap<>();
    /** channel id -> the lv of its latest message. */
    private final Map<String, Long> channelLv = new ConcurrentHashMap<>();
    /** "uid|channel" -> the read cursor. */
    public final Map<String, String> readCursors = new ConcurrentHashMap<>();
    /** one-to-one ("a|b", sorted) and group ("g:id") conversations, oldest first. */
    public final Map<String, List<PBPacket>> history = new ConcurrentHashMap<>();
    /** uid -> the badge it reported. */
    public final Map<String, Integer> badges = new ConcurrentHashMap<>();

    private final class Conn {
        final Socket socket;
        volatile String uid;

        Conn(Socket socket) {
            this.socket = socket;
        }

        void send(String id, PBPacket packet) {
            try {
                IMClientCross.writeFrame(socket.getOutputStream(), id, packet.toByteArray());
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            conns.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private IMServer() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    }

    public static synchronized IMServer start() throws IOException {
        IMServer server = new IMServer();
        Thread acceptor = new Thread(server::accept, "im-server");
        acceptor.setDaemon(true);
        acceptor.start();
        current = server;
        System.setProperty(PROPERTY, "127.0.0.1:" + server.getPort());
        return server;
    }

    public static IMServer current() {
        return current;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        dropAll();
    }

    /** Closes every client link, as a server restart would. */
    public void dropAll() {
        for (Conn conn : conns) {
            conn.close();
        }
    }

    /** Whether uid has joined the room here (room messages reach only those who have). */
    public boolean inRoom(String roomId, String uid) {
        return rooms.getOrDefault(roomId, Collections.emptySet()).contains(uid);
    }

    public boolean isOnline(String uid) {
        for (Conn conn : conns) {
            if (uid.equals(conn.uid)) {
                return true;
            }
        }
        return false;
    }

    public List<ChannelMsg> channelMessages(String channelId) {
        return new ArrayList<>(list(channelHistory, channelId));
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Conn conn = new Conn(serverSocket.accept());
                conns.add(conn);
                Thread reader = new Thread(() -> read(conn), "im-server-conn");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void read(Conn conn) {
        try {
            Object[] frame;
            while ((frame = IMClientCross.readFrame(conn.socket.getInputStream())) != null) {
                handle(conn, (String) frame[0], PBPacket.parseFrom((byte[]) frame[1]));
            }
        } catch (IOException ignored) {
        }
        conn.close();
    }

    private static <T> List<T> list(Map<String, List<T>> map, String key) {
        return map.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>());
    }

    private synchronized void handle(Conn conn, String id, PBPacket packet) {
        long now = System.currentTimeMillis();
        PBPacket.DataCase type = packet.getDataCase();
        if (type == PBPacket.DataCase.AUTH) {
            String uid = packet.getAuth().getUserId();
            String token = tokens.get(uid);
            boolean ok = token != null && token.equals(packet.getAuth().getToken());
            conn.uid = ok ? uid : null;
            conn.send("", PBPacket.newBuilder().setAuthRet(AuthRet.newBuilder().setEc(ok ? 0 : 403)
                    .setEm(ok ? "" : "token invalid").putExtra("public_ip", "127.0.0.1")).build());
            ImStatLogConfig config = statLogConfig;
            if (ok && config != null) {
                conn.send("", PBPacket.newBuilder().setImStatLogConfig(config).build());
            }
            ImTraceConfig trace = traceConfig;
            if (ok && trace != null) {
                conn.send("", PBPacket.newBuilder().setImTraceConfig(trace).build());
            }
            return;
        }
        if (type == PBPacket.DataCase.PING) {
            conn.send("", PBPacket.newBuilder().setPong(PongMsg.getDefaultInstance()).build());
            return;
        }
        String uid = conn.uid;
        if (uid == null) {
            return;
        }
        int ec = 0;
        String em = "";
        switch (type) {
            case SYNC: {
                String lt = "u:" + uid;
                long from = packet.getSync().getClvsOrDefault(lt, 0L);
                for (PBPacket kept : list(inboxes, uid)) {
                    if (kept.getLv() > from) {
                        conn.send("", kept);
                    }
                }
                conn.send("", PBPacket.newBuilder().setFin(Fin.getDefaultInstance()).build());
                return;
            }
            case ACK: {
                String lt = packet.getAck().getLt();
                long lv = packet.getAck().getLv();
                if (lt.equals("u:" + uid)) {
                    list(inboxes, uid).removeIf(kept -> kept.getLv() <= lv);
                }
                return;
            }
            case BADGE:
                badges.put(uid, packet.getBadge().getCurrentBadge());
                return;
            case MSG: {
                PBPacket out = packet.toBuilder().setMsg(packet.getMsg().toBuilder().setTime(now)).build();
                list(history, pair(uid, packet.getMsg().getTo())).add(out);
                deliverToUser(packet.getMsg().getTo(), out);
                break;
            }
            case CUSTOMMSG: {
                PBPacket out = packet.toBuilder().setCustomMsg(packet.getCustomMsg().toBuilder().setTime(now)).build();
                String to = packet.getCustomMsg().getTo();
                if (rooms.containsKey(to)) {
                    deliverToAll(rooms.get(to), uid, out);
                } else if (channels.containsKey(to) || channelHistory.containsKey(to)) {
                    deliverToAll(members(to), uid, out);
                } else {
                    deliverToUser(to, out);
                }
                break;
            }
            case GMSG: {
                PBPacket out = packet.toBuilder().setGmsg(packet.getGmsg().toBuilder().setTime(now)).build();
                String group = packet.getGmsg().getTo();
                list(history, "g:" + group).add(out);
                deliverToAll(groups.getOrDefault(group, Collections.emptySet()), uid, out);
                break;
            }
            case MSGREAD:
                deliverToUser(packet.getMsgRead().getTo(), packet.toBuilder()
                        .setMsgRead(packet.getMsgRead().toBuilder().setTime(now)).build());
                break;
            case RECALLMSG: {
                String msgId = packet.getRecallMsg().getMsgId();
                list(history, pair(uid, packet.getRecallMsg().getTo())).removeIf(p -> p.getMsg().getId().equals(msgId));
                deliverToUser(packet.getRecallMsg().getTo(), packet);
                break;
            }
            case RECALLGMSG: {
                String msgId = packet.getRecallGMsg().getMsgId();
                String group = packet.getRecallGMsg().getTo();
                list(history, "g:" + group).removeIf(p -> p.getGmsg().getId().equals(msgId));
                deliverToAll(groups.getOrDefault(group, Collections.emptySet()), uid, packet);
                break;
            }
            case DELMSG:
            case DELGMSG:
                broadcast(Collections.singleton(uid), packet, conn);
                break;
            case JOINROOM:
                rooms.computeIfAbsent(packet.getJoinRoom().getRoomId(), k -> ConcurrentHashMap.newKeySet()).add(uid);
                break;
            case QUITROOM: {
                Set<String> room = rooms.get(packet.getQuitRoom().getRoomId());
                if (room != null) {
                    room.remove(uid);
                }
                break;
            }
            case ROOMMSG: {
                Set<String> room = rooms.get(packet.getRoomMsg().getTo());
                if (room == null || !room.contains(uid)) {
                    ec = 404;
                    em = "not in room";
                    break;
                }
                PBPacket out = packet.toBuilder().setRoomMsg(packet.getRoomMsg().toBuilder().setTime(now)).build();
                for (Conn c : conns) {
                    if (c != conn && c.uid != null && room.contains(c.uid)) {
                        c.send("", out);
                    }
                }
                break;
            }
            case CHANNELMSG:
                join(packet.getChannelMsg().getTo(), uid);
                if (!members(packet.getChannelMsg().getTo()).contains(uid)) {
                    ec = 403;
                    em = "not a member";
                    break;
                }
                if (muted(packet.getChannelMsg(), uid)) {
                    ec = 403;
                    em = "muted";
                    break;
                }
                relayChannel(packet.getChannelMsg(), conn);
                break;
            case RECALLCMSG: {
                RecallCMsg recall = packet.getRecallCMsg();
                List<ChannelMsg> messages = list(channelHistory, recall.getTo());
                ChannelMsg found = null;
                for (ChannelMsg m : messages) {
                    if (m.getId().equals(recall.getMsgId())) {
                        found = m;
                    }
                }
                if (found == null) {
                    ec = 404;
                    em = "message not found";
                    break;
                }
                if (!found.getFr().equals(uid)) {
                    ec = 403;
                    em = "not the sender";
                    break;
                }
                messages.remove(found);
                PBPacket out = packet.toBuilder().setRecallCMsg(recall.toBuilder().setTime(now)
                        .putAllExtra(found.getExtraMap())).build();
                broadcast(members(recall.getTo()), out, conn);
                break;
            }
            case DELCMSG: {
                Set<String> ids = new HashSet<>(packet.getDelCMsg().getMsgIdsList());
                String channel = packet.getDelCMsg().getTo();
                list(channelHistory, channel).removeIf(m -> ids.contains(m.getId()));
                broadcast(members(channel), packet.toBuilder()
                        .setDelCMsg(packet.getDelCMsg().toBuilder().setTime(now)).build(), conn);
                break;
            }
            case READCMSG:
                join(packet.getReadCMsg().getTo(), uid);
                readCursors.put(uid + "|" + packet.getReadCMsg().getTo(), packet.getReadCMsg().getCursor());
                break;
            case SYNCCHISTORY: {
                SyncCHistory pull = packet.getSyncCHistory();
                join(pull.getTo(), uid);
                for (ChannelMsg m : page(list(channelHistory, pull.getTo()), pull)) {
                    conn.send("", channelPacket(m));
                }
                break;
            }
            default:
                ec = 400;
                em = "unsupported " + type;
                break;
        }
        conn.send(id, PBPacket.newBuilder().setRet(Ret.newBuilder().setId(id).setEc(ec).setEm(em).setTime(now)
                .setDataType(type.getNumber())).build());
    }

    /**
     * Stores a channel message with the next lv (unless it is marked interExtra "history" "0") and
     * sends it to the channel's members but from.
     */
    private void relayChannel(ChannelMsg msg, Conn from) {
        long lv = channelLv.merge(msg.getTo(), 1L, Long::sum);
        ChannelMsg stored = msg.toBuilder().setTime(System.currentTimeMillis()).putExtra("lv", String.valueOf(lv)).build();
        if (!"0".equals(msg.getInterExtraOrDefault("history", ""))) {
            list(channelHistory, msg.getTo()).add(stored);
        }
        PBPacket out = channelPacket(stored);
        for (Conn c : conns) {
            if (c != from && c.uid != null && members(msg.getTo()).contains(c.uid)) {
                c.send("", out);
            }
        }
    }

    /** A message the server itself posts to a channel (notices, robot cards). */
    public synchronized void postChannelMessage(ChannelMsg msg) {
        relayChannel(msg, null);
    }

    /**
     * A notice the server sends to a channel's members as it happens (a mute or kick in its
     * discord): kept in no history here nor in the clients' stores, and counted as no unread.
     */
    public synchronized void postChannelNotice(ChannelMsg msg) {
        relayChannel(msg.toBuilder().putInterExtra("history", "0").putInterExtra("save_msg", "0")
                .putInterExtra("auto_inc_unread_count", "0").build(), null);
    }

    /** A message the server itself posts to a room (audio room notices): sent to those in it. */
    public void postRoomMessage(com.galravan.photon.im.protocol.RoomMsg msg) {
        broadcast(rooms.getOrDefault(msg.getTo(), Collections.emptySet()), PBPacket.newBuilder().setRoomMsg(msg).build(), null);
    }

    /** Takes a message out of a channel's history. */
    public void removeChannelMessage(String channelId, String msgId) {
        list(channelHistory, channelId).removeIf(m -> m.getId().equals(msgId));
    }

    /**
     * Messages after lastKey (a message id or lv; direction 1) or before it (otherwise; the
     * latest when lastKey is empty), at most count, oldest first.
     */
    private static List<ChannelMsg> page(List<ChannelMsg> messages, SyncCHistory pull) {
        int anchor = -1;
        for (int i = 0; i < messages.size(); i++) {
            ChannelMsg m = messages.get(i);
            if (m.getId().equals(pull.getLastKey()) || m.getExtraOrDefault("lv", "").equals(pull.getLastKey())) {
                anchor = i;
            }
        }
        int count = pull.getCount() > 0 ? pull.getCount() : 20;
        int from;
        int to;
        if (pull.getDirection() == 1 && anchor >= 0) {
            from = anchor + 1;
            to = Math.min(messages.size(), from + count);
        } else {
            to = anchor >= 0 ? anchor : messages.size();
            from = Math.max(0, to - count);
        }
        return new ArrayList<>(messages.subList(from, to));
    }

    private static PBPacket channelPacket(ChannelMsg m) {
        return PBPacket.newBuilder().setChannelMsg(m).setLt("c:" + m.getTo())
                .setLv(Long.parseLong(m.getExtraOrDefault("lv", "0"))).build();
    }

    private void join(String channel, String uid) {
        if (!left.getOrDefault(channel, Collections.emptySet()).contains(uid)) {
            channels.computeIfAbsent(channel, k -> ConcurrentHashMap.newKeySet()).add(uid);
        }
    }

    /** Takes uid out of the channel's members (it quit the discord or was kicked). */
    public static void leave(String channel, String uid) {
        channels.getOrDefault(channel, Collections.emptySet()).remove(uid);
        left.computeIfAbsent(channel, k -> ConcurrentHashMap.newKeySet()).add(uid);
    }

    /** Whether uid is muted (v1/discord/admin/mute, until isMute 0) in the discord of the channel the message goes to. */
    private static boolean muted(ChannelMsg msg, String uid) {
        DiscordEndpoints.Channel c = DiscordEndpoints.channelOf(msg.getTo());
        DiscordEndpoints.Discord d = c == null ? null : DiscordEndpoints.discords.get(c.discordId);
        DiscordEndpoints.Member m = d == null ? null : d.members.get(uid);
        return m != null && m.isMute == 1;
    }

    private Set<String> members(String channel) {
        return channels.getOrDefault(channel, Collections.emptySet());
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    /** Keeps the packet for uid (until acked) and sends it to uid's links. */
    private void deliverToUser(String uid, PBPacket packet) {
        long lv = userLv.merge(uid, 1L, Long::sum);
        PBPacket kept = packet.toBuilder().setLt("u:" + uid).setLv(lv).build();
        list(inboxes, uid).add(kept);
        for (Conn c : conns) {
            if (uid.equals(c.uid)) {
                c.send("", kept);
            }
        }
    }

    private void deliverToAll(Set<String> uids, String except, PBPacket packet) {
        for (String uid : new ArrayList<>(uids)) {
            if (!uid.equals(except)) {
                deliverToUser(uid, packet);
            }
        }
    }

    /** Sends to the live links of uids, except the link the packet came from. */
    private void broadcast(Set<String> uids, PBPacket packet, Conn source) {
        for (Conn c : conns) {
            if (c != source && c.uid != null && uids.contains(c.uid)) {
                c.send("", packet);
            }
        }
    }
}
