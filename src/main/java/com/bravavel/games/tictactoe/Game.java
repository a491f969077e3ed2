/*
 * Runs a tic-tac-toe board on a grid of nine TextViews, either for two people or against the
 * phone. Each tap goes through marcar, which calls mover to place the current sign, show it in the
 * cell, check for a win or a full board and switch turns. In one-player mode the phone then
 * answers at once through jugadaTelefono. The board array, the turn and the finished flag are
 * shared state: completa and minimax try moves on that same array and clear each trial mark before
 * they return.
 */
package com.bravavel.games.tictactoe;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Game extends Activity {

    /**
     * The eight winning lines as indexes on a row-major 3x3 board: three rows, three columns and
     * two diagonals.
     */
    static final int[][] LINEAS = {{0,1,2},{3,4,5},{6,7,8},{0,3,6},{1,4,7},{2,5,8},{0,4,8},{2,4,6}};
    char[] tablero = "         ".toCharArray();
    char turno = 'X';
    boolean terminado;
    int dificultad = -1; // stays -1 for two players
    ViewGroup celdas;
    TextView estado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game);
        celdas = findViewById(R.id.tablero);
        estado = findViewById(R.id.estado);
        // Only a player1 extra turns on the phone opponent; without a dificultad extra the level
        // is FACIL.
        if ("player1".equals(getIntent().getStringExtra("player"))) dificultad = getIntent().getIntExtra("dificultad", Dificultad.FACIL);
    }

    public void marcar(View v){
        // The cell index is the tapped view's position among the grid's children, so the layout
        // order must match board indexes 0 to 8.
        int celda = celdas.indexOfChild(v);
        if (terminado || tablero[celda] != ' ') return;
        mover(celda);
        // The phone plays O right after X's move, unless that move ended the game.
        if (dificultad >= 0 && !terminado) mover(jugadaTelefono());
    }

    void mover(int celda){
        tablero[celda] = turno;
        ((TextView) celdas.getChildAt(celda)).setText("" + turno);
        char ganador = ganador();
        // A full board with no winner ends the game as a draw, and the turn then stays on the last
        // player.
        terminado = ganador != ' ' || new String(tablero).indexOf(' ') < 0;
        if (!terminado) turno = turno == 'X' ? 'O' : 'X';
        estado.setText(ganador != ' ' ? "Gana " + ganador : terminado ? "Empate" : "Turno de " + turno);
    }

    char ganador(){
        for (int[] l : LINEAS) if (tablero[l[0]] != ' ' && tablero[l[0]] == tablero[l[1]] && tablero[l[1]] == tablero[l[2]]) return tablero[l[0]];
        return ' ';
    }

    int jugadaTelefono(){
        // FACIL goes straight to a random free cell, and other levels first look for a winning O
        // move; any -1 left over also falls to the random retry loop below.
        int celda = dificultad == Dificultad.FACIL ? -1 : completa('O');
        // MEDIA then blocks a cell where X would win next.
        if (celda < 0 && dificultad == Dificultad.MEDIA) celda = completa('X');
        // DIFICIL instead searches the whole game tree for O.
        if (celda < 0 && dificultad == Dificultad.DIFICIL) celda = minimax('O', true);
        while (celda < 0 || tablero[celda] != ' ') celda = (int) (Math.random() * 9);
        return celda;
    }

    /**
     * Returns the lowest free cell where placing signo wins at once, or -1 if there is none.
     */
    int completa(char signo){
        for (int celda = 0; celda < 9; celda++) {
            if (tablero[celda] != ' ') continue;
            tablero[celda] = signo;
            boolean gana = ganador() == signo;
            tablero[celda] = ' ';
            if (gana) return celda;
        }
        return -1;
    }

    // Minimax: 1 if O wins, -1 if X wins, 0 on a draw; or the best cell.
    int minimax(char signo, boolean celdaBuscada){
        char ganador = ganador();
        if (ganador != ' ') return ganador == 'O' ? 1 : -1;
        // O maximizes from -2 and X minimizes from 2, so the first scored move always replaces the
        // start value; ties keep the lower cell.
        int mejor = signo == 'O' ? -2 : 2, mejorCelda = -1;
        for (int celda = 0; celda < 9; celda++) {
            if (tablero[celda] != ' ') continue;
            tablero[celda] = signo;
            int valor = minimax(signo == 'O' ? 'X' : 'O', false);
            tablero[celda] = ' ';
            if (signo == 'O' ? valor > mejor : valor < mejor) { mejor = valor; mejorCelda = celda; }
        }
        // In recursion, mejorCelda still -1 means no free cell and no winner, a full board, so the
        // score is 0 for a draw.
        return celdaBuscada ? mejorCelda : mejorCelda < 0 ? 0 : mejor;
    }
}
