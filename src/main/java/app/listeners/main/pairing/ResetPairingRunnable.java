package app.listeners.main.pairing;

import android.graphics.Color;
import android.graphics.PorterDuff;

import com.jalvonex.puzzlesandgamesforkid.PairingGameActivity;
import com.jalvonex.puzzlesandgamesforkid.PairingGameModel.PairingGameView;

/**
 * Posted after the fourth match: clears the kept lines, deals the next board with praise, redraws.
 */
public class ResetPairingRunnable implements Runnable {
    public final PairingGameView view;

    public ResetPairingRunnable(PairingGameView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // CLEAR mode wipes every pixel; transparent drawn in the default mode would leave the
        // lines.
        view.bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        PairingGameActivity.instance.initializeView(true);
        // Redraws with the cleared bitmap.
        view.invalidate();
    }
}
