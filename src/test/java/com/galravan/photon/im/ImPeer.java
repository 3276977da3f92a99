/*
 * A test-side IM client: connect opens a socket to IMServer.current(), starts a daemon thread that
 * decodes incoming frames into the received queue, then authenticates and asks for synced
 * messages. send writes one frame, call pairs a send with the server's RET for the same id, and
 * await consumes packets from the queue until one matches. connect must come first, since it sets
 * the socket that send uses.
 */
package com.galravan.photon.im;

import com.galravan.photon.im.core.gen.IMClientCross;
import com.galravan.photon.im.protocol.Auth;
import com.galravan.photon.im.protocol.PBPacket;
import com.galravan.photon.im.protocol.Sync;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import stubs.server.IMServer;

/**
 * The other user of a test: a bare client of the IM server that speaks PBPacket frames.
 */
public class ImPeer {
    private final String uid;
    private final String token;
    private Socket socket;
    /**
     * Filled by the reader thread and drained by await, which discards packets it skips.
     */
    final BlockingQueue<PBPacket> received = new LinkedBlockingQueue<>();

    public ImPeer(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    /** Connects, authenticates and asks for what was kept for it. */
    public ImPeer connect() throws Exception {
        socket = new Socket("127.0.0.1", IMServer.current().getPort());
        // A final copy for the reader lambda, since the socket field is not final.
        final Socket s = socket;
        Thread reader = new Thread(() -> {
            try {
                Object[] frame;
                // Element 1 of each frame holds the packet bytes; null means the stream ended,
                // which stops the reader.
                while ((frame = IMClientCross.readFrame(s.getInputStream())) != null) {
                    received.add(PBPacket.parseFrom((byte[]) frame[1]));
                }
            } catch (IOException ignored) {
            }
        });
        // A daemon thread, so an unclosed peer does not keep the JVM alive.
        reader.setDaemon(true);
        reader.start();
        send("", PBPacket.newBuilder().setAuth(Auth.newBuilder().setUserId(uid).setToken(token)).build());
        // Sync is sent only after AUTHRET arrives, so the server sees it from an authenticated
        // connection.
        await(p -> p.getDataCase() == PBPacket.DataCase.AUTHRET);
        send("", PBPacket.newBuilder().setSync(Sync.getDefaultInstance()).build());
        return this;
    }

    public void send(String id, PBPacket packet) throws IOException {
        IMClientCross.writeFrame(socket.getOutputStream(), id, packet.toByteArray());
    }

    /** Sends a packet and returns the server's Ret to it. */
    public PBPacket call(String id, PBPacket packet) throws Exception {
        send(id, packet);
        // The RET is matched by the id that was sent, so replies to other calls are skipped.
        return await(p -> p.getDataCase() == PBPacket.DataCase.RET && p.getRet().getId().equals(id));
    }

    /** The first received packet that matches, skipping others; fails after 10 s. */
    public PBPacket await(Predicate<PBPacket> match) throws InterruptedException {
        // The 100 ms poll re-checks the 10 s deadline even when nothing arrives; packets that do
        // not match are consumed, so a later await will not see them.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            PBPacket p = received.poll(100, TimeUnit.MILLISECONDS);
            if (p != null && match.test(p)) {
                return p;
            }
        }
        throw new AssertionError(uid + ": expected packet not received");
    }
}
