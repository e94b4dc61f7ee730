/*
 * Shows one label per grid cell with the grid_single layout, reusing a recycled view when one is
 * passed in. getItem and getItemId return null and 0.
 */
package app.puzzle.grid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvonex.puzzlesandgamesforkid.R;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class TextGridAdapter extends BaseAdapter {

    public Context context;
    public final ArrayList<String> labels;

    public TextGridAdapter(Context context, ArrayList<String> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Fetched on every call but used only when no recycled view is offered.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView;

        if (convertView != null) {
            gridView = convertView;
        } else {
            gridView = inflater.inflate(R.layout.grid_single, null);
        }
        // Looked up on every call, since no holder is cached in the view.
        TextView grid_text = gridView.findViewById(R.id.grid_text);
        grid_text.setText(labels.get(position));
        return gridView;
    }

}
