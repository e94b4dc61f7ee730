/*
 * Builds grid cells of two overlapping images from custom_adapter_layout, where imageIds holds
 * indexes into paths rather than resource ids. Both images get size-by-size pixel bounds with 5 px
 * margins. Only the second image is loaded by Picasso; the first keeps what the layout gives it.
 */
package app.puzzle.grid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvonex.puzzlesandgamesforkid.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class ThumbnailAdapter extends BaseAdapter
{
    public Context context;
    /**
     * Indexes into paths; its size sets the cell count.
     */
    public ArrayList<Integer> imageIds;
    public int size;
    public LayoutInflater inflater;
    public RelativeLayout.LayoutParams params;
    public ArrayList<String> paths;

    public ThumbnailAdapter(Context context, ArrayList<Integer> imageIds, int size, ArrayList<String> paths)
    {
        this.context = context;
        this.imageIds = imageIds;
        this.size = size;
        this.paths = paths;
        // One LayoutParams object, built once, is set on both images of every new cell.
        params = new RelativeLayout.LayoutParams(this.size, this.size);
        params.setMargins(5,5,5,5);
    }

    @Override
    public int getCount()
    {
        return imageIds.size();
    }

    @Override
    public Object getItem(int i)
    {
        return null;
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup)
    {
        // Refreshed on every call but used only for new cells.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ThumbHolder holder;
        View gridViewImageOverlap;
        if (convertView == null)
        {
            gridViewImageOverlap = inflater.inflate(R.layout.custom_adapter_layout, null);
            holder = new ThumbHolder();
            holder.firstImage = gridViewImageOverlap.findViewById(R.id.imageView1);
            holder.secondImage = gridViewImageOverlap.findViewById(R.id.imageView2);
            holder.firstImage.setLayoutParams(params);
            holder.secondImage.setLayoutParams(params);
            gridViewImageOverlap.setTag(holder);
        }
        else
        {

            gridViewImageOverlap = convertView;
            holder = (ThumbHolder) convertView.getTag();
        }
        Picasso.with(context).load(paths.get(imageIds.get(position))).into(holder.secondImage, null);
        return gridViewImageOverlap;
    }

    static class ThumbHolder
    {
        public ImageView firstImage;
        public ImageView secondImage;
    }
}
