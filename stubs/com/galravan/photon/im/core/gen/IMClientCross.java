/*
 * Stand-in for the IM native core (libphoton_im_jni): a pure-Java client of the IM server. One
 * socket, frames of [int length][UTF packet id][PBPacket bytes]. It connects and reports the
 * connection states, authenticates (Auth -> AuthRet), matches each Ret to the sent packet's
 * callback by id, hands received packets to the receiver registered for their type, answers
 * pings with the pong listener, acks consumed packets (Ack) and, after auth, asks for the packets
 * kept while offline (Sync ... Fin), reporting SYNCSTART/SYNCEND. Callbacks run on its threads.
 */
package com.galravan.photon.im.core.gen;

import android.util.Log;

import com.galravan.photon.im.protocol.Ack;
import com.galravan.photon.im.protocol.AuthRet;
import com.galravan.photon.im.protocol.PBPacket;
import com.galravan.photon.im.protocol.PingMsg;
import com.galravan.photon.im.protocol.Ret;
import com.galravan.photon.im.protocol.Sync;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IMClientCross {

    private static final String TAG = "PIM_CORE";
    private static final int CONNECT_TIMEOUT = 5000;
    private static final IMClientCross instance = new IMClientCross();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "pim_core");
        t.setDaemon(true);
        return t;
    });
    private final Map<Integer, PacketReceiverCross> receivers = new ConcurrentHashMap<>();
    private final Map<String, Pending> pending = new ConcurrentHashMap<>();
    /** Last consumed lv of each log key; sent with Sync. */
    private final Map<String, Long> consumed = new ConcurrentHashMap<>();

    private volatile ConnectStateListenerCross stateListener;
    private volatile ReceivePongListenerCross pongListener;
    private volatile SyncEventListenerCross syncListener;
    private volatile AuthCallbackCross authCallback;
    private volatile long authStart;
    private volatile boolean autoConsume;
    private volatile boolean console;
    private volatile Socket socket;
    private volatile DataOutputStream out;

    private static class Pending {
        final SendPacketCallbackCross callback;
        final long start = System.currentTimeMillis();

        Pending(SendPacketCallbackCross callback) {
            this.callback = callback;
        }
    }

    public static IMClientCross GetInstance() {
        return instance;
    }

    public static void writeFrame(OutputStream stream, String id, byte[] packet) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(buffer);
        data.writeUTF(id == null ? "" : id);
        data.write(packet);
        DataOutputStream target = new DataOutputStream(stream);
        synchronized (stream) {
            target.writeInt(buffer.size());
            buffer.writeTo(target);
            target.flush();
        }
    }

    /**
     * Reads one frame: [0] the packet id, [1] the PBPacket bytes. EOF at a frame start gives null.
     */
    public static Object[] readFrame(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(stream);
        int first = in.read();
        if (first < 0) {
            return null;
        }
        int length = (first << 24) | (in.readUnsignedByte() << 16) | (in.readUnsignedByte() << 8) | in.readUnsignedByte();
        byte[] frame = new byte[length];
        in.readFully(frame);
        DataInputStream body = new DataInputStream(new java.io.ByteArrayInputStream(frame));
        String id = body.readUTF();
        byte[] packet = new byte[body.available()];
        body.readFully(packet);
        return new Object[]{id, packet};
    }

    private void log(String msg) {
        if (console) {
            Log.i(TAG, msg);
        }
    }

    private void state(ConnectStateCross state, long cost) {
        log("state " + state);
        ConnectStateListenerCross listener = stateListener;
        if (listener != null) {
            listener.method(state, cost);
        }
    }

    public void SetConnectStateChangeListener(ConnectStateListenerCross listener) {
        stateListener = listener;
    }

    public void SetReceivePongListener(ReceivePongListenerCross listener) {
        pongListener = listener;
    }

    public void SetSyncEventListener(SyncEventListenerCross listener) {
        syncListener = listener;
    }

    public void RegisterPacketReceiver(int dataCase, PacketReceiverCross receiver) {
        receivers.put(dataCase, receiver);
    }

    public void RemoveAllPacketReceiver() {
        receivers.clear();
    }

    public void Connect(final String host, final int port, int type) {
        worker.execute(() -> {
            close();
            state(ConnectStateCross.CONNECTING, 0);
            long start = System.currentTimeMillis();
            Socket s = new Socket();
            try {
                s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
                s.setTcpNoDelay(true);
            } catch (IOException e) {
                log("connect failed " + e);
                long cost = Math.max(1, System.currentTimeMillis() - start);
                state(ConnectStateCross.CONNECTFAILED, cost);
                state(ConnectStateCross.DISCONNECTED, cost);
                return;
            }
            try {
                out = new DataOutputStream(s.getOutputStream());
            } catch (IOException e) {
                closeQuietly(s);
                state(ConnectStateCross.DISCONNECTED, 0);
                return;
            }
            socket = s;
            Thread reader = new Thread(() -> read(s), "pim_core_recv");
            reader.setDaemon(true);
            reader.start();
            state(ConnectStateCross.CONNECTED, Math.max(1, System.currentTimeMillis() - start));
        });
    }

    public void Disconnect() {
        worker.execute(() -> {
            if (socket == null) {
                return;
            }
            state(ConnectStateCross.DISCONNECTING, 0);
            close();
            state(ConnectStateCross.DISCONNECTED, 0);
        });
    }

    /** Drops the current socket without reporting; its reader then ends silently. */
    private void close() {
        Socket s = socket;
        socket = null;
        out = null;
        authCallback = null;
        pending.clear();
        if (s != null) {
            closeQuietly(s);
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    private void read(Socket s) {
        ConnectStateCross end = ConnectStateCross.SERVERCLOSE;
        try {
            InputStream in = s.getInputStream();
            Object[] frame;
            while ((frame = readFrame(in)) != null) {
                dispatch((byte[]) frame[1]);
            }
        } catch (IOException e) {
            end = ConnectStateCross.ERRORDISCONNECT;
        }
        // Only a link that was not closed on purpose reports its end.
        if (socket == s) {
            state(end, 0);
        }
    }

    private void dispatch(byte[] bytes) throws IOException {
        PBPacket packet = PBPacket.parseFrom(bytes);
        switch (packet.getDataCase()) {
            case AUTHRET: {
                AuthRet ret = packet.getAuthRet();
                AuthCallbackCross callback = authCallback;
                authCallback = null;
                if (callback != null) {
                    callback.method(ret.getEc(), ret.getEm(), ret.getAp(), new HashMap<>(ret.getExtraMap()),
                            System.currentTimeMillis() - authStart);
                }
                if (ret.getEc() == 0) {
                    syncEvent(SyncEventCross.SYNCSTART);
                    send("", PBPacket.newBuilder().setSync(Sync.newBuilder().putAllClvs(consumed)).build().toByteArray());
                }
                return;
            }
            case RET: {
                Ret ret = packet.getRet();
                Pending p = pending.remove(ret.getId());
                if (p != null && p.callback != null) {
                    p.callback.method(ret.getEc(), ret.getEm(), ret.getTime(), System.currentTimeMillis() - p.start);
                }
                return;
            }
            case PONG: {
                ReceivePongListenerCross listener = pongListener;
                if (listener != null) {
                    listener.method();
                }
                return;
            }
            case FIN:
                syncEvent(SyncEventCross.SYNCEND);
                return;
            default:
                break;
        }
        PacketReceiverCross receiver = receivers.get(packet.getDataCase().getNumber());
        if (receiver != null) {
            receiver.method(bytes, bytes.length);
        }
        if (autoConsume && !packet.getLt().isEmpty()) {
            ConsumePacketLV(packet.getLt(), packet.getLv());
        }
    }

    private void syncEvent(SyncEventCross event) {
        SyncEventListenerCross listener = syncListener;
        if (listener != null) {
            listener.method(event);
        }
    }

    private boolean send(String id, byte[] bytes) {
        DataOutputStream stream = out;
        if (stream == null) {
            return false;
        }
        try {
            writeFrame(stream, id, bytes);
            return true;
        } catch (IOException e) {
            log("send failed " + e);
            return false;
        }
    }

    public void Auth(byte[] pbPacket, int length, AuthCallbackCross callback) {
        authCallback = callback;
        authStart = System.currentTimeMillis();
        send("", pbPacket);
    }

    public void SendPacketCallBack(byte[] pbPacket, int length, String packetId, SendPacketCallbackCross callback) {
        pending.put(packetId, new Pending(callback));
        if (!send(packetId, pbPacket)) {
            pending.remove(packetId);
        }
    }

    public void SendPacket(byte[] pbPacket, int length) {
        send("", pbPacket);
    }

    public void SendPingPacket() {
        send("", PBPacket.newBuilder().setPing(PingMsg.getDefaultInstance()).build().toByteArray());
    }

    public void ConsumePacketLV(String lt, long lv) {
        Long last = consumed.get(lt);
        if (last == null || lv > last) {
            consumed.put(lt, lv);
        }
        send("", PBPacket.newBuilder().setAck(Ack.newBuilder().setLt(lt).setLv(lv)).build().toByteArray());
    }

    public void ConsumePacket(HashMap<String, Long> packets) {
        for (Map.Entry<String, Long> entry : packets.entrySet()) {
            ConsumePacketLV(entry.getKey(), entry.getValue());
        }
    }

    public void SetAutoConsumePacker(boolean enable) {
        autoConsume = enable;
    }

    public void SetInsertWithDrawMsg(boolean insert) {
    }

    public void SetDBMode(DBModeCross mode) {
    }

    public void SetCurrentUserId(String userId) {
    }

    public void EnableConsole(boolean enable) {
        console = enable;
    }
}
