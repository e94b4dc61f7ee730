/*
 * Shows a coloring-page bitmap scaled to the view and lets touches either paint freehand strokes
 * into it or flood-fill the touched region with the current brush color. The resource id given to
 * setBitmap is decoded in onSizeChanged into originalBitmap, which is scaled into currentBitmap
 * with a Canvas wrapping it; onDraw paints currentBitmap and then the stroke still in progress. In
 * fill mode a tap reads the touched pixel and, unless that exact color is in colorSet, starts a
 * FloodFillTask that rewrites currentBitmap on a background thread. The view's own monitor is
 * shared by onDraw, onTouchEvent, resetBitmap and the task's fill, so only one of them works on
 * currentBitmap at a time.
 */
package com.jalvonex.puzzlesandgamesforkid.ColoringGameModel;

import app.imaging.FloodFill;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.jalvonex.puzzlesandgamesforkid.R;

import java.util.HashSet;

public class FloodFillDrawingView extends View {
    /**
     * originalBitmap keeps the decoded page at its resource size and is never drawn on;
     * currentBitmap is the scaled, view-sized copy that strokes and fills change and that onDraw
     * shows.
     */
    public Bitmap originalBitmap, currentBitmap;
    /**
     * Wraps currentBitmap so that finished strokes become pixels; it must be rebuilt whenever
     * currentBitmap is replaced, as onSizeChanged and resetBitmap do.
     */
    public Canvas canvas;
    /**
     * Holds only the stroke being drawn between ACTION_DOWN and ACTION_UP; after it is drawn into
     * the bitmap it is reset to empty.
     */
    public Path path;
    /**
     * brushSize is the current stroke width in pixels. lastBrushSize starts equal to it in
     * initBrush and afterwards changes only through setLastBrushSize.
     */
    public float brushSize, lastBrushSize;
    /**
     * Set by setErase, which also swaps the paint's transfer mode; the flag on its own changes
     * nothing here.
     */
    public boolean erasing = false;
    public Paint brushPaint, bitmapPaint;
    /**
     * Opaque ARGB value used both as the stroke color and as the fill color handed to each
     * FloodFillTask.
     */
    public int brushColor = 0xFFF23F43;
    /**
     * Refers only to the most recent task; each fill tap overwrites it, so cancelFill cannot reach
     * tasks started by earlier taps.
     */
    public FloodFillTask fillTask;

    /**
     * Exact ARGB colors on which a tap starts no fill. Membership is an exact match, so a pixel
     * one step away from a listed value, or one with alpha below 0xFF, can still be filled.
     */
    public HashSet<Integer> colorSet = new HashSet<>();
    public int width, height;
    /**
     * 1 selects freehand drawing; every other value, including the default 0, makes a tap start a
     * flood fill.
     */
    public int mode=0;
    /**
     * Color read under the latest fill tap; each task receives its own copy at construction, so a
     * later tap overwriting this field does not affect a running fill.
     */
    public int targetColor ;
    /**
     * Resource id of the page; read only in onSizeChanged, so it has to be set before the view is
     * first laid out.
     */
    public int bitmapRes;

