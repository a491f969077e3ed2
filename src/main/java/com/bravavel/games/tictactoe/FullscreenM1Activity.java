/*
 * Shows a full-screen image from a URL passed in the intent and lets the user open a package's
 * Play Store page or close the screen. The imgUrl, packageToDownload and id extras are read in
 * onCreate. The id is then recorded in the "serverMessages" preferences: it is added to an opened
 * list when the store link is tapped, and a per-id view count goes up when the screen is
 * destroyed.
 */
package com.bravavel.games.tictactoe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class FullscreenM1Activity extends Activity {
    String ID_GOOGLE_PLAY = "";
    String idMessage;
    SharedPreferences preferencesServerMessages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullscreen_m1);
        preferencesServerMessages=getSharedPreferences("serverMessages",Context.MODE_PRIVATE);
        ImageView imgAd=findViewById(R.id.imgFullcreen);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        final int screenWidth  = dm.widthPixels;
        final int screenHeight = dm.heightPixels;
        // Scales to the exact display size in pixels, so the image stretches if its aspect ratio
        // differs.
        Picasso.with(getBaseContext())
                .load(getIntent().getStringExtra("imgUrl"))
                .resize(screenWidth,screenHeight)
                .into(imgAd);
        ID_GOOGLE_PLAY=getIntent().getStringExtra("packageToDownload");
        idMessage=getIntent().getStringExtra("id");
    }

    public void openPackage(View v){
        try {
            SharedPreferences.Editor editor = preferencesServerMessages.edit();
            // Appends the id with no separator: opening "m1" and then "m2" stores "m1m2".
            editor.putString("serverMessagesOpened",preferencesServerMessages.getString("serverMessagesOpened","")+idMessage);
            editor.apply();
            // If nothing handles the market scheme, startActivity throws and the catch logs it.
            // The id has already been saved by then.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id="+ID_GOOGLE_PLAY)));
        }catch(Exception e){
            Log.e("Bug in openPackage","probably haven't Google Play");
        }
    }
    public void close(View v){
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("des","cerrrra");
        SharedPreferences.Editor editor = preferencesServerMessages.edit();
        // Counter key is id plus "Views": for id "m1", "m1Views" goes from 0 to 1 on the first
        // close.
        editor.putInt(idMessage+"Views",preferencesServerMessages.getInt(idMessage+"Views",0)+1);
        editor.apply();
    }
}
