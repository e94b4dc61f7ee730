/*
 * Fills a grid where each cell shows one quote and the drawable at the same position, inflating
 * the layout passed as resId. Every getView call also sets a 500 ms animation on the cell. getItem
 * and getItemId return null and 0, so callers work from the position alone.
 */
package app.puzzle.grid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvonex.puzzlesandgamesforkid.R;

@SuppressLint("WrongConstant")
public class QuoteAdapter extends BaseAdapter
{
    public Activity activity;
    public int resId;
    public String[] quotes;
    /**
     * Indexed by the same position as quotes.
     */
    public int[] images = {
            R.drawable.d1,
            R.drawable.d4,
            R.drawable.d5,
            R.drawable.d6,
    };
    public Animation animation;

    public QuoteAdapter(Activity activity, int resId, String[] quotes)
    {
        this.resId = resId;
        this.activity = activity;
        this.quotes = quotes;
    }

    @Override
    public int getCount()
    {
        return quotes.length;
    }

    @Override
    public Object getItem(int i)
    {
        return null;
    }

    @Override
    public long getItemId(int i)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup)
    {
        View gridView;
        QuoteHolder holder;

        // A new cell gets an empty holder in its tag; the holder's views are looked up below on
        // every call, for new and recycled cells alike.
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            gridView = inflater.inflate(resId, viewGroup, false);
            holder = new QuoteHolder();
            gridView.setTag( holder );
        }
        else
        {
            gridView = convertView;
            holder = (QuoteHolder) gridView.getTag();
        }
        holder.quoteText = gridView.findViewById(R.id.txt_Quote);
        holder.image = gridView.findViewById(R.id.img);

        holder.quoteText.setText(quotes[position]);
        holder.image.setImageResource(images[position]);

        // Loaded anew on each call and its duration set to 500 ms, so a cell animates every time
        // it is shown.
        animation = AnimationUtils.loadAnimation(activity, R.anim.animation);
        animation.setDuration(500);
        gridView.setAnimation(animation);
        return gridView;
    }

    static class QuoteHolder
    {
        public TextView quoteText;
        public ImageView image;
    }
}