    /**
     * Fills colorSet and then sets up the brush; the bitmaps stay null until onSizeChanged runs.
     * Drawing cache is enabled so the rendered view can be read back.
     */
    public FloodFillDrawingView(Context context, AttributeSet attrs){
        super(context, attrs);
        setDrawingCacheEnabled(true);
        // Color.parseColor with six hex digits yields an opaque color, so every entry here has
        // alpha 0xFF. Values that appear more than once leave the set unchanged when added again.
        colorSet.add(Color.parseColor("#000000"));
        colorSet.add(Color.parseColor("#FDFDFD"));
        colorSet.add(Color.parseColor("#FEFEFE"));
        colorSet.add(Color.parseColor("#FCFCFC"));
        colorSet.add(Color.parseColor("#FAFAFA"));
        colorSet.add(Color.parseColor("#FBFBFB"));
        colorSet.add(Color.parseColor("#F6F6F6"));
        colorSet.add(Color.parseColor("#F1F1F1"));
        colorSet.add(Color.parseColor("#EDEDED"));
        colorSet.add(Color.parseColor("#E9E9E9"));
        colorSet.add(Color.parseColor("#E4E4E4"));
        colorSet.add(Color.parseColor("#E0E0E0"));
        colorSet.add(Color.parseColor("#F9F9F8"));
        colorSet.add(Color.parseColor("#F3F3F3"));
        colorSet.add(Color.parseColor("#F2F2F2"));
        colorSet.add(Color.parseColor("#EFEFEF"));
        colorSet.add(Color.parseColor("#F8F8F8"));
        colorSet.add(Color.parseColor("#FDFDFD"));
        colorSet.add(Color.parseColor("#E3E3E3"));
        colorSet.add(Color.parseColor("#F5F5F5"));
        colorSet.add(Color.parseColor("#FAF9F9"));
        colorSet.add(Color.parseColor("#EEEEEE"));
        colorSet.add(Color.parseColor("#F6F5F5"));
        colorSet.add(Color.parseColor("#CBCBCB"));
        colorSet.add(Color.parseColor("#F7F7F7"));
        colorSet.add(Color.parseColor("#F7F6F6"));
        colorSet.add(Color.parseColor("#FBFAFA"));
        colorSet.add(Color.parseColor("#E8E8E8"));
        colorSet.add(Color.parseColor("#F4F4F4"));
        colorSet.add(Color.parseColor("#FCFBFB"));
        colorSet.add(Color.parseColor("#F9F9F9"));
        colorSet.add(Color.parseColor("#FCFCFB"));
        colorSet.add(Color.parseColor("#F0F0F0"));
        colorSet.add(Color.parseColor("#EDEDED"));
        colorSet.add(Color.parseColor("#EAEAEA"));
        colorSet.add(Color.parseColor("#C9C9C9"));
        colorSet.add(Color.parseColor("#CDCDCD"));
        colorSet.add(Color.parseColor("#ECECEC"));
        colorSet.add(Color.parseColor("#EEEEEE"));
        colorSet.add(Color.parseColor("#CACACA"));
        colorSet.add(Color.parseColor("#DFDFDF"));
        colorSet.add(Color.parseColor("#CFCFCF"));
        colorSet.add(Color.parseColor("#DCDCDC"));
        colorSet.add(Color.parseColor("#E7E7E7"));
        colorSet.add(Color.parseColor("#D3D3D3"));
        colorSet.add(Color.parseColor("#E5E5E5"));
        colorSet.add(Color.parseColor("#EBEBEB"));
        colorSet.add(Color.parseColor("#AAAAAA"));
        colorSet.add(Color.parseColor("#C1C1C1"));
        colorSet.add(Color.parseColor("#D5D5D5"));
        colorSet.add(Color.parseColor("#ABABAB"));
        colorSet.add(Color.parseColor("#A4A4A4"));
        colorSet.add(Color.parseColor("#B5B5B5"));
        colorSet.add(Color.parseColor("#9D9D9D"));
        colorSet.add(Color.parseColor("#9E9D9D"));
        colorSet.add(Color.parseColor("#9D9E9D"));
        colorSet.add(Color.parseColor("#9E9E9E"));
        colorSet.add(Color.parseColor("#908F8F"));
        colorSet.add(Color.parseColor("#A5A5A5"));
        colorSet.add(Color.parseColor("#D0D0D0"));
        colorSet.add(Color.parseColor("#A0A0A0"));
        colorSet.add(Color.parseColor("#A8A8A8"));
        colorSet.add(Color.parseColor("#C3C3C3"));
        colorSet.add(Color.parseColor("#D4D4D4"));
        colorSet.add(Color.parseColor("#D2D2D2"));
        colorSet.add(Color.parseColor("#B2B2B2"));
        colorSet.add(Color.parseColor("#999999"));
        colorSet.add(Color.parseColor("#8E8E8E"));
        colorSet.add(Color.parseColor("#8A8A8A"));
        colorSet.add(Color.parseColor("#8E8D8E"));
        colorSet.add(Color.parseColor("#989998"));
        colorSet.add(Color.parseColor("#8A8A8A"));
        colorSet.add(Color.parseColor("#9B9B9B"));
        colorSet.add(Color.parseColor("#959595"));
        colorSet.add(Color.parseColor("#858585"));
        colorSet.add(Color.parseColor("#B7B6B6"));
        colorSet.add(Color.parseColor("#B3B2B2"));
        colorSet.add(Color.parseColor("#B3B3B3"));
        colorSet.add(Color.parseColor("#C2C2C2"));
        colorSet.add(Color.parseColor("#B0B0B0"));
        colorSet.add(Color.parseColor("#C8C8C8"));
        colorSet.add(Color.parseColor("#BABABA"));
        colorSet.add(Color.parseColor("#F8F7F7"));
        colorSet.add(Color.parseColor("#BCBCBC"));
        colorSet.add(Color.parseColor("#C7C7C7"));
        colorSet.add(Color.parseColor("#E2E2E2"));
        colorSet.add(Color.parseColor("#B9B9B9"));
        colorSet.add(Color.parseColor("#787878"));
        colorSet.add(Color.parseColor("#7A7A7A"));
        colorSet.add(Color.parseColor("#7D7D7D"));
        colorSet.add(Color.parseColor("#858585"));
        colorSet.add(Color.parseColor("#6E6E6E"));
        colorSet.add(Color.parseColor("#919191"));
        colorSet.add(Color.parseColor("#838383"));
        colorSet.add(Color.parseColor("#929292"));
        colorSet.add(Color.parseColor("#FAF9FA"));
        colorSet.add(Color.parseColor("#E2E1E1"));
        colorSet.add(Color.parseColor("#DDDCDD"));
        colorSet.add(Color.parseColor("#C3C3C2"));
        colorSet.add(Color.parseColor("#969696"));
        colorSet.add(Color.parseColor("#818181"));
        colorSet.add(Color.parseColor("#9B9B9B"));
        colorSet.add(Color.parseColor("#D0CFD0"));
        colorSet.add(Color.parseColor("#A3A4A3"));
        colorSet.add(Color.parseColor("#909090"));
        colorSet.add(Color.parseColor("#656665"));
        colorSet.add(Color.parseColor("#DBDADB"));
        colorSet.add(Color.parseColor("#B2B3B2"));
        colorSet.add(Color.parseColor("#888888"));
        colorSet.add(Color.parseColor("#7F7F7F"));
        colorSet.add(Color.parseColor("#ADADAD"));
        colorSet.add(Color.parseColor("#777777"));
        colorSet.add(Color.parseColor("#B4B4B4"));
        colorSet.add(Color.parseColor("#A9A9A9"));
        colorSet.add(Color.parseColor("#C6C6C6"));
        colorSet.add(Color.parseColor("#A2A2A2"));
        colorSet.add(Color.parseColor("#7E7E7E"));
        colorSet.add(Color.parseColor("#757575"));
        colorSet.add(Color.parseColor("#A7A7A7"));
        colorSet.add(Color.parseColor("#979797"));
        colorSet.add(Color.parseColor("#656565"));
        colorSet.add(Color.parseColor("#D1D1D1"));
        colorSet.add(Color.parseColor("#DADADA"));
        colorSet.add(Color.parseColor("#C4C4C4"));
        colorSet.add(Color.parseColor("#D9D9D9"));
        colorSet.add(Color.parseColor("#AEAEAE"));
        colorSet.add(Color.parseColor("#A6A6A6"));
        colorSet.add(Color.parseColor("#CECECE"));
        colorSet.add(Color.parseColor("#858594"));
        colorSet.add(Color.parseColor("#A3A3A3"));
        colorSet.add(Color.parseColor("#F8F8F7"));
        colorSet.add(Color.parseColor("#FAFAF9"));
        colorSet.add(Color.parseColor("#F9F8F8"));
        colorSet.add(Color.parseColor("#DEDEDE"));
        colorSet.add(Color.parseColor("#C5C5C5"));
        colorSet.add(Color.parseColor("#ECEBEB"));
        colorSet.add(Color.parseColor("#CCCBCB"));
        colorSet.add(Color.parseColor("#9C9C9C"));
        colorSet.add(Color.parseColor("#2F2F2F"));
        colorSet.add(Color.parseColor("#484747"));
        colorSet.add(Color.parseColor("#9A9A9A"));
        colorSet.add(Color.parseColor("#9A9A99"));
        colorSet.add(Color.parseColor("#ACACAC"));
        colorSet.add(Color.parseColor("#C5C4C4"));
        colorSet.add(Color.parseColor("#BBBBBB"));
        colorSet.add(Color.parseColor("#B8B8B8"));
        colorSet.add(Color.parseColor("#BFBFBF"));
        colorSet.add(Color.parseColor("#A8A7A7"));
        colorSet.add(Color.parseColor("#969595"));
        colorSet.add(Color.parseColor("#9F9F9E"));
        colorSet.add(Color.parseColor("#AAA9A9"));
        colorSet.add(Color.parseColor("#DBDBDB"));
        colorSet.add(Color.parseColor("#ABAAAA"));
        colorSet.add(Color.parseColor("#D7D7D6"));
        colorSet.add(Color.parseColor("#BFC0BF"));
        colorSet.add(Color.parseColor("#D2D1D1"));
        colorSet.add(Color.parseColor("#5C5C5C"));
        colorSet.add(Color.parseColor("#D7D7D7"));
        colorSet.add(Color.parseColor("#C0C0C0"));
        colorSet.add(Color.parseColor("#DDDDDD"));
        colorSet.add(Color.parseColor("#B5B6B5"));
        colorSet.add(Color.parseColor("#BEBEBE"));
        colorSet.add(Color.parseColor("#CACAC9"));
        colorSet.add(Color.parseColor("#8B8B8B"));
        colorSet.add(Color.parseColor("#868686"));
        colorSet.add(Color.parseColor("#515151"));
        colorSet.add(Color.parseColor("#818281"));
        colorSet.add(Color.parseColor("#6D6E6E"));
        colorSet.add(Color.parseColor("#A4A5A4"));
        colorSet.add(Color.parseColor("#8C8C8C"));
        colorSet.add(Color.parseColor("#C5C5C4"));
        colorSet.add(Color.parseColor("#E6E6E6"));
        colorSet.add(Color.parseColor("#E1E1E1"));
        colorSet.add(Color.parseColor("#BDBDBD"));
        colorSet.add(Color.parseColor("#D8D8D8"));
        colorSet.add(Color.parseColor("#D6D6D6"));
        colorSet.add(Color.parseColor("#848484"));
        colorSet.add(Color.parseColor("#CBCBCA"));
        colorSet.add(Color.parseColor("#F4F3F3"));
        colorSet.add(Color.parseColor("#C0BFBF"));
        colorSet.add(Color.parseColor("#BBBABA"));
        colorSet.add(Color.parseColor("#BFBEBE"));
        colorSet.add(Color.parseColor("#D6D5D5"));
        colorSet.add(Color.parseColor("#DBDADA"));
        colorSet.add(Color.parseColor("#DAD9D9"));
        colorSet.add(Color.parseColor("#F3F2F2"));
        colorSet.add(Color.parseColor("#B0AFAF"));
        colorSet.add(Color.parseColor("#F1F0F0"));
        colorSet.add(Color.parseColor("#D5D4D4"));
        colorSet.add(Color.parseColor("#EAE9E9"));
        colorSet.add(Color.parseColor("#7D7E7D"));
        colorSet.add(Color.parseColor("#C4C3C3"));
        colorSet.add(Color.parseColor("#D1D0D0"));
        colorSet.add(Color.parseColor("#A1A1A1"));
        colorSet.add(Color.parseColor("#A3A2A2"));
        colorSet.add(Color.parseColor("#CDCECD"));
        colorSet.add(Color.parseColor("#6B6B6B"));
        colorSet.add(Color.parseColor("#868685"));
        colorSet.add(Color.parseColor("#E4E3E3"));
        colorSet.add(Color.parseColor("#848483"));
        colorSet.add(Color.parseColor("#D0CFCF"));
        colorSet.add(Color.parseColor("#F4F4F5"));
        colorSet.add(Color.parseColor("#CCCCCC"));
        colorSet.add(Color.parseColor("#EEEEED"));
        colorSet.add(Color.parseColor("#FCFCF9"));
        colorSet.add(Color.parseColor("#F5F4F4"));
        colorSet.add(Color.parseColor("#FBFCFC"));
        colorSet.add(Color.parseColor("#FEFDFD"));
        colorSet.add(Color.parseColor("#FFFEFE"));
        colorSet.add(Color.parseColor("#F2F2F1"));
        colorSet.add(Color.parseColor("#E2E2E1"));
        colorSet.add(Color.parseColor("#F7F7F6"));
        colorSet.add(Color.parseColor("#FDFDFC"));
        colorSet.add(Color.parseColor("#E7E7E6"));
        colorSet.add(Color.parseColor("#B5B5B4"));
        colorSet.add(Color.parseColor("#D8D8D9"));
        colorSet.add(Color.parseColor("#FDFCFC"));
        colorSet.add(Color.parseColor("#FEFEFD"));
        colorSet.add(Color.parseColor("#D7D6D6"));
        colorSet.add(Color.parseColor("#FBFBFC"));
        colorSet.add(Color.parseColor("#FAFBFC"));
        colorSet.add(Color.parseColor("#FBFBFA"));
        colorSet.add(Color.parseColor("#FAFBFB"));
        colorSet.add(Color.parseColor("#FCFCFD"));
        colorSet.add(Color.parseColor("#FDFCFD"));
        colorSet.add(Color.parseColor("#F7F8F8"));
        colorSet.add(Color.parseColor("#7C7C7C"));
        colorSet.add(Color.parseColor("#7B7B7B"));
        colorSet.add(Color.parseColor("#8D8D8D"));
        colorSet.add(Color.parseColor("#797979"));
        colorSet.add(Color.parseColor("#5F5F5F"));
        colorSet.add(Color.parseColor("#727272"));
        colorSet.add(Color.parseColor("#686868"));
        colorSet.add(Color.parseColor("#5F5F5F"));
        colorSet.add(Color.parseColor("#B6B6B6"));
        colorSet.add(Color.parseColor("#B1B1B1"));
        colorSet.add(Color.parseColor("#898989"));
        colorSet.add(Color.parseColor("#747474"));
        colorSet.add(Color.parseColor("#6F6F6F"));
        colorSet.add(Color.parseColor("#4C4C4C"));
        colorSet.add(Color.parseColor("#5D5D5D"));
        colorSet.add(Color.parseColor("#5E5E5E"));
        colorSet.add(Color.parseColor("#5B5B5B"));
        colorSet.add(Color.parseColor("#565656"));
        colorSet.add(Color.parseColor("#707070"));
        colorSet.add(Color.parseColor("#828282"));
        colorSet.add(Color.parseColor("#939393"));
        colorSet.add(Color.parseColor("#767676"));
        colorSet.add(Color.parseColor("#676767"));
        colorSet.add(Color.parseColor("#636363"));
        colorSet.add(Color.parseColor("#606060"));
        colorSet.add(Color.parseColor("#5B5B5B"));
        colorSet.add(Color.parseColor("#6D6D6D"));

        // The remaining entries follow the same rule: any exact match under the finger blocks the
        // fill.
        colorSet.add(Color.parseColor("#010101"));
        colorSet.add(Color.parseColor("#020202"));
        colorSet.add(Color.parseColor("#030303"));
        colorSet.add(Color.parseColor("#040404"));
        colorSet.add(Color.parseColor("#050505"));
        colorSet.add(Color.parseColor("#060606"));
        colorSet.add(Color.parseColor("#070707"));
        colorSet.add(Color.parseColor("#080808"));
        colorSet.add(Color.parseColor("#090909"));

// #10
        colorSet.add(Color.parseColor("#101010"));
        colorSet.add(Color.parseColor("#111111"));
        colorSet.add(Color.parseColor("#121212"));
        colorSet.add(Color.parseColor("#131313"));
        colorSet.add(Color.parseColor("#141414"));
        colorSet.add(Color.parseColor("#151515"));
        colorSet.add(Color.parseColor("#161616"));
        colorSet.add(Color.parseColor("#171717"));
        colorSet.add(Color.parseColor("#181818"));
        colorSet.add(Color.parseColor("#191919"));

// #20
        colorSet.add(Color.parseColor("#0E0E0E"));
        colorSet.add(Color.parseColor("#212121"));
        colorSet.add(Color.parseColor("#0B0B0B"));
        colorSet.add(Color.parseColor("#373737"));
        colorSet.add(Color.parseColor("#484848"));
        colorSet.add(Color.parseColor("#0C0C0C"));
        colorSet.add(Color.parseColor("#272727"));
        colorSet.add(Color.parseColor("#282828"));
        colorSet.add(Color.parseColor("#383838"));
        colorSet.add(Color.parseColor("#1C1C1C"));

// #30
        colorSet.add(Color.parseColor("#414141"));
        colorSet.add(Color.parseColor("#2D2D2D"));
        colorSet.add(Color.parseColor("#222222"));
        colorSet.add(Color.parseColor("#575757"));
        colorSet.add(Color.parseColor("#0A0A0A"));
        colorSet.add(Color.parseColor("#313131"));
        colorSet.add(Color.parseColor("#4B4B4B"));
        colorSet.add(Color.parseColor("#2C2C2C"));
        colorSet.add(Color.parseColor("#9F9F9F"));
        colorSet.add(Color.parseColor("#202020"));

// #40
        colorSet.add(Color.parseColor("#1D1D1D"));
        colorSet.add(Color.parseColor("#353535"));
        colorSet.add(Color.parseColor("#393939"));
        colorSet.add(Color.parseColor("#424242"));
        colorSet.add(Color.parseColor("#555555"));
        colorSet.add(Color.parseColor("#434343"));
        colorSet.add(Color.parseColor("#262626"));
        colorSet.add(Color.parseColor("#252525"));
        colorSet.add(Color.parseColor("#232323"));
        colorSet.add(Color.parseColor("#292929"));

// #50
        colorSet.add(Color.parseColor("#303030"));
        colorSet.add(Color.parseColor("#333333"));
        colorSet.add(Color.parseColor("#363636"));
        colorSet.add(Color.parseColor("#323232"));
        colorSet.add(Color.parseColor("#343434"));
        colorSet.add(Color.parseColor("#1A1A1A"));
        colorSet.add(Color.parseColor("#2B2B2B"));
        colorSet.add(Color.parseColor("#1B1B1B"));
        colorSet.add(Color.parseColor("#0F0F0F"));
        colorSet.add(Color.parseColor("#505050"));

// #60
        colorSet.add(Color.parseColor("#525252"));
        colorSet.add(Color.parseColor("#535353"));
        colorSet.add(Color.parseColor("#545454"));
        colorSet.add(Color.parseColor("#585858"));
        colorSet.add(Color.parseColor("#595959"));
        colorSet.add(Color.parseColor("#4F4F4F"));
        colorSet.add(Color.parseColor("#444444"));
        colorSet.add(Color.parseColor("#464646"));
        colorSet.add(Color.parseColor("#454545"));
        colorSet.add(Color.parseColor("#474747"));

// #70
        colorSet.add(Color.parseColor("#494949"));
        colorSet.add(Color.parseColor("#3E3E3E"));
        colorSet.add(Color.parseColor("#1E1E1E"));
        colorSet.add(Color.parseColor("#3D3D3D"));
        colorSet.add(Color.parseColor("#4D4D4D"));
        colorSet.add(Color.parseColor("#3C3C3C"));
        colorSet.add(Color.parseColor("#6C6C6C"));
        colorSet.add(Color.parseColor("#878787"));
        colorSet.add(Color.parseColor("#949494"));
        colorSet.add(Color.parseColor("#989898"));

// #80
        colorSet.add(Color.parseColor("#2A2A2A"));
        colorSet.add(Color.parseColor("#3A3A3A"));
        colorSet.add(Color.parseColor("#4A4A4A"));
        colorSet.add(Color.parseColor("#5A5A5A"));
        colorSet.add(Color.parseColor("#6A6A6A"));
        colorSet.add(Color.parseColor("#1F1F1F"));
        colorSet.add(Color.parseColor("#3F3F3F"));
        colorSet.add(Color.parseColor("#8F8F8F"));
        colorSet.add(Color.parseColor("#717171"));
        colorSet.add(Color.parseColor("#737373"));

// #90
        colorSet.add(Color.parseColor("#4E4E4E"));
        colorSet.add(Color.parseColor("#2E2E2E"));
        colorSet.add(Color.parseColor("#616161"));
        colorSet.add(Color.parseColor("#626262"));
        colorSet.add(Color.parseColor("#646464"));
        colorSet.add(Color.parseColor("#666666"));
        colorSet.add(Color.parseColor("#696969"));
        colorSet.add(Color.parseColor("#808080"));
        colorSet.add(Color.parseColor("#404040"));
        colorSet.add(Color.parseColor("#3B3B3B"));

// #100
        colorSet.add(Color.parseColor("#AFAFAF"));
        colorSet.add(Color.parseColor("#0D0D0D"));

// #102
        colorSet.add(Color.parseColor("#B7B7B7"));
        // The bluish entries below are blocked in the same way as the plain grays above.
        colorSet.add(Color.parseColor("#DFDCD4")); // soft sand
        colorSet.add(Color.parseColor("#F1F2F4")); // pale blue
        colorSet.add(Color.parseColor("#D4D9DE")); // light gray
        colorSet.add(Color.parseColor("#C5CCD3")); // slightly darker
        colorSet.add(Color.parseColor("#A9B3BC")); // grayish blue
        colorSet.add(Color.parseColor("#9AA6B1")); // muted blue
        colorSet.add(Color.parseColor("#8C99A6")); // denim-ish
        colorSet.add(Color.parseColor("#7D8C9B")); // steel blue
        colorSet.add(Color.parseColor("#647382")); // darker

        colorSet.add(Color.parseColor("#708090")); // slate gray
        colorSet.add(Color.parseColor("#596673")); // deeper slate
        colorSet.add(Color.parseColor("#4E5965")); // darker
        colorSet.add(Color.parseColor("#434D56")); // dark gray
        colorSet.add(Color.parseColor("#374048")); // darker gray
        colorSet.add(Color.parseColor("#2C333A")); // deep gray
        colorSet.add(Color.parseColor("#21262B")); // rich dark
        colorSet.add(Color.parseColor("#161A1D")); // inky black
        colorSet.add(Color.parseColor("#0B0D0E")); // near black
        // Runs last so path and brushPaint exist before any touch or draw can use them.
        initBrush();

    }

