package app.listeners.main.pairing;

import android.view.View;

/**
 * A picture's or a word's point on the pairing board. A picture and its word share the index, which
 * is their pair id.
 */
public class PairPoint {
    public int index;
    public View view;
    public float x;
    public float y;
    public boolean matched;

    /**
     * Two points pair when their ids, the plain indexes, are equal.
     */
    public int getPairId() {
        return index;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }
}
