/*
 * Builds the launch screen of an image gallery: a three-column grid of remote images, a side
 * navigation drawer of outbound links, a banner ad and an interstitial ad. onCreate does all setup
 * in order: ads, toolbar, drawer listener, then a list of ImageModel entries built from IMGS and
 * handed to GalleryAdapter. Tapping a grid cell packs the whole list and the tapped index into an
 * Intent for DetailActivity, shown either straight away or after the interstitial closes. The
 * toolbar's home button opens the drawer through onOptionsItemSelected.
 */
package com.syvolix.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    RecyclerView mRecyclerView;
    GalleryAdapter mAdapter;
    private Toolbar toolbar;
    private AdView mAdView;
    /**
     * Loaded once in onCreate and loaded again after each close, so a later tap can show a fresh
     * ad.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Shared list: the same instance backs the adapter and is sent whole to DetailActivity on
     * every tap, so a tapped position indexes straight into it.
     */
    ArrayList<ImageModel> data = new ArrayList<ImageModel>();

    // Declaring Your View and Variables

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;


    // These are the Images
    public static String IMGS[] = {
            "https://i.imgur.com/3BWD9F7.png",
            "https://i.imgur.com/NZgaajf.png",
            "https://i.imgur.com/9PqBVah.png",
            "https://i.imgur.com/QQaJjBY.png",
            "https://i.imgur.com/kkuP4pM.png",
            "https://i.imgur.com/cS71VhM.png",
            "https://i.imgur.com/AsDv9F7.png",
            "https://i.imgur.com/3iUHnyy.png",
            "https://i.imgur.com/wCAtK1T.png",
            "https://i.imgur.com/wrLwXsw.png",
            "https://i.imgur.com/t8waNeZ.png",
            "https://i.imgur.com/ZA7e3ZM.png",
            "https://i.imgur.com/Npdpi5e.png",
            "https://i.imgur.com/7howPGI.png",
            "https://i.imgur.com/ajvbSKX.png",
            "https://i.imgur.com/jxAL0ak.png",
            "https://i.imgur.com/pW96QXz.png",
            "https://i.imgur.com/9ddRTnL.png",
            "https://i.imgur.com/RSoRBXu.png",
            "https://i.imgur.com/vMPR4v7.png",
            "https://i.imgur.com/H0FeUE9.png",
            "https://i.imgur.com/nDT2Qzo.png",
            "https://i.imgur.com/4P3i0Pj.png",
            "https://i.imgur.com/SiOYjrw.png",
            "https://i.imgur.com/h2ruwQC.png",
            "https://i.imgur.com/r3sP8Yc.png",
            "https://i.imgur.com/K4tfQPn.png",
            "https://i.imgur.com/TJv7IEc.png",
            "https://i.imgur.com/DpIfEfT.png",
            "https://i.imgur.com/mH1hwf2.png",
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Create an ad request.
        MobileAds.initialize(this, getString(R.string.ad_app_id));
        mAdView = findViewById(R.id.adView);
        // The banner gets an empty default AdRequest; MobileAds.initialize with the app id from
        // resources runs just before it.
        mAdView.loadAd(new AdRequest.Builder().build());

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_interstitial_id));
        // Loading starts now so the ad may be ready by the first tap; isLoaded() stays false until
        // then.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        // Initializing Toolbar and setting it as the actionbar
        toolbar = findViewById(R.id.toolbar);
        // The toolbar must be the support action bar before getSupportActionBar() below returns
        // it.
        setSupportActionBar(toolbar);

        // Navdrawer icon setup

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Home-as-up is enabled only to show the menu icon; its clicks arrive as android.R.id.home
        // in onOptionsItemSelected, which opens the drawer.
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);

        // Staring the Navigation Drawer actions


        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigationView);

        // Link items check themselves, open a URL from string resources in whatever app handles
        // ACTION_VIEW, close the drawer and return true.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            // This method will trigger on item Click of navigation menu

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

                // Mark the selected item as checked

                switch (menuItem.getItemId()) {
                    case R.id.rate: {

                        menuItem.setChecked(true);
                        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_in_store)));
                        startActivity(store);
                        drawerLayout.closeDrawers();
                        return true;
                    }
                    case R.id.exit: {

                        menuItem.setChecked(true);
                        // Ends the whole process with status 0 instead of just finishing this
                        // activity.
                        System.exit(0);
                        drawerLayout.closeDrawers();
                        return true;
                    }
                    case R.id.website: {

                        menuItem.setChecked(true);
                        Intent site = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.webpage)));
                        startActivity(site);
                        drawerLayout.closeDrawers();
                        return true;
                    }
                    case R.id.about: {

                        menuItem.setChecked(true);
                        Intent about = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.webpage)));
                        startActivity(about);
                        drawerLayout.closeDrawers();
                        return true;
                    }
                    case R.id.moreapps: {

                        menuItem.setChecked(true);
                        Intent more = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_apps)));
                        startActivity(more);
                        drawerLayout.closeDrawers();
                        return true;
                    }
                    case R.id.facebook: {

                        menuItem.setChecked(true);
                        Intent facebook = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.facebook_page)));
                        startActivity(facebook);
                        drawerLayout.closeDrawers();
                        return true;
                    }
                    case R.id.instagram: {

                        menuItem.setChecked(true);
                        Intent instagram = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.instagram_page)));
                        startActivity(instagram);
                        drawerLayout.closeDrawers();
                        return true;
                    }

                    // Returning false leaves any unhandled item unselected in the drawer.
                    default:
                        return false;
                }
            }
        });



        // One model per entry in IMGS, named by its zero-based index: index 0 becomes "Image 0"
        // with the first address, and the 30 entries give "Image 0" through "Image 29".
        for (int i = 0; i < IMGS.length; i++) {
            ImageModel model = new ImageModel();
            model.setName("Image " + i);
            model.setUrl(IMGS[i]);
            data.add(model);
        }

        setSupportActionBar(findViewById(R.id.toolbar));

        mRecyclerView = findViewById(R.id.list);
        // Three columns per row, so the 30 models fill ten rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full layout pass on those changes.
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new GalleryAdapter(this, data);
        mRecyclerView.setAdapter(mAdapter);

        // Taps are detected by RecyclerItemClickListener on the RecyclerView, not by listeners
        // inside GalleryAdapter's item views.
        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override

                    public void onItemClick(View view, final int position) {

                        final Intent intent = new Intent(MainActivity.this, DetailActivity.class);
                        // putParcelableArrayListExtra needs ImageModel to be Parcelable; the list
                        // and index travel under the keys "data" and "pos".
                        intent.putParcelableArrayListExtra("data", data);
                        intent.putExtra("pos", position);

                        // If an interstitial is ready, the detail screen opens only after the ad
                        // is dismissed; otherwise it opens at once.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    // Load the next interstitial.
                                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                                    // The replacement ad starts loading first, then the same
                                    // prepared intent is used to open the tapped image.
                                    startActivity(intent);
                                }

                            });
                        }else {
                            startActivity(intent);
                        }

                    }
                })
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The options menu comes from the menu_detail resource; returning true makes it show.
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the toolbar's navigation icon reports, here the menu icon
        // set in onCreate.
        if (item.getItemId() == android.R.id.home) {

            drawerLayout.openDrawer(GravityCompat.START);
            return true;

        }
        // Any other item goes to the default AppCompatActivity handling.
        return super.onOptionsItemSelected(item);

    }
}
