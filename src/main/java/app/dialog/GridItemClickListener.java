/*
 * Handles taps on the letter grid by comparing the tapped cell's visible letter with the next
 * expected character of the GameFragment's word. A match speaks the letter, appends it to
 * spokenText, blanks and disables the cell, and writes the letter into the next answer slot. It
 * also advances fillCount and placedCount. A mismatch only shakes the cell. When spokenText equals
 * the word without whitespace, a CompletionRunnable is posted 500 ms later.
 */
package app.dialog;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalvonex.puzzlesandgamesforkid.R;

public class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final GameFragment owner;

    public GridItemClickListener(GameFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {


        System.out.println("GridView onclick = " + owner.placedCount);
        System.out.println("**pointAt in onclick = " + owner.placedCount);
        System.out.println("**position = " + position);

        // getChildAt counts the grid's attached child views, so position names the tapped cell
        // only while the first adapter item is the first child.
        final ViewGroup cell =  (ViewGroup) owner.gridView.getChildAt(position);
        int childSize = cell.getChildCount();
        System.out.println("**childSize = " +childSize);
        for (int i = 0; i < childSize; i++) {
            // Stops accepting letters once fillCount reaches the answer length.
            if(owner.fillCount<=(owner.wordChars.length-1)) {
                if (cell.getChildAt(i) instanceof TextView && cell.getChildAt(i).getVisibility() == View.VISIBLE ) {
                    System.out.println("selectcnt in if = " + owner.fillCount);
                    owner.messageView = (TextView) cell.getChildAt(i);

                    String str=((TextView) cell.getChildAt(i)).getText().toString();
                    // An empty text marks a letter that was already placed, so it is passed over.
                    if (str.equals("")) {
                        continue;
                    }
                   else if (str.charAt(0) == owner.wordChars[owner.placedCount]){
                        owner.speak(str);
                        owner.spokenText += str.charAt(0);
                        cell.getChildAt(i).setEnabled(false);
                        cell.getChildAt(i).setClickable(false);
                        cell.getChildAt(i).setFocusable(false);
                        cell.getChildAt(i).setBackgroundResource(R.drawable.removed_baground);
                        ((TextView)cell.getChildAt(i)).setText("");
                        // letterViews is indexed by placedCount, so answer slots fill left to
                        // right. For "CAT", the second correct tap fills slot 1 with 'A'.
                        owner.letterViews[owner.placedCount].setText(String.valueOf(str.charAt(0)));
                        owner.fillCount++;
                        owner.placedCount++;
                        // Spaces are stripped since spokenText never contains them, e.g. "ICE CREAM"
                        // compares as "ICECREAM".
                        if (owner.spokenText.equals(owner.word.replaceAll("\\s+", ""))) {
                            // A no-argument Handler uses the looper of the calling thread, here
                            // the thread delivering the click.
                            Handler handler=new Handler();
                            handler.postDelayed(new CompletionRunnable(this),500);
                        }

                    }
                    else if(str.charAt(0) != owner.wordChars[owner.placedCount]){
                        System.out.println("**pointAt in else = " + owner.placedCount);
                        owner.messageView.startAnimation(owner.shakeAnimation);
                    }


                }

            }


        }

    }
}
