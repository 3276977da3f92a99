/*
 * Test fixtures shared by the tool tests. They seed the stub REST server's static user and discord
 * maps, sign a user in, register a fake media-store content provider, and drive the main looper
 * until a condition holds. `login` must run first because it starts the server that the other
 * helpers' entries belong to. `discord` relies on `user` and `member` for its entries.
 * `mediaStore` fills the static list that the provider's `query` reads on every call.
 */
package com.d.mobile.gogo.tools;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import com.d.mobile.gogo.business.discord.DiscordTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.AccountEndpoints;
import stubs.server.DiscordEndpoints;
import stubs.server.RestServer;

/** The REST replacement started with a signed-in user and discords put into its state. */
public final class ToolsTestSupport {

    /**
     * Starts the server, registers the uid with the uid as its nickname, then signs in through the
     * discord test support, in that order.
     */
    public static void login(String uid) throws Exception {
        RestServer.start();
        user(uid, uid);
        DiscordTestSupport.signIn(uid);
    }

    /**
     * Stores a profile map under the uid and replaces any earlier profile with the same uid.
     */
    public static void user(String uid, String nickname) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("uid", uid);
        profile.put("nickname", nickname);
        AccountEndpoints.users.put(uid, profile);
    }

    /** A discord created by `creator` whose other members are the given uids (named as their uid). */
    public static DiscordEndpoints.Discord discord(String id, String title, String creator, String... members) {
        // The creator goes in first with CREATOR permissions but is not added to the users map. If
        // a member uid equals the creator, its later `put` replaces the creator entry with MEMBER
        // permissions. An existing discord with the same id is replaced.
        DiscordEndpoints.Discord d = new DiscordEndpoints.Discord();
        d.discordId = id;
        d.title = title;
        d.creator = creator;
        d.members.put(creator, member(creator, DiscordEndpoints.CREATOR));
        for (String uid : members) {
            user(uid, uid);
            d.members.put(uid, member(uid, DiscordEndpoints.MEMBER));
        }
        DiscordEndpoints.discords.put(id, d);
        return d;
    }

    /**
     * Each member is named by its uid and gets the current time as its join time.
     */
    private static DiscordEndpoints.Member member(String uid, int permissions) {
        DiscordEndpoints.Member m = new DiscordEndpoints.Member();
        m.uid = uid;
        m.nickname = uid;
        m.permissions = permissions;
        m.joinTime = System.currentTimeMillis();
        return m;
    }

    /** Puts the PNG pictures (and no videos) into the device's media store. */
    public static void mediaStore(File... pictures) {
        // Clearing first makes each call replace the previous set of pictures instead of adding to
        // it.
        MediaStoreWithPictures.pictures.clear();
        MediaStoreWithPictures.pictures.addAll(Arrays.asList(pictures));
        // Registers the provider under the "media" authority, so the app's media-store queries
        // reach `query` below.
        Robolectric.setupContentProvider(MediaStoreWithPictures.class, "media");
    }

    public static class MediaStoreWithPictures extends ContentProvider {
        /**
         * Static so that `mediaStore` can fill the list that each provider instance reads.
         */
        static final List<File> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Any selection argument that contains "video/" gets an empty cursor, so video queries
            // find nothing.
            if (args != null && Arrays.toString(args).contains("video/")) {
                return cursor;
            }
            // One row per picture, in list order, with only the requested columns filled.
            for (int n = 0; n < pictures.size(); n++) {
                File picture = pictures.get(n);
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        // Ids start at 7, so the first picture gets 7, the second 8, and so on.
                        case "_id": row[i] = 7 + n; break;
                        case "_display_name": row[i] = picture.getName(); break;
                        case "mime_type": row[i] = "image/png"; break;
                        case "_size": row[i] = picture.length(); break;
                        case "_data": row[i] = picture.getPath(); break;
                        case "bucket_id": row[i] = "camera"; break;
                        case "bucket_display_name": row[i] = "Camera"; break;
                        // Columns this provider does not know are returned as null.
                        default: row[i] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Runs the main looper until done holds; fails after 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds, each advancing the looper 20 ms and sleeping 20 ms, about 10 s in
        // all.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so it can still pass on the last
        // round.
        if (!done.getAsBoolean()) {
            throw new AssertionError("not reached in time");
        }
    }
}
