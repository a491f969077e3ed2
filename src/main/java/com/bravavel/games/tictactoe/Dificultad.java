/*
 * Difficulty picker screen. On creation it goes fullscreen, initializes the Amazon and AdMob ad
 * SDKs, and loads one banner from each; a banner that fails to load is hidden. Tapping a level
 * logs the choice to analytics, starts Game with a player tag and the level code, and closes this
 * screen. The back key or atras returns to MainActivity instead.
 */
package com.bravavel.games.tictactoe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Dificultad extends Activity implements AdListener {

    AdView mAdView;

    /**
     * Level codes sent to Game as the "dificultad" extra: FACIL is 0, MEDIA is 1, DIFICIL is 2.
     */
    static final int FACIL = 0;
    static final int MEDIA = 1;
    static final int DIFICIL = 2;
    AdLayout amazonAdView;


    private FirebaseLogEvents firebaseLogEvents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // Both SDKs get their keys before the layout is inflated and its ad views start loading.
        AdRegistration.setAppKey(Constantes.ADS_AMAZON);
        MobileAds.initialize(getApplicationContext(), Constantes.ID_ADMOB);
        setContentView(R.layout.dificultad);
        // Runs after setContentView because it looks up the ad views by id.
        registrarAdsAmazon();
        // Created after the layout and before any click, since facil, media and dificil all use
        // it.
        firebaseLogEvents = new FirebaseLogEvents(this);
    }

    /**
     * Any exception while setting up a banner is only logged, so the screen stays usable without
     * ads. A failure in the Amazon part also skips the AdMob part.
     */
    public void registrarAdsAmazon(){
        try{
            amazonAdView = findViewById(R.id.adviewdificultad);
            // Set the timeout in milliseconds
            amazonAdView.setTimeout(30000);
            // This activity is the Amazon listener, so its onAdFailedToLoad hides this banner.
            amazonAdView.setListener(this);
            amazonAdView.loadAd();
            /**********
             *  REGISTRAR ADMOB
             */
            mAdView = findViewById(R.id.adView);
            mAdView.loadAd(Constantes.getAdRequest());
            // INVISIBLE hides the failed AdMob banner but keeps its layout space.
            mAdView.setAdListener(new com.google.android.gms.ads.AdListener(){
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.d("Admob","adgoogle error "+errorCode);
                    mAdView.setVisibility(View.INVISIBLE);
                }
            });
        }catch(Exception e){
            Log.d("Error ","en registrarAdsAmazon");
        }
    }
    /**
     * The level name sent to analytics comes from TYPEDIFICULTAD; for MEDIA it is INTERMEDIO.
     */
    public void facil(View v){
        firebaseLogEvents.notifyEvent(FirebaseLogEvents.DIFICULTAD,FirebaseLogEvents.TYPEDIFICULTAD.FACIL.name());
        jugar(FACIL);
    }
    public void media(View v){
        firebaseLogEvents.notifyEvent(FirebaseLogEvents.DIFICULTAD,FirebaseLogEvents.TYPEDIFICULTAD.INTERMEDIO.name());
        jugar(MEDIA);
    }
    public void dificil(View v){
        firebaseLogEvents.notifyEvent(FirebaseLogEvents.DIFICULTAD,FirebaseLogEvents.TYPEDIFICULTAD.DIFICIL.name());
        jugar(DIFICIL);
    }
    /**
     * finish() closes this screen so it is not left beneath Game.
     */
    public void jugar(int dificultad){
        Intent i=new Intent(this,Game.class);
        i.putExtra("player", "player1");
        i.putExtra("dificultad", dificultad);
        startActivity(i);
        finish();
    }
    /**
     * v is not read, which lets onKeyUp call this with null.
     */
    public void atras(View v){
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only BACK has an action, but true is returned for every key, so every key-up counts as
        // consumed.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            atras(null);
        }
        return true;
    }

    /**************
     *  AMAZON ADS
     */
    @Override
    public void onAdLoaded(Ad ad, AdProperties adProperties) {
        Log.w("adddddd", "onAdLoadddddddddddd");
    }

    @Override
    public void onAdFailedToLoad(Ad ad, AdError adError) {
        // Frees the failed Amazon view and hides it while keeping its space.
        amazonAdView.destroy();
        amazonAdView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAdExpanded(Ad ad) {

    }

    @Override
    public void onAdCollapsed(Ad ad) {

    }

    @Override
    public void onAdDismissed(Ad ad) {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        amazonAdView.destroy();
    }
}
