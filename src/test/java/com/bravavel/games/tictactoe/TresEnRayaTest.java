/*
 * Robolectric tests that drive the activities through clicks and check the screens they open, the
 * extras they pass, the analytics log lines and the board text. pulsar clicks a view found by its
 * text and reports the next started activity along with the last FirebaseAnalytics log message.
 * juego and jugar set up a Game on a preset board and tap cells, then read back the status and the
 * board.
 */
package com.bravavel.games.tictactoe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TresEnRayaTest {

    static String pulsar(Activity a, String texto) {
        var vistas = new ArrayList<View>();
        a.getWindow().getDecorView().findViewsWithText(vistas, texto, View.FIND_VIEWS_WITH_TEXT);
        vistas.get(0).performClick();
        var i = shadowOf(a).getNextStartedActivity();
        var log = ShadowLog.getLogsForTag("FirebaseAnalytics");
        // This fails if the click started no activity or nothing was logged, and the expected
        // strings rely on Bundle's toString format.
        return i.getComponent().getShortClassName() + " " + i.getExtras() + " " + log.get(log.size() - 1).msg;
    }

    @Test
    public void menu() {
        var menu = Robolectric.setupActivity(MainActivity.class);
        assertEquals(".MainActivity", menu.getPackageManager().getLaunchIntentForPackage(menu.getPackageName()).getComponent().getShortClassName());
        // Dificultad is opened with no extras, so getExtras prints null.
        assertEquals(".Dificultad null Select ModoDeJuego Bundle[{ModoDeJuego=PLAYER}]", pulsar(menu, "1 Jugador"));
        assertEquals(".Game Bundle[{player=player2}] Select ModoDeJuego Bundle[{ModoDeJuego=MULTIPLAYER}]", pulsar(menu, "2 Jugadores"));
    }

    @Test
    public void dificultad() {
        var d = Robolectric.setupActivity(Dificultad.class);
        assertEquals(View.INVISIBLE, d.amazonAdView.getVisibility());
        assertEquals(View.INVISIBLE, d.mAdView.getVisibility());
        // Media passes dificultad=1 and logs INTERMEDIO, and the screen then finishes.
        assertEquals(".Game Bundle[{player=player1, dificultad=1}] Select Dificultad Bundle[{Dificultad=INTERMEDIO}]", pulsar(d, "Media"));
        assertTrue(d.isFinishing());
        assertTrue(pulsar(d, "Atr\u00e1s").startsWith(".MainActivity"));
    }

    @Test
    public void promocion() throws Exception {
        var c = Robolectric.buildActivity(FullscreenM1Activity.class, new Intent().putExtra("imgUrl", "" + getClass().getResource("/promo.png"))
                .putExtra("packageToDownload", "com.ejemplo").putExtra("id", "7")).setup();
        ImageView imagen = c.get().findViewById(R.id.imgFullcreen);
        // Polls up to 50 times, idling the main looper 100 ms on each pass, until the image has
        // been set.
        for (int i = 0; i < 50 && imagen.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(c.get().getResources().getDisplayMetrics().heightPixels, imagen.getDrawable().getIntrinsicHeight());
        imagen.performClick();
        assertEquals("market://details?id=com.ejemplo", shadowOf(c.get()).getNextStartedActivity().getDataString());
        // With activity checking on, the second click finds no app for the market link, and the
        // code is expected to log once under that tag.
        shadowOf(c.get().getApplication()).checkActivities(true);
        imagen.performClick();
        assertEquals(1, ShadowLog.getLogsForTag("Bug in openPackage").size());
        var preferencias = c.destroy().get().getSharedPreferences("serverMessages", 0);
        assertEquals("77 1", preferencias.getString("serverMessagesOpened", "") + " " + preferencias.getInt("7Views", 0));
    }

    static Game juego(String player, int dificultad, String tablero) {
        var g = Robolectric.buildActivity(Game.class, new Intent().putExtra("player", player).putExtra("dificultad", dificultad)).setup().get();
        // The board is replaced after setup, so the turn is still X whatever the preset.
        g.tablero = tablero.toCharArray();
        return g;
    }

    static String jugar(Game g, int... celdas) {
        for (int celda : celdas) g.celdas.getChildAt(celda).performClick();
        return g.estado.getText() + " [" + new String(g.tablero) + "]";
    }

    @Test
    public void dosJugadores() {
        var g = juego("player2", 0, "         ");
        // X plays 0, O plays 3, X plays 1 and O plays 4; the last tap on the taken cell 4 is
        // ignored, so X is still to move.
        assertEquals("Turno de X [XX OO    ]", jugar(g, 0, 3, 1, 4, 4));
        assertEquals("Gana X [XXXOO    ]", jugar(g, 2, 5));
        // X fills the last cell without making a line, so the full board is a draw.
        assertEquals("Empate [XOXXOOOXX]", jugar(juego("player2", 0, "XOXXOOOX "), 8));
    }

    @Test
    public void contraElTelefono() {
        // X plays 8, then O completes the top row at cell 2 rather than blocking.
        assertEquals("Gana O [OOOXX   X]", jugar(juego("player1", Dificultad.MEDIA, "OO XX    "), 8));
        // O has no winning move, so it blocks X's top row at cell 2.
        assertEquals("Turno de X [XXO O    ]", jugar(juego("player1", Dificultad.MEDIA, "X   O    "), 1));
        explorar(juego("player1", Dificultad.DIFICIL, "         "));
    }

    // Plays every answer of the person to DIFICIL: it never loses.
    static void explorar(Game g) {
        for (int celda = 0; celda < 9; celda++) {
            // Each branch restarts from this saved board, and the turn and finished flag are reset
            // by hand because jugar changes them too.
            char[] antes = g.tablero.clone();
            if (antes[celda] != ' ') continue;
            assertFalse(jugar(g, celda).startsWith("Gana X"));
            // Recurses after the phone's answer, so every line of play open to X gets checked.
            if (!g.terminado) explorar(g);
            g.tablero = antes;
            g.terminado = false;
            g.turno = 'X';
        }
    }
}
