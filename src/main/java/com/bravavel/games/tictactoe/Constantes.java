/*
 * Holds the two ad network ids and a helper that builds an ad request with no extra options set.
 */
package com.bravavel.games.tictactoe;

import com.google.android.gms.ads.AdRequest;

public class Constantes {
    // The networks' public test ids.
    static final String ADS_AMAZON = "sample-app-v1_pub-2";
    static final String ID_ADMOB = "ca-app-pub-3940256099942544~3347511713";

    static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }
}
