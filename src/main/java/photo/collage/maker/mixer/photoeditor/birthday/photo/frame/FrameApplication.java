/*
 * Application subclass that holds lookup tables for the frame editor: a list of texture drawables,
 * the 20 four-photo frame drawables, and four {x, y} points for each frame. getFramePoints turns a
 * frame drawable id into its point set by matching the id to a position. For that reason
 * frameResIds and framePoints must stay in the same order and length. framePoints is an instance
 * field, so callers need the application object, while the two id arrays are static.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Application;

/**
 * Holds the texture and frame resource tables and the point sets for each frame.
 */
public class FrameApplication extends Application {

    /**
     * Holds 26 drawable ids. Index 0 is adtext_palette and image1 to image25 follow, so imageN
     * sits at index N.
     */
    public static int[] imageIds = {R.drawable.adtext_palette,R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4, R.drawable.image5, R.drawable.image6, R.drawable.image7, R.drawable.image8, R.drawable.image9, R.drawable.image10, R.drawable.image11, R.drawable.image12, R.drawable.image13, R.drawable.image14, R.drawable.image15, R.drawable.image16, R.drawable.image17, R.drawable.image18, R.drawable.image19, R.drawable.image20, R.drawable.image21, R.drawable.image22, R.drawable.image23, R.drawable.image24, R.drawable.image25};

    /**
     * 20 entries, four1 to four20, in the order of framePoints.
     */
    public static final int[] frameResIds = new int[]{R.drawable.four1, R.drawable.four2, R.drawable.four3, R.drawable.four4, R.drawable.four5, R.drawable.four6, R.drawable.four7, R.drawable.four8, R.drawable.four9, R.drawable.four10, R.drawable.four11, R.drawable.four12, R.drawable.four13, R.drawable.four14, R.drawable.four15, R.drawable.four16, R.drawable.four17, R.drawable.four18, R.drawable.four19, R.drawable.four20};

    /**
     * Holds 20 entries, one per frame in frameResIds order, and each entry is four {x, y} float
     * pairs. Entries 16 to 20 share {300, 300} as their third point, and entries 1 to 15 do not.
     * No scaling is applied in this class. For example, framePoints[0], the set for four1, is
     * {127, 186}, {404, 122}, {169, 470}, {463, 412}.
     */
    public final float[][][] framePoints = new float[][][]
            {
                    {
                            {127.0f, 186.0f},
                            {404.0f, 122.0f},
                            {169.0f, 470.0f},
                            {463.0f, 412.0f}
                    },
                    {
                            {137.0f, 139.0f},
                            {459.0f, 142.0f},
                            {152.0f, 441.0f},
                            {442.0f, 454.0f}
                    },
                    {
                            {90.0f, 215.0f},
                            {301.0f, 307.0f},
                            {473.0f, 108.0f},
                            {476.0f, 487.0f}
                    },
                    {
                            {162.0f, 153.0f},
                            {452.0f, 148.0f},
                            {148.0f, 440.0f},
                            {449.0f, 444.0f}
                    },
                    {
                            {203.0f, 167.0f},
                            {485.0f, 141.0f},
                            {93.0f, 429.0f},
                            {380.0f, 399.0f}
                    },
                    {
                            {173.0f, 162.0f},
                            {433.0f, 152.0f},
                            {168.0f, 428.0f},
                            {425.0f, 433.0f}
                    },
                    {
                            {177.0f, 146.0f},
                            {446.0f, 158.0f},
                            {154.0f, 434.0f},
                            {433.0f, 438.0f}
                    },
                    {
                            {143.0f, 136.0f},
                            {435.0f, 148.0f},
                            {157.0f, 436.0f},
                            {444.0f, 442.0f}
                    },
                    {
                            {172.0f, 182.0f},
                            {494.0f, 189.0f},
                            {159.0f, 491.0f},
                            {405.0f, 419.0f}
                    },
                    {
                            {154.0f, 157.0f},
                            {454.0f, 158.0f},
                            {167.0f, 423.0f},
                            {426.0f, 425.0f}
                    },
                    {
                            {203.0f, 77.0f},
                            {466.0f, 227.0f},
                            {125.0f, 354.0f},
                            {387.0f, 511.0f}
                    },
                    {
                            {162.0f, 166.0f},
                            {436.0f, 130.0f},
                            {189.0f, 434.0f},
                            {455.0f, 412.0f}
                    },
                    {
                            {167.0f, 159.0f},
                            {487.0f, 99.0f},
                            {109.0f, 485.0f},
                            {424.0f, 425.0f}
                    },
                    {
                            {125.0f, 104.0f},
                            {415.0f, 162.0f},
                            {168.0f, 441.0f},
                            {494.0f, 490.0f}
                    },
                    {
                            {116.0f, 132.0f},
                            {477.0f, 134.0f},
                            {116.0f, 459.0f},
                            {467.0f, 456.0f}
                    },
                    {
                            {300.0f, 121.0f},
                            {163.0f, 443.0f},
                            {300.0f, 300.0f},
                            {430.0f, 436.0f}
                    },
                    {
                            {297.0f, 106.0f},
                            {166.0f, 458.0f},
                            {300.0f, 300.0f},
                            {433.0f, 440.0f}
                    },
                    {
                            {300.0f, 88.0f},
                            {135.0f, 439.0f},
                            {300.0f, 300.0f},
                            {467.0f, 458.0f}
                    },
                    {
                            {305.0f, 100.0f},
                            {133.0f, 457.0f},
                            {300.0f, 300.0f},
                            {476.0f, 455.0f}
                    },
                    {
                            {448.0f, 128.0f},
                            {67.0f, 357.0f},
                            {300.0f, 300.0f},
                            {500.0f, 375.0f}
                    }
            };


    /**
     * Maps a frame drawable id to its point set with one switch case per entry of frameResIds. For
     * example, R.drawable.four3 gives framePoints[2], which is {{90, 215}, {301, 307}, {473, 108},
     * {476, 487}}. The array returned is the one stored in the field, so writing into it changes
     * what later calls return.
     */
    public final float[][] getFramePoints(int id) {
        switch (id) {
            // The cases follow frameResIds, so four(n) returns framePoints[n - 1]. Adding a frame
            // means adding a resource id, a point entry and a case together.
            case R.drawable.four1:
                return framePoints[0];
            case R.drawable.four2:
                return framePoints[1];
            case R.drawable.four3:
                return framePoints[2];
            case R.drawable.four4:
                return framePoints[3];
            case R.drawable.four5:
                return framePoints[4];
            case R.drawable.four6:
                return framePoints[5];
            case R.drawable.four7:
                return framePoints[6];
            case R.drawable.four8:
                return framePoints[7];
            case R.drawable.four9:
                return framePoints[8];
            case R.drawable.four10:
                return framePoints[9];
            case R.drawable.four11:
                return framePoints[10];
            case R.drawable.four12:
                return framePoints[11];
            case R.drawable.four13:
                return framePoints[12];
            case R.drawable.four14:
                return framePoints[13];
            case R.drawable.four15:
                return framePoints[14];
            case R.drawable.four16:
                return framePoints[15];
            case R.drawable.four17:
                return framePoints[16];
            case R.drawable.four18:
                return framePoints[17];
            case R.drawable.four19:
                return framePoints[18];
            case R.drawable.four20:
                return framePoints[19];
            // Any id other than four1 to four20, including a texture id from imageIds, falls
            // through to null, so callers must check the result before reading points.
            default:
                break;
        }
        return null;
    }
}
