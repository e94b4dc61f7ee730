/*
 * Feeds a RecyclerView of menu cards whose look and tap behavior depend on mode: 0 shows the five
 * game titles with images, 1 shows the drawables with rounded corners, and 2 shows spelling
 * categories with a score from preferences and a row count from the GameData table. Each bind
 * attaches a CategoryClickListener (modes 0 and 2) or a JigsawClickListener (mode 1). Both
 * listeners read mode and activity back from this adapter, and in mode 2 they also read
 * categories, which a mode 2 bind must fill before a tap.
 */
package app.puzzle.grid;

import app.kids.games.database.GameDbHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.utils2.PrefsManager;

import com.jalvonex.puzzlesandgamesforkid.R;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class CategoryAdapter extends RecyclerView.Adapter {

  /**
   * Chooses the item count, the branch taken in onBindViewHolder and which listener handles taps;
   * both listeners read it back.
   */
  public int mode;
  /**
   * Mode 0 labels, indexed by adapter position in the same order CategoryClickListener maps
   * positions to screens.
   */
  public String[] menuTitles= {"Jigsaw Puzzle", "चित्रकला", "बौद्धिक खेळ", "जोडया लावा", "स्पेलिंग गेम"};
  public Activity activity;
  /**
   * Distinct category values from GameData, rebuilt on every mode 2 bind and read by
   * CategoryClickListener to pass the tapped category on.
   */
  public ArrayList<String> categories;
  /**
   * One drawable per row in modes 0 and 1, where mode 1 casts each entry to BitmapDrawable; mode 2
   * shows only the first half.
   */
  public Drawable[] images;
  public PrefsManager progress;
  /**
   * Mode 2 labels, indexed by the same position as images and categories.
   */
  public String[] spellingCategories = {
          "जानवर",
          "पक्षी",
          "फल",
          "फूल",
          "\u0938\u092c\u094d\u091c\u093c\u0940",
          "वाहन",
          "शरीर के अंग",
          "व्यवसाय"
  };
  /**
   * recyclerList is not kept; the PrefsManager built here holds the per-category flags and scores
   * read in mode 2.
   */
  public CategoryAdapter(Drawable[] images, Activity activity, RecyclerView recyclerList, int mode)
    {
        this.images=images;
      this.activity = activity;
        this.mode=mode;
      progress=new PrefsManager(activity);
    }

  @Override
  public int getItemCount() {
    // Mode 2 shows half the drawables, so 10 drawables give 5 rows and position stays below 5.
    if(mode==2)
      return images.length/2;


    return images.length;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
    final CategoryAdapter.CategoryHolder holder = (CategoryAdapter.CategoryHolder) viewHolder;
    // Hidden on every bind, so a recycled row never keeps a visible lock icon.
    holder.lockIcon.setVisibility(View.GONE);
    // The masked size bucket picks between the regular and xlarge image height dimensions below.
    int screenSize=activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

    if(mode==0) {
      // Mode 0 hides the card and shows title and image in the category layout.
      holder.cardView.setVisibility(View.GONE);
      holder.categoryText.setText(menuTitles[position]);

      //Calculate xlarge screen categoryImage height.
      RelativeLayout.LayoutParams imgParam;
      if(screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE)
        imgParam= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)activity.getResources().getDimension(R.dimen.xlarge_categoryImgHeight));
      else
        imgParam= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)activity.getResources().getDimension(R.dimen.categoryImgHeight));

      holder.categoryImage.setLayoutParams(imgParam);

      holder.categoryImage.setImageDrawable(images[position]);
      holder.scoreText.setVisibility(View.GONE);
    }
    else if(mode==1) {
      // Mode 1 does the reverse: it hides the category layout and draws into the card's image.
      holder.categoryLayout.setVisibility(View.GONE);
      holder.scoreText.setVisibility(View.GONE);

      ImageView roundImage = holder.image;
      Bitmap img = ((BitmapDrawable) images[position]).getBitmap();
      // The ARGB_8888 bitmap starts transparent; an opaque rounded rectangle with 15 px corner
      // radius is painted, then SRC_IN draws the picture only where that shape has pixels, so the
      // corners stay transparent. A 200x200 picture gives a 200x200 output with cut corners.
      Bitmap output = Bitmap.createBitmap(img.getWidth(), img
          .getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(output);

      final int color = 0xff424242;
      final Paint paint = new Paint();
      final Rect rect = new Rect(0, 0, img.getWidth(), img.getHeight());

      final RectF rectF = new RectF(rect);

      final float roundPx = 15;

      paint.setAntiAlias(true);
      canvas.drawARGB(0, 0, 0, 0);

      paint.setColor(color);
      canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
      canvas.drawBitmap(img, rect, rect, paint);
      roundImage.setImageBitmap(output);
    }
    else if(mode==2) {
      holder.cardView.setVisibility(View.GONE);
      holder.categoryText.setText(spellingCategories[position]);

      RelativeLayout.LayoutParams imgParam;
      if(screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE)
        imgParam= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)activity.getResources().getDimension(R.dimen.xlarge_spellingCategoryImgHeight));
      else
        imgParam= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)activity.getResources().getDimension(R.dimen.spellingCategoryImgHeight));

      holder.categoryImage.setLayoutParams(imgParam);

      // The category list is queried again on every bind; the cursor walk adds one entry per
      // distinct category and also writes each one into dbHelper.category.
      GameDbHelper dbHelper = GameDbHelper.getInstance(activity);
      dbHelper.open();
      ArrayList<String> list =new ArrayList<>();
      Cursor c = dbHelper.database.rawQuery("SELECT DISTINCT category FROM GameData", null);
      c.moveToFirst();

      while (!c.isAfterLast()) {
        dbHelper.category = c.getString(c.getColumnIndex("category"));
        list.add(dbHelper.category);
        c.moveToNext();
      }
      c.close();
      categories=list;
      // Writes a true flag under the category name through the same PrefsManager the check below
      // reads.
      progress.putBoolean(categories.get(position),true);
      if (progress.getBoolean(categories.get(position))) {
        holder.categoryImage.setImageDrawable(images[position]);
        // The score is stored under "score_" plus the category name, and count is the number of
        // GameData rows in that category, shown as e.g. "3/12".
        int score = progress.getInt("score_" + categories.get(position));
        String category = categories.get(position);
        Cursor c2 = dbHelper.database.rawQuery("SELECT * FROM GameData WHERE category=?", new String[]{category});
        int count = c2.getCount();
        c2.close();
        holder.scoreText.setText(score + "/" + count);
      }
    }
    // Modes 0 and 2 listen on categoryImage and mode 1 on image, matching the view each mode
    // leaves visible.
    if(mode==0 || mode==2)
      holder.categoryImage.setOnClickListener(new CategoryClickListener(this,position));
    else
        holder.image.setOnClickListener(new JigsawClickListener(this, position));

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int type) {
    // Every mode uses this one item layout; onBindViewHolder hides the parts a mode does not use.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item, parent, false);
    return new CategoryAdapter.CategoryHolder(view);
  }

  /**
   * Looks up the item's views once per inflated row so that binding can reuse them.
   */
  public static class CategoryHolder extends RecyclerView.ViewHolder {
    public TextView scoreText;
    public ImageView image,lockIcon;
    public ImageView categoryImage;
    public TextView categoryText;
    public RelativeLayout categoryLayout;
      public RelativeLayout cardView;
    public CategoryHolder(View itemView) {
      super(itemView);
      scoreText = itemView.findViewById(R.id.textView);
      image = itemView.findViewById(R.id.imageView);
     lockIcon = itemView.findViewById(R.id.locked);
     categoryLayout = itemView.findViewById(R.id.cat_layout);
     cardView = itemView.findViewById(R.id.card_view);
     categoryImage=itemView.findViewById(R.id.cat_img);
     categoryText=itemView.findViewById(R.id.cat_text);
    }
  }

}
