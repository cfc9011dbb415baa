/*
 * Holds the creative-shape drawable ids and a table of point coordinates for each shape, and maps
 * a shape's drawable id to its points. The five static id arrays list the shapes group by group.
 * getShapePoints switches on an id and returns the matching row of the instance table shapePoints,
 * so callers need the running Application instance to reach the points. The id-to-row mapping is
 * written out by hand in the switch, so the id arrays, the table rows and the case labels must be
 * changed together.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Application;

/**
 * Extends Application, so if the manifest names it Android creates one instance per process.
 * shapePoints and getShapePoints are reached through that instance, while the id arrays are
 * static.
 */
public class CollageApplication extends Application {

    /**
     * Position i maps to row 40 + i, and each of those rows holds 2 x,y pairs. For example,
     * shapeIds2[3] is creativeshape2_4, which getShapePoints sends to row 43,
     * {{332,133},{228,393}}.
     */
    public static final int[] shapeIds2 = {
            R.drawable.creativeshape2_1, R.drawable.creativeshape2_2,
            R.drawable.creativeshape2_3, R.drawable.creativeshape2_4,
            R.drawable.creativeshape2_5, R.drawable.creativeshape2_6,
            R.drawable.creativeshape2_7, R.drawable.creativeshape2_8,
            R.drawable.creativeshape2_9, R.drawable.creativeshape2_10
    };
    /**
     * Position i maps to row i, and each of rows 0 to 9 holds 3 x,y pairs. The field is final but
     * the array elements are not, so writing into the array changes the ids every reader sees.
     */
    public static final int[] shapeIds3 = {
            R.drawable.creativeshape3_1, R.drawable.creativeshape3_2,
            R.drawable.creativeshape3_3, R.drawable.creativeshape3_4,
            R.drawable.creativeshape3_5, R.drawable.creativeshape3_6,
            R.drawable.creativeshape3_7, R.drawable.creativeshape3_8,
            R.drawable.creativeshape3_9, R.drawable.creativeshape3_10
    };
    /**
     * Position i maps to row 10 + i, and each of rows 10 to 19 holds 4 x,y pairs.
     */
    public static final int[] shapeIds4 = {
            R.drawable.creativeshape4_1, R.drawable.creativeshape4_2,
            R.drawable.creativeshape4_3, R.drawable.creativeshape4_4,
            R.drawable.creativeshape4_5, R.drawable.creativeshape4_6,
            R.drawable.creativeshape4_7, R.drawable.creativeshape4_8,
            R.drawable.creativeshape4_9, R.drawable.creativeshape4_10
    };
    /**
     * Position i maps to row 20 + i, and each of rows 20 to 29 holds 5 x,y pairs.
     */
    public static final int[] shapeIds5 = {
            R.drawable.creativeshape5_1, R.drawable.creativeshape5_2,
            R.drawable.creativeshape5_3, R.drawable.creativeshape5_4,
            R.drawable.creativeshape5_5, R.drawable.creativeshape5_6,
            R.drawable.creativeshape5_7, R.drawable.creativeshape5_8,
            R.drawable.creativeshape5_9, R.drawable.creativeshape5_10
    };
    /**
     * Holds only five ids, mapped to rows 50 to 54, and each of those rows holds 6 x,y pairs.
     */
    public static final int[] shapeIds6 = {
            R.drawable.creativeshape6_1, R.drawable.creativeshape6_2,
            R.drawable.creativeshape6_3, R.drawable.creativeshape6_4,
            R.drawable.creativeshape6_5
    };

    // Point coordinates for each creative shape, selected by drawable id in getShapePoints
    public final float[][][] shapePoints = new float[][][]{
            {{140, 290}, {375, 69}, {351, 293}},
            {{240, 104}, {343, 395}, {101, 435}},
            {{224, 195}, {323, 404}, {109, 499}},
            {{114, 225}, {312, 222}, {226, 488}},
            {{124, 200}, {363, 196}, {189, 479}},
            {{261, 114}, {261, 335}, {261, 521}},
            {{215, 141}, {110, 475}, {352, 425}},
            {{230, 94}, {351, 306}, {230, 480}},
            {{265, 102}, {334, 411}, {114, 400}},
            {{227, 100}, {284, 400}, {93, 400}},

            {{127, 129}, {127, 438}, {333, 275}, {333, 485}},
            {{129, 144}, {102, 430}, {371, 169}, {355, 437}},
            {{98, 178}, {98, 516}, {319, 331}, {380, 541}},
            {{99, 364}, {104, 536}, {340, 108}, {340, 432}},
            {{118, 128}, {118, 422}, {366, 185}, {325, 513}},
            {{122, 244}, {122, 509}, {352, 99}, {352, 416}},
            {{111, 100}, {142, 417}, {281, 209}, {356, 491}},
            {{288, 135}, {189, 305}, {85, 471}, {387, 303}},
            {{224, 179}, {118, 347}, {224, 469}, {349, 351}},
            {{296, 95}, {400, 262}, {253, 379}, {402, 509}},

            {{250, 60}, {271, 177}, {296, 298}, {342, 417}, {397, 526}},
            {{228, 158}, {146, 304}, {238, 398}, {345, 305}, {333, 504}},
            {{300, 67}, {408, 248}, {284, 377}, {53, 358}, {196, 533}},
            {{106, 418}, {252, 208}, {427, 105}, {265, 542}, {364, 408}},
            {{135, 100}, {300, 98}, {218, 249}, {385, 243}, {305, 440}},
            {{98, 261}, {335, 200}, {254, 355}, {98, 475}, {382, 455}},
            {{94, 123}, {343, 81}, {104, 430}, {399, 436}, {245, 276}},
            {{68, 103}, {291, 79}, {212, 314}, {372, 201}, {444, 297}},

            {{239, 83}, {239, 309}, {239, 521}, {50, 309}, {423, 309}},
            {{222, 65}, {197, 199}, {169, 305}, {120, 424}, {85, 524}},

            {{237, 357}},
            {{231, 358}},
            {{139, 319}},
            {{241, 279}},
            {{240, 300}},
            {{282, 289}},
            {{177, 229}},
            {{258, 292}},
            {{241, 304}},
            {{259, 309}},

            {{305, 229}, {190, 476}},
            {{244, 150}, {244, 436}},
            {{214, 89}, {239, 361}},
            {{332, 133}, {228, 393}},
            {{241, 165}, {236, 428}},
            {{163, 209}, {332, 485}},
            {{236, 200}, {300, 466}},
            {{243, 202}, {243, 447}},
            {{136, 232}, {348, 456}},
            {{312, 201}, {169, 442}},

            {{81, 67}, {295, 107}, {370, 234}, {363, 365}, {300, 501}, {85, 531}},
            {{164, 116}, {322, 116}, {77, 253}, {239, 253}, {396, 253}, {326, 443}},
            {{337, 53}, {399, 143}, {174, 176}, {385, 255}, {157, 342}, {330, 441}},
            {{356, 91}, {304, 226}, {119, 247}, {212, 376}, {333, 496}, {110, 495}},
            {{298, 67}, {414, 230}, {256, 341}, {60, 351}, {164, 528}, {402, 485}}
    };

