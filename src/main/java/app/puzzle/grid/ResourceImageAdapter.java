/*
 * Shows drawable resource ids as grid thumbnails, each decoded by Picasso at 160 by 160 pixels.
 * Views are recycled through a holder in the tag, and getItem returns the resource id at that
 * position.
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
import com.squareup.picasso.RequestCreator;

@SuppressLint("WrongConstant")
public class ResourceImageAdapter extends BaseAdapter {
    public Context context;
    public int[] images;
    public LayoutInflater inflater;

    public ResourceImageAdapter(Context c, int[] images){
        context=c;
        this.images=images;
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
       return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResourceImageHolder holder;
        View v1;
        if(convertView==null){
            holder=new ResourceImageHolder();
            // Inflated with no parent, so the XML root's layout params are not resolved against
            // the grid.
            v1=inflater.inflate(R.layout.grid_imagelist_adapter_layout,null);
            holder.image=v1.findViewById(R.id.imageView);
            v1.setTag(holder);
        }
        else
        {
            holder=(ResourceImageHolder)convertView.getTag();
            v1=convertView;
        }
        RequestCreator builder = Picasso.with(context).load(images[position]);
        // Picasso decodes to exactly 160x160 pixels before display.
        builder.resize(160, 160);
        builder.into(holder.image, null);
        return v1;
    }
    static class ResourceImageHolder
    {
        public ImageView image;
    }
}
