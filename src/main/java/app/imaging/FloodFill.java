package app.imaging;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Scanline fill over a copied pixel array; visited and segments must be assigned before fillSpan
 * runs.
 */
public class FloodFill {

        public int fillColor = 0;
        public int height = 0;

        public Bitmap bitmap = null;
        public int[] pixels = null;

        public int[] seedColor = {0, 0, 0};
        public int[] tolerance = {0, 0, 0};
        public int width = 0;

        public boolean[] visited;
        public Queue<Segment> segments;

        public FloodFill( Bitmap bitmap, int targetColor, int newColor ) {
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
            this.bitmap = bitmap;

            pixels = new int[width * height];
            // Copies the whole bitmap with stride width, so pixels[y * width + x] is pixel (x, y).
            this.bitmap.getPixels( pixels, 0, width, 0, 0, width, height );

            fillColor = newColor;

            seedColor[0] = Color.red( targetColor );
            seedColor[1] = Color.green( targetColor );
            seedColor[2] = Color.blue( targetColor );
        }

        public void setTolerance( int[] tolerance ) {
            this.tolerance = tolerance;
        }

        /**
         * Fills the seed's span, then every matching, unvisited pixel in the rows just above and
         * below each filled span, and writes the pixels back where the constructor read them.
         */
        public void floodFill( int x, int y ) {
            visited = new boolean[width * height];
            segments = new LinkedList<>();
            fillSpan( x, y );
            while ( !segments.isEmpty() ) {
                Segment segment = segments.remove();
                for ( int row = segment.row - 1; row <= segment.row + 1; row += 2 ) {
                    if ( row < 0 || row >= height ) {
                        continue;
                    }
                    for ( int i = segment.start; i <= segment.end; i++ ) {
                        int index = row * width + i;
                        if ( !visited[index] && matchesSeed( index ) ) {
                            fillSpan( i, row );
                        }
                    }
                }
            }
            bitmap.setPixels( pixels, 0, width, 0, 0, width, height );
        }

        public void fillSpan( int x, int y ) {
            // fill to the left of (x, y), up to the row start or a visited pixel
            int _x = x;
            int index = y * width + _x;
            do {
                pixels[index] = fillColor;

                visited[index] = true;

                _x--;
                index--;
                // The span ends at column 0 or at a visited pixel.
                if ( _x < 0 || visited[index] ) {
                    break;
                }
            }
            while ( matchesSeed( index ) );

            // _x ends one left of the last filled pixel, so the span starts at _x + 1.
            int start = _x + 1;
            // fill to the right from (x, y) up to the row end or a visited pixel, then queue the span
            _x = x;
            index = y * width + _x;
            do {
                pixels[index] = fillColor;

                visited[index] = true;

                _x++;
                index++;
                // The span ends at the last column or at a visited pixel.
                if ( _x >= width || visited[index] ) {
                    break;
                }
            }
            while ( matchesSeed( index ) );
            segments.offer( new Segment( start, _x - 1, y ) );
        }

        public boolean matchesSeed( int index ) {
            // Alpha is ignored; only RGB channels are compared against seed plus or minus
            // tolerance.
            int r = (pixels[index] >>> 16 ) & 0xFF;
            int g = (pixels[index] >>> 8 ) & 0xFF;
            int b = (pixels[index]) & 0xFF;

            // With tolerance {10,10,10} and seed red 100, red 90 through 110 matches.
            return r >= seedColor[0] - tolerance[0] && r <= seedColor[0] + tolerance[0] &&
                    g >= seedColor[1] - tolerance[1] && g <= seedColor[1] + tolerance[1] &&
                    b >= seedColor[2] - tolerance[2] && b <= seedColor[2] + tolerance[2];
        }

        public class Segment {
            public int start;
            public int end;
            public int row;

            public Segment( int start, int end, int row ) {
                this.start = start;
                this.end = end;
                this.row = row;
            }
        }
    }
