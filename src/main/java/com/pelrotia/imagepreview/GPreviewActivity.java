/*
 * Shows a swipeable pager of images taken from the launching intent, with an index indicator and
 * an optional delete button. onCreate reads the extras GPreviewBuilder writes, builds a fragment
 * adapter over items, and keeps the indicator in step through onPageSelected. Deleting removes the
 * current entry from items, posts its position on LiveEventBus, then either finishes when nothing
 * is left or forces the adapter to rebuild its pages. Each page is a PageFragment that passes its
 * url to the loader registered in ZoomMediaLoader and releases that loader's hold when its view
 * goes away.
 */
package com.pelrotia.imagepreview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.d.mobile.gogo.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.imagepreview.enitity.DeleteImageEvent;
import com.pelrotia.imagepreview.enitity.IThumbViewInfo;
import com.pelrotia.imagepreview.loader.IZoomMediaLoader;
import com.pelrotia.imagepreview.loader.MySimpleTarget;
import com.pelrotia.imagepreview.loader.ZoomMediaLoader;

import java.util.ArrayList;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * Pages through the entries GPreviewBuilder passed; with a layout given, its delete button removes
 * the current image and posts DeleteImageEvent.
 */
public class GPreviewActivity extends FragmentActivity {
    /**
     * Intent extra keys shared with GPreviewBuilder, so any change here must match there; KEY_ANIM
     * is read back only by the builder's start.
     */
    static final String KEY_DATA = "preview_data", KEY_LAYOUT = "preview_layout", KEY_INDEX = "preview_index",
            KEY_ZOOM = "preview_zoom", KEY_ANIM = "preview_anim", KEY_TYPE = "preview_type";

