/*
 * Shows one image from a URL carried in the fragment arguments. newInstance stores the URL and
 * onCreate reads it back. onCreateView then starts a Glide load into the ImageView, and a progress
 * bar stays visible until that load either succeeds or fails.
 */
package com.syrovio.main.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syrovio.main.R;

/**
 * 描述：单张图片查看 (one picture of the image pager, with a spinner while it loads)
 */
public class ImageDetailFragment extends Fragment {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String KEY_URL = "url";

    private String mImageUrl;

    public static ImageDetailFragment newInstance(String url) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        // Kept in the arguments Bundle, so the URL survives the system recreating the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the URL is null.
        mImageUrl = getArguments() != null ? getArguments().getString(KEY_URL) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_fragment_image_detail, container, false);
        ImageView iv_image_detail = view.findViewById(R.id.iv_image_detail);
        final ProgressBar pb_loading = view.findViewById(R.id.pb_loading);
        pb_loading.setVisibility(View.VISIBLE);
        // Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this)
                .load(mImageUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        pb_loading.setVisibility(View.GONE);
                        // Returning false lets Glide carry on with its default handling of the
                        // result. The listener only hides the spinner.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        pb_loading.setVisibility(View.GONE);
                        // Hides the spinner just as on failure, so it disappears whichever way the
                        // load ends.
                        return false;
                    }
                })
                .into(iv_image_detail);
        return view;
    }
}
