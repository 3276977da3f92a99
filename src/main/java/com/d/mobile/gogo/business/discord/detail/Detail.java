/*
 * Builds the launch bundle for DetailActivity. Callers chain addFragment, setParam,
 * enableImmersion and setAutoTitle, then call start. start routes the call through
 * NetworkCheckAspect, using a static join point and a StartClosure that holds this builder. When
 * the aspect proceeds, launchActivity copies the fragment and right-icon lists into the bundle and
 * launches DetailActivity. Extras is the reading side: it turns the same intent keys back into
 * fields for the activity.
 */
package com.d.mobile.gogo.business.discord.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.d.mobile.gogo.business.discord.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.common.aop.NetworkCheck;
import com.pelrotia.zhiqiu.common.aop.NetworkCheckAspect;
import com.pelrotia.zhiqiu.common.detail.base.BaseDetailEntity;
import com.pelrotia.zhiqiu.common.ui.base.ActivityAnim;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * 跳转到Detail页面
 */
public class Detail {
    // 跳转方法织入 NetworkCheck 切面所用的连接点及注解缓存
    public static JoinPoint.StaticPart networkCheckJoinPoint = null;
    /**
     * Filled on the first call to start() and shared by all instances.
     */
    public static Annotation networkCheckAnnotation;

    static {
        // The join point must exist before start() builds a join point from it.
        initJoinPoints();
    }

    /**
     * Builds the static join point that describes start for the aspect. start passes it to
     * Factory.makeJP on every call, so it must be set first.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("Detail.java", Detail.class);
        networkCheckJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "start", "com.d.mobile.gogo.business.discord.detail.Detail", "", "", "", "void"), 115);
    }

    public static Detail create() {
        return new Detail();
    }

    /**
     * The keys written here are the ones Extras.readIntent reads back, so both sides must use the
     * same key strings.
     */
    public Bundle extras = new Bundle();

    public ArrayList<Integer> rightIconList = new ArrayList<>();
    public ArrayList<Class<?>> fragmentList = new ArrayList<>();

    public Detail addFragment(Class<?> fragment) {
        fragmentList.add(fragment);
        return this;
    }

    /**
     * Stores the entity as a JSON string, which readIntent parses back as BaseDetailEntity. Only
     * the fields declared on that base type are filled after the round trip.
     */
    public Detail setParam(BaseDetailEntity param) {
        extras.putString("key_param", GsonUtils.toJson(param));
        return this;
    }

    /**
     * 启用自绘沉浸式titlebar
     *
     * @return this
     */
    public Detail enableImmersion() {
        // readIntent treats an absent key as false, so immersion stays off unless this is called.
        extras.putBoolean("key_use_immersion", true);
        return this;
    }

    /**
     * 文字方向
     */
    public enum AutoTitlePosition {
        LEFT(0), CENTER(1);
        public int value;

        AutoTitlePosition(int position) {
            this.value = position;
        }

        /**
         * Any value other than 0 maps to CENTER, so parse(1) and parse(7) both give CENTER.
         * readIntent defaults to 1 when the key is absent.
         */
        public static AutoTitlePosition parse(int position) {
            return position == 0 ? LEFT : CENTER;
        }
    }

    /**
     * 当文字右滑至图标隐藏前，自动出现的标题
     *
     * @param text     :标题文字
     * @param position ：出现的位置
     * @return this
     */
    public Detail setAutoTitle(String text, AutoTitlePosition position) {
        // position must be non-null, because its value field is read directly.
        extras.putString("key_auto_title_text", text);
        extras.putInt("key_auto_title_text_position", position.value);
        return this;
    }