    /**
     * The list the adapter pages over; deleteCurrent changes it in place, so getCount and getItem
     * always see the current contents.
     */
    public ArrayList<IThumbViewInfo> items;
    public ViewPager viewPager;
    private GPreviewBuilder.IndicatorType type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 means no layout was given: the default layout is used and the delete button is hidden
        // further down.
        int layout = getIntent().getIntExtra(KEY_LAYOUT, 0);
        setContentView(layout != 0 ? layout : R.layout.activity_image_preview_has_delete);
        items = getIntent().getParcelableArrayListExtra(KEY_DATA);
        if (items == null) {
            items = new ArrayList<>();
        }
        // Null when no type was set; showIndex then takes the dot branch, the same as for Dot.
        type = (GPreviewBuilder.IndicatorType) getIntent().getSerializableExtra(KEY_TYPE);
        boolean zoom = getIntent().getBooleanExtra(KEY_ZOOM, false);
        viewPager = findViewById(R.id.view_pager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; neighbouring
        // pages are created but held at STARTED.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return PageFragment.newInstance(items.get(position).getUrl(), zoom);
            }

            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, which is
                // what lets the images after a deleted one shift into place; a fixed position
                // would leave the old pages showing.
                return POSITION_NONE;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        // No scroll animation; ViewPager clamps an out-of-range index to the last page, which is
        // why the indicator reads getCurrentItem rather than the raw extra: index 9 with 3 items
        // shows page 3 of 3.
        viewPager.setCurrentItem(index, false);
        // When the index is 0 the page does not change, so onPageSelected does not fire; this call
        // draws the indicator for that case.
        showIndex(viewPager.getCurrentItem());
        View delete = findViewById(R.id.image_delete);
        if (delete != null) {
            // Shown only with a layout the caller supplied; with the default layout the button
            // stays gone.
            delete.setVisibility(layout != 0 ? View.VISIBLE : View.GONE);
            delete.setOnClickListener(v -> deleteCurrent());
        }
    }

    private void deleteCurrent() {
        int position = viewPager.getCurrentItem();
        // Guards an empty list, where getCurrentItem is 0 and there is nothing to remove.
        if (position >= items.size()) {
            return;
        }
        items.remove(position);
        // The posted value is the index the image had before removal, so listeners can drop the
        // same index from their own copy: deleting the second of three posts 1 and leaves two
        // items.
        LiveEventBus.get(DeleteImageEvent.class.getSimpleName(), DeleteImageEvent.class).post(new DeleteImageEvent(position));
        // Finishing once the last image is gone avoids a pager with no pages.
        if (items.isEmpty()) {
            finish();
            return;
        }
        // After the rebuild ViewPager keeps the same index clamped to the new size, so deleting
        // the last page moves to the one before it; the indicator is then redrawn from that index.
        viewPager.getAdapter().notifyDataSetChanged();
        showIndex(viewPager.getCurrentItem());
    }

    /**
     * Looks both indicator views up on each call; the layout must contain text_index for Number
     * and layout_indicator otherwise.
     */
    private void showIndex(int position) {
        TextView text = findViewById(R.id.text_index);
        LinearLayout dots = findViewById(R.id.layout_indicator);
        if (type == GPreviewBuilder.IndicatorType.Number) {
            // One-based, so position 0 of 5 shows "1/5".
            text.setText((position + 1) + "/" + items.size());
            return;
        }
        // Dots are rebuilt from scratch, so a deletion drops one; with a single image the loop
        // adds none and the row stays empty.
        dots.removeAllViews();
        for (int i = 0; items.size() > 1 && i < items.size(); i++) {
            View dot = new View(this);
            dot.setBackgroundColor(i == position ? Color.WHITE : Color.GRAY);
            // Size and margin are raw pixels, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
            params.leftMargin = 8;
            dots.addView(dot, params);
        }
    }

    /** One image, loaded by the app's IZoomMediaLoader. */
    public static class PageFragment extends Fragment {

        /**
         * The url and zoom flag travel in the arguments bundle, so they survive the fragment being
         * recreated by the state adapter.
         */
        static PageFragment newInstance(String url, boolean zoom) {
            PageFragment fragment = new PageFragment();
            Bundle args = new Bundle();
            args.putString("url", url);
            args.putBoolean("zoom", zoom);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            ImageViewTouch imageView = new ImageViewTouch(inflater.getContext(), null);
            // Scaling stays off unless the builder enabled multi-finger zoom.
            imageView.setScaleEnabled(requireArguments().getBoolean("zoom"));
            // ImageViewTouch offsets its picture by its own left/top in its parent: in a frame of
            // its own that is 0,0, not the page's offset in the pager.
            FrameLayout page = new FrameLayout(inflater.getContext());
            page.addView(imageView);
            return page;
        }

        @Override
        public void onViewCreated(@NonNull View page, @Nullable Bundle savedInstanceState) {
            // The page is the FrameLayout built in onCreateView, whose only child is the image
            // view.
            ImageViewTouch imageView = (ImageViewTouch) ((ViewGroup) page).getChildAt(0);
            IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
            String url = requireArguments().getString("url", "");
            // With no registered loader or an empty url the page stays blank.
            if (loader == null || url.isEmpty()) {
                return;
            }
            // Only failure is acted on, by putting the error drawable in the view; success does
            // nothing here.
            MySimpleTarget target = new MySimpleTarget() {
                @Override
                public void onResourceReady() {
                }

                @Override
                public void onLoadFailed(@Nullable android.graphics.drawable.Drawable errorDrawable) {
                    imageView.setImageDrawable(errorDrawable);
                }
            };
            // Case-insensitive check of the url's ending picks the GIF entry point, so "a.GIF"
            // counts as a GIF while "a.gif?x=1" takes the plain path.
            if (url.toLowerCase().endsWith(".gif")) {
                loader.loadImageWithCallback(this, url, imageView, target);
            } else {
                loader.loadImage(this, url, imageView, target);
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
            if (loader != null) {
                // Lets the loader free what it holds for this fragment whenever the page view is
                // destroyed, which the state adapter does for pages that move out of range.
                loader.release(this);
            }
        }
    }
}
