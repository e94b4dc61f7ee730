/*
 * Supplies grid cells that each show an image file from the paths list, loaded by Picasso. Rows
 * are recycled through a holder kept in the view tag.
 */
package app.puzzle.grid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalvonex.puzzlesandgamesforkid.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FileImageAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<String> paths;

    @SuppressLint("WrongConstant")
    public FileImageAdapter(Context c,ArrayList<String> paths){
        context=c;
        this.paths=paths;
        inflater= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the path.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        FileImageHolder holder;
        View v1;
        // A new view gets its ImageView looked up once and stored in the tag; a recycled view
        // reuses that holder.
        if (convertview==null) {
            holder = new FileImageHolder();
            v1 = inflater.inflate(R.layout.coloring_grid_item_layout, null);
            holder.image = v1.findViewById(R.id.imageView);
            v1.setTag(holder);
        }
        else
        {
            holder=(FileImageHolder)convertview.getTag();
            v1=convertview;
        }

        Picasso.with(context).load("file://" + paths.get(position)).into(holder.image, null);
        return v1;
    }

    class FileImageHolder
    {
        public ImageView image;
    }
}
