/*
 * Exposes a stateless RxJava Function, shared through INSTANCE, that reports each position to
 * DiscordDetailAdapter.logTimestamp and returns the same value unchanged.
 */
package app.discord.detail;

import com.d.mobile.gogo.business.discord.home.DiscordDetailAdapter;

import io.reactivex.functions.Function;

/**
 * 将位置交给 DiscordDetailAdapter 处理后原样返回
 */
public final class DiscordDetailRefresher implements Function {

    public static final DiscordDetailRefresher INSTANCE = new DiscordDetailRefresher();

    @Override
    public final Object apply(Object position) throws Exception {
        // Input that is not an Integer fails this cast with ClassCastException before anything is
        // logged.
        final Integer pos = (Integer) position;
        DiscordDetailAdapter.logTimestamp(pos);
        return pos;
    }
}
