/*
 * Shows one asset photo in an ImageView that is the whole content view, using the cached image at
 * once or letting BitmapLoadTask fill it in later.
 */
package com.Telsalor.aircraft;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The gallery's detail screen: the photo at index_position, filling the screen.
 */
public class Gallery75919_Content extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView photo = new ImageView(this);
        setContentView(photo);
        // A missing extra means index 0, and an index past the end of Gallery75919_photo_files
        // throws.
        int position = getIntent().getIntExtra("index_position", 0);
        String path = "Gallery75919/gallery_543686_375438_75919/"
                + getResources().getStringArray(R.array.Gallery75919_photo_files)[position];
        // The tag must be set before the load starts, because the task only sets an image whose
        // path matches the tag.
        photo.setTag(path);
        BitmapDrawable cached = BitmapCache.getInstance(this).getBitmap(path, new BitmapLoadTask(photo, path));
        if (cached != null) {
            photo.setImageDrawable(cached);
        }
    }
}
