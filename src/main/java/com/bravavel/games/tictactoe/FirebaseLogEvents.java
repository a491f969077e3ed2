/*
 * Wraps Firebase Analytics. The constructor gets the instance for a context. notifyEvent logs an
 * event named "Select " plus the category, with one string parameter keyed by that category.
 */
package com.bravavel.games.tictactoe;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 *  Class for notify events on Firebase Analytics
 */
public final class FirebaseLogEvents {
    private FirebaseAnalytics mFirebaseAnalytics;
    public static final String MODO_GAME = "ModoDeJuego";
    public static final String DIFICULTAD = "Dificultad";
    public enum TYPEMODOGAME {PLAYER,MULTIPLAYER}
    public enum TYPEDIFICULTAD {FACIL,INTERMEDIO,DIFICIL}
    public FirebaseLogEvents(Context context) {
        Log.d("FirebaseLogEvents","creando mFirebaseAnalytics");
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Example: notifyEvent(DIFICULTAD, "FACIL") logs "Select Dificultad" with Dificultad=FACIL.
     */
    public void notifyEvent(String typeEvent, String event) {
        Bundle bundle = new Bundle();
        bundle.putString(typeEvent, event);
        mFirebaseAnalytics.logEvent("Select " + typeEvent, bundle);
        Log.d("notifyEvent",typeEvent+" event: "+event);
    }
}
