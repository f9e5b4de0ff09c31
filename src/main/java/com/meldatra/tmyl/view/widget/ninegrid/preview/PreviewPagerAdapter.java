/*
 * Supplies ViewPager pages for the image preview: each page is a black, zoomable PhotoView that
 * loads one ImageInfo url. A tap on any page finishes the host, which the cast in onPhotoTap
 * requires to be an ImagePreviewActivity. Each page object is the view itself, so isViewFromObject
 * compares by identity and destroyItem simply removes the view.
 */
package com.meldatra.tmyl.view.widget.ninegrid.preview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.view.widget.ninegrid.ImageInfo;

import java.util.List;

public class PreviewPagerAdapter extends PagerAdapter {

    private List<ImageInfo> imageInfos;

    private Context context;

    /**
     * Holds the page most recently built by instantiateItem. It is replaced by the primary page
     * whenever ViewPager reports one.
     */
    private PhotoView photoView;

    public PreviewPagerAdapter(Context context, List<ImageInfo> imageInfos) {
        this.imageInfos = imageInfos;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return imageInfos == null ? 0 : imageInfos.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The object is the PhotoView returned by instantiateItem, so this cast holds.
        photoView = (PhotoView) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        photoView = new PhotoView(container.getContext());
        photoView.setBackgroundColor(Color.BLACK);
        photoView.setDrawingCacheEnabled(true);
        photoView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        photoView.buildDrawingCache(false);
        PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
        ImageLoadUtils.loadRectImage(imageInfos.get(position).url,photoView);
        attacher.update();
        // Any tap on the image closes the preview.
        attacher.setOnViewTapListener((view, x, y) -> onPhotoTap(view, x, y));
        // The page fills the pager. Returning the same view is what isViewFromObject relies on.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    /**
     * context must be an ImagePreviewActivity. The tap position is ignored.
     */
    private void onPhotoTap(View view, float x, float y){
        ((ImagePreviewActivity)context).finish();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
