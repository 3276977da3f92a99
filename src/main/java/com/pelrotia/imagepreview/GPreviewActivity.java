package com.pelrotia.imagepreview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.imagepreview.enitity.DeleteImageEvent;
import com.pelrotia.imagepreview.enitity.IThumbViewInfo;
import com.pelrotia.imagepreview.loader.MySimpleTarget;
import com.pelrotia.imagepreview.loader.ZoomMediaLoader;
import com.pelrotia.zhiqiu.common.R;

import java.util.ArrayList;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

/**
 * Full-screen pager over the images GPreviewBuilder passed, with a position indicator; a tap
 * closes it. With a caller's layout, its delete button removes the shown page and reports it.
 */
public class GPreviewActivity extends AppCompatActivity {

    static final String KEY_DATA = "imagePaths";
    static final String KEY_INDEX = "position";
    static final String KEY_TYPE = "type";
    static final String KEY_ZOOM = "isMultiFingerZoom";
    static final String KEY_ANIM = "isAnim";
    static final String KEY_LAYOUT = "layout";

    private ArrayList<IThumbViewInfo> items;
    private ViewPager viewPager;
    private TextView indexText;
    private LinearLayout indicator;
    private GPreviewBuilder.IndicatorType type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = getIntent().getIntExtra(KEY_LAYOUT, 0);
        setContentView(layout != 0 ? layout : R.layout.activity_image_preview_has_delete);
        items = getIntent().getParcelableArrayListExtra(KEY_DATA);
        if (items == null) {
            items = new ArrayList<>();
        }
        type = (GPreviewBuilder.IndicatorType) getIntent().getSerializableExtra(KEY_TYPE);
        viewPager = findViewById(R.id.view_pager);
        indexText = findViewById(R.id.text_index);
        indicator = findViewById(R.id.layout_indicator);
        View delete = findViewById(R.id.image_delete);
        delete.setVisibility(layout != 0 ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> deleteCurrent());
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return PageFragment.newInstance(items.get(position), getIntent().getBooleanExtra(KEY_ZOOM, false));
            }

            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return PagerAdapter.POSITION_NONE;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra(KEY_INDEX, 0), false);
        showIndicator();
    }

    private void deleteCurrent() {
        int position = viewPager.getCurrentItem();
        if (position >= items.size()) {
            return;
        }
        items.remove(position);
        LiveEventBus.get(DeleteImageEvent.class.getSimpleName(), DeleteImageEvent.class).post(new DeleteImageEvent(position));
        if (items.isEmpty()) {
            finish();
            return;
        }
        viewPager.getAdapter().notifyDataSetChanged();
        showIndicator();
    }

    /** "2/5" for Number, one dot a page for Dot (the current one opaque); nothing for one page. */
    private void showIndicator() {
        int current = viewPager.getCurrentItem();
        boolean several = items.size() > 1;
        indexText.setVisibility(several && type == GPreviewBuilder.IndicatorType.Number ? View.VISIBLE : View.GONE);
        indexText.setText((current + 1) + "/" + items.size());
        indicator.removeAllViews();
        if (!several || type != GPreviewBuilder.IndicatorType.Dot) {
            return;
        }
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            View dot = new View(this);
            dot.setBackgroundColor(i == current ? 0xFFFFFFFF : 0x66FFFFFF);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            indicator.addView(dot, lp);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (getIntent().getBooleanExtra(KEY_ANIM, false)) {
            overridePendingTransition(0, android.R.anim.fade_out);
        }
    }

    /** One image, loaded by the registered loader, with a spinner until it arrives. */
    public static class PageFragment extends Fragment implements MySimpleTarget {

        private ProgressBar progressBar;

        static PageFragment newInstance(IThumbViewInfo item, boolean zoom) {
            PageFragment fragment = new PageFragment();
            Bundle args = new Bundle();
            args.putParcelable(KEY_DATA, item);
            args.putBoolean(KEY_ZOOM, zoom);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            ImageViewTouch imageView = new ImageViewTouch(inflater.getContext(), null);
            imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            imageView.setScaleEnabled(requireArguments().getBoolean(KEY_ZOOM));
            imageView.setSingleTapListener(() -> requireActivity().finish());
            root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            progressBar = new ProgressBar(inflater.getContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = android.view.Gravity.CENTER;
            root.addView(progressBar, lp);
            IThumbViewInfo item = requireArguments().getParcelable(KEY_DATA);
            String url = item.getUrl();
            if (url.toLowerCase().contains(".gif")) {
                ZoomMediaLoader.getInstance().getLoader().loadImageWithCallback(this, url, imageView, this);
            } else {
                ZoomMediaLoader.getInstance().getLoader().loadImage(this, url, imageView, this);
            }
            return root;
        }

        @Override
        public void onResourceReady() {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onLoadFailed(@Nullable android.graphics.drawable.Drawable errorDrawable) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            ZoomMediaLoader.getInstance().getLoader().release(this);
        }
    }
}
