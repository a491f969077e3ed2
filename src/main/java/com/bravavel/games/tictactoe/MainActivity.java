/*
 * Shows the start menu, where each mode button logs the chosen mode to analytics and then opens
 * the next screen: the difficulty choice for one player, or the game with a player2 extra for two
 * players.
 */
package com.bravavel.games.tictactoe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends Activity {

    private FirebaseLogEvents firebaseLogEvents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        firebaseLogEvents = new FirebaseLogEvents(this);
    }

    public void unJugador(View v){
        firebaseLogEvents.notifyEvent(FirebaseLogEvents.MODO_GAME,FirebaseLogEvents.TYPEMODOGAME.PLAYER.name());
        startActivity(new Intent(this,Dificultad.class));
    }
    public void dosJugadores(View v){
        firebaseLogEvents.notifyEvent(FirebaseLogEvents.MODO_GAME,FirebaseLogEvents.TYPEMODOGAME.MULTIPLAYER.name());
        startActivity(new Intent(this,Game.class).putExtra("player", "player2"));
    }
}
