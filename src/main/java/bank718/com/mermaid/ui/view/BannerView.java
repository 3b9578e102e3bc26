/*
 * Drives an image pager from a Builder: create() hands the Builder to setup, which stores it as
 * the shared config, installs a fresh adapter, rebuilds the dot row and posts the auto-scroll
 * runnable. The adapter, the dots and the runnable all read config, so none of them can run before
 * create() has been called. The runnable re-posts itself each period, is removed on detach and is
 * posted again on attach, so a pager off screen stops ticking.
 */
package bank718.com.mermaid.ui.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Auto-scrolling image pager. Images are loaded with Universal-Image-Loader from the listener's
 * URLs, a row of dots marks the current page, and a tap opens the page's click URL in a browser.
 * It is set up through Builder.create().
 */
public class BannerView extends ViewPager {

    public interface Listener {
        String getImgUrl(int index);

        String getOnClickUrl(int index);
    }

    private Builder config;

    /**
     * Advances one page per period. At the last page it wraps to 0 only when loop is set;
     * otherwise it returns without re-posting, and scrolling stays stopped until setup or a
     * re-attach posts it again. Example: with count 3 on page 2, next is 3 >= 3, so it goes to
     * page 0 only with loop.
     */
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            int next = getCurrentItem() + 1;
            if (next >= config.count) {
                if (!config.loop) {
                    return;
                }
                next = 0;
            }
            setCurrentItem(next);
            postDelayed(this, config.period);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class Builder {
        private final BannerView view;
        private final int count;
        private final Listener listener;
        /**
         * Delay between pages in milliseconds if setAutoScrollPeriod is never called; loop stays
         * false unless isLoop sets it.
         */
        private int period = 3000;
        private boolean loop;
        private LinearLayout dots;
        private int selectedRes, normalRes;
        private int marginLeft, marginTop, marginRight, marginBottom;

        public Builder(BannerView view, int count, Listener listener) {
            this.view = view;
            this.count = count;
            this.listener = listener;
        }

        public Builder setAutoScrollPeriod(int ms) {
            period = ms;
            return this;
        }

        /** Whether auto-scroll goes back to the first page after the last. */
        public Builder isLoop(boolean loop) {
            this.loop = loop;
            return this;
        }

        /** dots gets one ImageView a page, with these drawables and margins (dp). */
        public Builder setIndexData(LinearLayout dots, int selectedRes, int normalRes,
                                    int marginLeft, int marginTop, int marginRight, int marginBottom) {
            this.dots = dots;
            this.selectedRes = selectedRes;
            this.normalRes = normalRes;
            this.marginLeft = marginLeft;
            this.marginTop = marginTop;
            this.marginRight = marginRight;
            this.marginBottom = marginBottom;
            return this;
        }

        public BannerView create() {
            view.setup(this);
            return view;
        }
    }

    private void setup(Builder b) {
        // Drops any pending tick before config is replaced, so a second create() does not leave
        // two runnables scrolling the pager.
        removeCallbacks(autoScroll);
        config = b;
        // Removes the dot listener of an earlier setup, along with any other page listener on this
        // pager, so stale dots are no longer updated.
        clearOnPageChangeListeners();
        setAdapter(new ImageAdapter());
        if (b.dots != null) {
            b.dots.removeAllViews();
            // Margins are given in dp and turned into pixels by the density: a marginLeft of 4 at
            // density 2.0 gives 8 px.
            float d = getResources().getDisplayMetrics().density;
            for (int i = 0; i < b.count; i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins((int) (b.marginLeft * d), (int) (b.marginTop * d),
                        (int) (b.marginRight * d), (int) (b.marginBottom * d));
                b.dots.addView(new ImageView(getContext()), lp);
            }
            // The new adapter starts at page 0, so dot 0 is marked before any page change arrives.
            showDots(0);
            addOnPageChangeListener(new SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    showDots(position);
                }
            });
        }
        // With one page or none, auto-scroll is never posted.
        if (b.count > 1) {
            postDelayed(autoScroll, b.period);
        }
    }

    private void showDots(int current) {
        // Reached only when dots was set, because both calls sit inside the dots branch of setup.
        for (int i = 0; i < config.dots.getChildCount(); i++) {
            ((ImageView) config.dots.getChildAt(i))
                    .setImageResource(i == current ? config.selectedRes : config.normalRes);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A null config means create() has not run yet. Removing first keeps at most one pending
        // tick.
        if (config != null && config.count > 1) {
            removeCallbacks(autoScroll);
            postDelayed(autoScroll, config.period);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return config.count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own ImageView, the one instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A new ImageView is built each time the pager asks for a page, and destroyItem
            // removes it, so the image is requested again when a page comes back into range.
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(config.listener.getImgUrl(position), image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is read from the listener at tap time; a null or empty URL makes the
                    // tap do nothing.
                    String url = config.listener.getOnClickUrl(position);
                    if (!TextUtils.isEmpty(url)) {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
