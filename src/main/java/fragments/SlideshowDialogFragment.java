/*
 * Shows photos full screen in a ViewPager, one page per image name, starting at a chosen photo.
 * The caller must set arguments holding "photos" (an ArrayList of names) and "position";
 * onCreateView reads both. It fills images before the pager adapter is attached, because that
 * adapter reads the list for both its page count and each page's URL. onCreate applies a
 * full-screen theme before the dialog is built.
 */
package fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import zaldenor.besthelicopters.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

/**
 * Full-screen slideshow of the "photos" argument, one page per image name, opened at the
 * "position" argument; the other photos are a swipe away.
 */
public class SlideshowDialogFragment extends DialogFragment {

    /**
     * Null until onCreateView runs; the inner adapter reads it directly.
     */
    private ArrayList<String> images;

    /**
     * Sets no arguments; call setArguments with "photos" and "position" before showing.
     */
    public static SlideshowDialogFragment newInstance() {
        return new SlideshowDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog exists, or the full-screen theme is not applied.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_image_slider, container, false);
        ViewPager viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        // An unchecked cast: whatever list was stored under "photos" is taken as image names.
        images = (ArrayList<String>) getArguments().getSerializable("photos");
        viewPager.setAdapter(new SlideshowPagerAdapter());
        // smoothScroll false jumps straight to the page; for example, position 1 of 3 opens on the
        // second photo without sliding past the first.
        viewPager.setCurrentItem(getArguments().getInt("position"), false);
        return v;
    }

    /**
     * Inflates one full-screen image per page, loaded the same way as the gallery thumbnails.
     */
    private class SlideshowPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, so the page is added to the pager exactly once, by the
            // addView below.
            ImageView imageView = (ImageView) LayoutInflater.from(container.getContext())
                    .inflate(R.layout.image_fullscreen_preview, container, false);
            // Same URL and cache setting as the gallery thumbnails, but without centerCrop, so the
            // whole photo shows.
            Glide.with(getActivity())
                    .load("http://images.example/public_html/army/helicopters/new/" + images.get(position))
                    .thumbnail(0.5f)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
            container.addView(imageView);
            // The page view itself is the key that isViewFromObject and destroyItem compare
            // against.
            return imageView;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Called when a page falls outside the pager's offscreen limit; removing it lets the
            // view be collected.
            container.removeView((View) object);
        }
    }
}