    /**
     * Rebuilds path and brushPaint from scratch, discarding any in-progress stroke and resetting
     * the color to brushColor and the width to the medium_size integer, used directly as pixels.
     * Round joins and caps keep short, jagged finger moves looking smooth.
     */
    public final void initBrush(){
        path = new Path();
        brushPaint = new Paint();
        brushPaint.setColor(brushColor);
        brushSize = getResources().getInteger(R.integer.medium_size);
        lastBrushSize = brushSize;
        brushPaint.setStrokeWidth(brushSize);
        brushPaint.setAntiAlias(true);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        // Dithering affects only how currentBitmap is copied to the screen, not the pixels the
        // fill reads.
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
    }

    /**
     * Synchronized so it cannot draw while a background fill holds the lock and is rewriting
     * currentBitmap. It expects onSizeChanged to have created currentBitmap already.
     */
    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(currentBitmap, 0, 0, bitmapPaint);
        // The live path is painted on the screen canvas only; it reaches the bitmap when ACTION_UP
        // draws it through the bitmap canvas.
        canvas.drawPath(path, brushPaint);

    }
    /**
     * Decodes the page again on every size change, so any coloring done so far is replaced by a
     * fresh copy at the new size. The mutable ARGB_8888 copy gives getPixel and the fill full
     * 32-bit colors to compare.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;

        originalBitmap = BitmapFactory.decodeResource(getResources(), bitmapRes)
                .copy(Bitmap.Config.ARGB_8888, true);
        // Scaling to exactly width by height makes view coordinates equal bitmap coordinates,
        // which lets onTouchEvent pass touch positions straight to getPixel and the fill.
        currentBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, true);
        canvas=new Canvas(currentBitmap);
    }
    /**
     * Asks only the latest task to stop; does nothing when no fill tap has happened yet.
     */
    public void cancelFill() {
        if (fillTask != null) {
            fillTask.cancel(true);
        }
    }
    /**
     * Synchronized, so while a fill holds the lock this call waits until that fill ends. Returning
     * true for handled actions keeps MOVE and UP events arriving after DOWN.
     */
    @Override
    public synchronized boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Prints the mode to standard output on every press.
                System.out.println("category number : "+mode);
                // mode 1 draws freehand strokes; any other mode flood-fills the touched area
                if (mode == 1) {

                    path.moveTo(x,y);
                } else {
                    // Casting truncates, so a touch at (12.8, 40.3) becomes seed and pixel (12,
                    // 40).
                    Point seed = new Point((int) x, (int) y);
                    targetColor = currentBitmap.getPixel((int) x, (int) y);
                    // Taps on a listed color do nothing: for example a press on a pixel of exactly
                    // #000000 finds it in colorSet and no task starts, while a pixel of #FFFFFF is
                    // not in the set and is filled.
                    if(!colorSet.contains(targetColor)){
                        // Each allowed tap replaces fillTask. The fill works on currentBitmap
                        // itself, not on a copy, while it holds this view's lock.
                        fillTask = new FloodFillTask(currentBitmap, seed, brushColor, targetColor);
                        // Runs doInBackground on a worker thread; onPostExecute later redraws on
                        // the main thread.
                        fillTask.execute();
                    }
                }


                break;
            case MotionEvent.ACTION_MOVE:
                // MOVE events in fill mode are ignored, so dragging after a tap starts no extra
                // fills.
                if(mode==1){
                    path.lineTo(x, y);}
                break;

            case MotionEvent.ACTION_UP:
                if(mode==1) {
                    // Commits the stroke into currentBitmap through canvas, then clears the path
                    // so onDraw stops painting it as a preview.
                    canvas.drawPath(path, brushPaint);
                    path.reset();

                }
                break;
            // Any other action code, such as a second finger's pointer events, is reported as
            // unhandled and skips invalidate.
            default:
                return false;
        }invalidate();
        return true;
    }

    /**
     * Inner class so it can read the view's currentBitmap, lock on the view and call its
     * invalidate.
     */
    class FloodFillTask extends AsyncTask<Void, Integer, Void> {

        /**
         * The bitmap that was current when the user tapped; compared by identity with
         * currentBitmap before filling.
         */
        public Bitmap bitmap;
        public Point seed;
        public int fillColor;
        public int targetColor;

        /**
         * Captures all fill inputs at tap time; nothing here copies the bitmap.
         */
        public FloodFillTask(Bitmap bitmap, Point seed, int fillColor, int targetColor) {
            this.bitmap = bitmap;
            this.seed = seed;

            this.fillColor = fillColor;
            this.targetColor = targetColor;
        }

        /**
         * Nothing has to run on the main thread before the fill starts.
         */
        @Override
        public void onPreExecute() {

        }

        /**
         * Returns without filling when fillColor is opaque black, so a black brush never starts a
         * fill; otherwise waits for the view's lock, checks the bitmap is still the current one
         * and fills from the seed in place.
         */
        @Override
        public Void doInBackground(Void... params) {
            if(this.fillColor == Color.parseColor("#000000"))return null;
            // Drawing, touches and reset wait on this lock, so none meets a half-written bitmap.
            synchronized (FloodFillDrawingView.this) {
                // A reset or resize has replaced (and a reset recycled) the tapped bitmap.
                if (bitmap != currentBitmap) return null;
                //Empêcher le changement de couleur des lignes noires et empêcher la rentrée dans la boucle
                FloodFill ff = new FloodFill(bitmap, targetColor, fillColor);
                // The three tolerance values, all 100, are given to FloodFill before floodFill
                // runs so they apply to this fill.
                int[] tolerance = {100,100,100};
                ff.setTolerance(tolerance);
                // The seed is in bitmap pixels, which match view pixels because currentBitmap is
                // scaled to the view size.
                ff.floodFill(seed.x, seed.y);
            }

            // No result is passed on; the changed pixels are the only output.
            return null;
        }

        /**
         * Never invoked, as doInBackground publishes no progress.
         */
        @Override
        public void onProgressUpdate(Integer... progress) {
        }

        /**
         * Runs on the main thread after doInBackground returns, including after an early return,
         * so a redraw is always requested unless the task was cancelled.
         */
        @Override
        public void onPostExecute(Void b) {
            invalidate();
        }
    }
    /**
     * Only stores the id; the page is loaded at the next onSizeChanged, so calling this after
     * layout has no visible effect until the size changes.
     */
    public void setBitmap(int newBitmap){
        bitmapRes = newBitmap;
    }
    /**
     * Treats newSize as density-independent pixels and converts it using display metrics: 10 at a
     * density of 2.0 gives a 20 pixel stroke. lastBrushSize is left unchanged.
     */
    public void setBrushSize(float newSize){
        float pixelAmount = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newSize, getResources().getDisplayMetrics());
        brushSize=pixelAmount;
        brushPaint.setStrokeWidth(brushSize);
    }

    /**
     * Synchronized so a running fill on the old bitmap finishes before it is recycled; a fill
     * still waiting for the lock then sees a different currentBitmap and returns without touching
     * the recycled one. Width and height must already be set by onSizeChanged.
     */
    public synchronized void resetBitmap() {
        currentBitmap.recycle();
        // Rebuilding from originalBitmap, which is never drawn on, restores the uncolored page at
        // view size.
        currentBitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, true);
        // Strokes now go into the new bitmap, not the recycled one.
        canvas = new Canvas(currentBitmap);
        invalidate();

    }

    /**
     * Returns the live bitmap the view draws into, not a snapshot; later strokes, fills or a
     * resetBitmap recycle affect what the caller holds.
     */
    public Bitmap getCurrentBitmap() {
        return currentBitmap;
    }
    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, in which case
     * brushColor and the paint keep their old color.
     */
    public void setColor(String newColor){
        invalidate();
        // The new color reaches fills through brushColor, read at each tap, and strokes through
        // brushPaint.
        brushColor= Color.parseColor(newColor);
        brushPaint.setColor(brushColor);
    }
    /**
     * Returns the value stored by initBrush or the last setLastBrushSize call.
     */
    public float getLastBrushSize(){
        return lastBrushSize;
    }
    public void setLastBrushSize(float lastSize){
        lastBrushSize=lastSize;
    }

    /**
     * CLEAR makes strokes committed through canvas set pixels to fully transparent. Transparent
     * pixels have alpha 0 and so never match colorSet, and a later fill tap on them can fill.
     * Fills do not use brushPaint, so erase mode does not change how filling works.
     */
    public void setErase(boolean isErase){
        erasing=isErase;
        if(erasing){
            brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));}
        else brushPaint.setXfermode(null);
    }
}
