/*
 * Depends wholly on its starting intent: the caller must put the model list and an index there,
 * and Glide loads the chosen URL into the image view after onCreate returns.
 */
package com.syvolix.gallery;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows image "pos" of the list "data" full size, with its name as the title.
 */
public class DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        ArrayList<ImageModel> data = getIntent().getParcelableArrayListExtra("data");
        // Without "pos" the first image shows.
        ImageModel model = data.get(getIntent().getIntExtra("pos", 0));
        setTitle(model.getName());
        Glide.with(this).load(model.getUrl()).into((ImageView) findViewById(R.id.image));
    }
}
