/*
 * getInstance stores the picture path in the arguments under filePath. onCreateView inflates the
 * bound layout, sets its colour variable, adds a full-size ImageView to the root and has Glide
 * load the path into it, center-cropped.
 */
package gala.mix.place.activity.imagePicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import gala.mix.place.R;
import gala.mix.place.databinding.FragmentImagePickerBinding;
import gala.mix.place.network.GlideApp;
import gala.mix.place.utils.AppThemeTool;

/**
 * One preview page: the picture (local path or URL) filling the page, as it would sit behind
 * the screens.
 */
public class ImagePickerFragment extends Fragment {

    /**
     * The path travels in the arguments rather than a field, so it survives the system recreating
     * the fragment.
     */
    public static ImagePickerFragment getInstance(String filePath) {
        ImagePickerFragment fragment = new ImagePickerFragment();
        Bundle args = new Bundle();
        args.putString("filePath", filePath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentImagePickerBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_picker, container, false);
        binding.setAppColor(AppThemeTool.getColors(inflater.getContext()));
        // The page layout is an empty frame; the picture fills it.
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) binding.getRoot()).addView(imageView);
        // with(this) ties the request to this fragment's lifecycle; centerCrop scales the picture
        // to cover the page and trims the overflow.
        GlideApp.with(this)
                .load(getArguments() != null ? getArguments().getString("filePath") : null)
                .centerCrop()
                .into(imageView);
        return binding.getRoot();
    }
}