    /**
     * 经 NetworkCheck 切面检查网络后再跳转。
     * 方法名需与下方 getDeclaredMethod 查找的名字一致。
     */
    @NetworkCheck
    public void start() {
        try {
            // A fresh join point is made on each call, with this builder as both the this-object
            // and the target.
            JoinPoint point = Factory.makeJP(networkCheckJoinPoint, this, this);
            NetworkCheckAspect aspect = NetworkCheckAspect.aspectOf();
            // The closure state order, this builder first and then the join point, must match the
            // indexes that StartClosure.run casts.
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new StartClosure(state).linkClosureAndJoinPoint(69648);
            // The annotation is looked up by reflection once and then kept in the static cache.
            // Two threads racing here would each just repeat the lookup.
            Annotation annotation = networkCheckAnnotation;
            if (annotation == null) {
                annotation = Detail.class.getDeclaredMethod("start").getAnnotation(NetworkCheck.class);
                networkCheckAnnotation = annotation;
            }
            // The aspect decides whether to proceed, and only then does StartClosure.run launch
            // the activity.
            aspect.aroundNetworkCheck(proceedingPoint, (NetworkCheck) annotation);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves start unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static final void launchActivity(Detail detail, JoinPoint point) {
        // The lists go into extras at launch time, not when they are added, so the builder must be
        // complete before start() proceeds.
        detail.extras.putSerializable("key_Detail_fragment_list", detail.fragmentList);
        detail.extras.putIntegerArrayList("key_Detail_right_icon_list", detail.rightIconList);
        NavigationUtils.launchWithBundleFromAppContext(DetailActivity.class, detail.extras);
    }

    // 不经包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Plain holder that DetailActivity fills from its launch intent through readIntent. The
     * getters and setters expose the parsed values.
     */
    public static class Extras {
        public String title;
        public String titleBarOperateButton;
        public String autoTitleText;
        public BaseDetailEntity param;
        public boolean useImmersion;
        public boolean notNap;
        public String from;
        /**
         * Both start as DEFAULT, so the fields hold a usable animation even before readIntent
         * runs.
         */
        public ActivityAnim.IN animIn = ActivityAnim.IN.DEFAULT;
        public ActivityAnim.OUT animOut = ActivityAnim.OUT.DEFAULT;
        public AutoTitlePosition autoTitlePosition;
        public ArrayList<Class<?>> fragmentList;
        public ArrayList<Integer> rightIconList;

        /**
         * 其他值
         */
        public int extraValue;

        public ActivityAnim.IN getAnimIn() {
            return animIn;
        }

        public ActivityAnim.OUT getAnimOut() {
            return animOut;
        }

        public String getAutoTitleText() {
            return autoTitleText;
        }

        public void setAutoTitleText(String autoTitleText) {
            this.autoTitleText = autoTitleText;
        }

        public AutoTitlePosition getAutoTitlePosition() {
            return autoTitlePosition;
        }

        public BaseDetailEntity getParam() {
            return param;
        }

        public ArrayList<Class<?>> getFragmentList() {
            return fragmentList;
        }

        public boolean hasTitleBarOperateButton() {
            return !TextUtils.isEmpty(titleBarOperateButton);
        }

        public String getFrom() {
            return from;
        }

        public String getTitleBarOperateButton() {
            return titleBarOperateButton;
        }

        public void setTitleBarOperateButton(String titleBarOperateButton) {
            this.titleBarOperateButton = titleBarOperateButton;
        }

        public ArrayList<Integer> getRightIconList() {
            return rightIconList;
        }

        public String getTitle() {
            return title;
        }

        public int getExtraValue() {
            return extraValue;
        }

        public boolean isUseImmersion() {
            return useImmersion;
        }

        public boolean isNotNap() {
            return notNap;
        }

        public void readIntent(Intent intent) {
            title = intent.getStringExtra("key_title");
            autoTitleText = intent.getStringExtra("key_auto_title_text");
            autoTitlePosition = AutoTitlePosition.parse(intent.getIntExtra("key_auto_title_text_position", AutoTitlePosition.CENTER.value));
            useImmersion = intent.getBooleanExtra("key_use_immersion", false);
            notNap = intent.getBooleanExtra("key_not_nap", false);
            intent.getStringExtra("key_community_id");
            titleBarOperateButton = intent.getStringExtra("key_titleBarOperateButton");
            fragmentList = (ArrayList<Class<?>>) intent.getSerializableExtra("key_Detail_fragment_list");
            rightIconList = intent.getIntegerArrayListExtra("key_Detail_right_icon_list");
            // A missing list becomes an empty one, so DetailActivity.addRightIcons can iterate it
            // without a null check.
            if (rightIconList == null) {
                rightIconList = new ArrayList<>();
            }

            // Animations travel as enum ordinals. An absent key falls back to the DEFAULT ordinal.
            animIn = ActivityAnim.IN.get(intent.getIntExtra("key_anim_in", ActivityAnim.IN.DEFAULT.ordinal()));
            animOut = ActivityAnim.OUT.get(intent.getIntExtra("key_anim_out", ActivityAnim.OUT.DEFAULT.ordinal()));
            String paramJson = intent.getStringExtra("key_param");
            // Mirrors Detail.setParam, which wrote this key as JSON.
            param = GsonUtils.fromJson(paramJson, BaseDetailEntity.class);


            extraValue = intent.getIntExtra("", -1);
            from = intent.getStringExtra("key_from");
        }
    }

    /**
     * Holds the Detail and join point captured in start(). run hands them to launchActivity when the
     * aspect proceeds.
     */
    public static class StartClosure extends AroundClosure {
        public StartClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            // state is the array given to the constructor in start, so index 0 is the builder and
            // index 1 is the join point. The args passed in are ignored.
            Object[] state = this.state;
            Detail.launchActivity(
                    (Detail) state[0],
                    (JoinPoint) state[1]);
            return null;
        }
    }
}
