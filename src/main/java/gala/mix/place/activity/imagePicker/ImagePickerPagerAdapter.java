/*
 * Builds a new ImagePickerFragment from the picture's file path whenever the pager asks for a
 * position; FragmentStatePagerAdapter keeps only nearby pages alive. The list is held by
 * reference, so getList returns the caller's own list.
 */
package gala.mix.place.activity.imagePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import gala.mix.place.model.GalleryPicture;

import java.util.ArrayList;

/**
 * Full-screen preview pager over the picked background pictures, one ImagePickerFragment per
 * picture.
 */
public class ImagePickerPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<GalleryPicture> mList;

    public ImagePickerPagerAdapter(FragmentManager fm, ArrayList<GalleryPicture> list) {
        super(fm);
        mList = list;
    }

    public ArrayList<GalleryPicture> getList() {
        return mList;
    }

    @Override
    public Fragment getItem(int position) {
        return ImagePickerFragment.getInstance(mList.get(position).getFilePath());
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mList == null ? 0 : mList.size();
    }
}