    /**
     * Returns the point row for a shape drawable id, or null for any id the switch does not list.
     * The row handed back is the table's own inner array, not a copy, so changing a point in it
     * alters what later calls return for that id. Each point is a two-element {x, y} array. The
     * number of points is the row's length, from 2 to 6 depending on the group, and callers must
     * check for null before reading it.
     */
    public final float[][] getShapePoints(int resId) {
        // Java accepts R.drawable fields as case labels only when they are constant expressions.
        // The cases run through group 3, then 4, 5, 2 and 6, so the row index does not follow the
        // order of the shapeIds fields.
        switch (resId) {
            case R.drawable.creativeshape3_1:
                return shapePoints[0];
            case R.drawable.creativeshape3_2:
                return shapePoints[1];
            case R.drawable.creativeshape3_3:
                return shapePoints[2];
            case R.drawable.creativeshape3_4:
                return shapePoints[3];
            case R.drawable.creativeshape3_5:
                return shapePoints[4];
            case R.drawable.creativeshape3_6:
                return shapePoints[5];
            case R.drawable.creativeshape3_7:
                return shapePoints[6];
            case R.drawable.creativeshape3_8:
                return shapePoints[7];
            case R.drawable.creativeshape3_9:
                return shapePoints[8];
            case R.drawable.creativeshape3_10:
                return shapePoints[9];
            // Example: creativeshape4_3 returns row 12, {{98,178},{98,516},{319,331},{380,541}},
            // which is four points.
            case R.drawable.creativeshape4_1:
                return shapePoints[10];
            case R.drawable.creativeshape4_2:
                return shapePoints[11];
            case R.drawable.creativeshape4_3:
                return shapePoints[12];
            case R.drawable.creativeshape4_4:
                return shapePoints[13];
            case R.drawable.creativeshape4_5:
                return shapePoints[14];
            case R.drawable.creativeshape4_6:
                return shapePoints[15];
            case R.drawable.creativeshape4_7:
                return shapePoints[16];
            case R.drawable.creativeshape4_8:
                return shapePoints[17];
            case R.drawable.creativeshape4_9:
                return shapePoints[18];
            case R.drawable.creativeshape4_10:
                return shapePoints[19];
            case R.drawable.creativeshape5_1:
                return shapePoints[20];
            case R.drawable.creativeshape5_2:
                return shapePoints[21];
            case R.drawable.creativeshape5_3:
                return shapePoints[22];
            case R.drawable.creativeshape5_4:
                return shapePoints[23];
            case R.drawable.creativeshape5_5:
                return shapePoints[24];
            case R.drawable.creativeshape5_6:
                return shapePoints[25];
            case R.drawable.creativeshape5_7:
                return shapePoints[26];
            case R.drawable.creativeshape5_8:
                return shapePoints[27];
            case R.drawable.creativeshape5_9:
                return shapePoints[28];
            case R.drawable.creativeshape5_10:
                return shapePoints[29];
            // Group 2 jumps to row 40 instead of continuing at 30, so its index is 40 plus the
            // shape's position in shapeIds2.
            case R.drawable.creativeshape2_1:
                return shapePoints[40];
            case R.drawable.creativeshape2_2:
                return shapePoints[41];
            case R.drawable.creativeshape2_3:
                return shapePoints[42];
            case R.drawable.creativeshape2_4:
                return shapePoints[43];
            case R.drawable.creativeshape2_5:
                return shapePoints[44];
            case R.drawable.creativeshape2_6:
                return shapePoints[45];
            case R.drawable.creativeshape2_7:
                return shapePoints[46];
            case R.drawable.creativeshape2_8:
                return shapePoints[47];
            case R.drawable.creativeshape2_9:
                return shapePoints[48];
            case R.drawable.creativeshape2_10:
                return shapePoints[49];
            case R.drawable.creativeshape6_1:
                return shapePoints[50];
            case R.drawable.creativeshape6_2:
                return shapePoints[51];
            case R.drawable.creativeshape6_3:
                return shapePoints[52];
            case R.drawable.creativeshape6_4:
                return shapePoints[53];
            case R.drawable.creativeshape6_5:
                return shapePoints[54];
            // Any id not matched by a case above, including ids of other drawables, ends here and
            // gets null.
            default:
                return null;
        }
    }
}
