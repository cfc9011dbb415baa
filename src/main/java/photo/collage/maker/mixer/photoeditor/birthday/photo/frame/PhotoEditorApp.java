/*
 * Application subclass that also holds lookup tables for image and shape drawables. imageResIds
 * and shapeResIds are static arrays of drawable IDs. shapeCoordinates is an instance table with
 * two {x, y} points for each of the fifty shapes, in the same order as shapeResIds.
 * getShapeCoordinates turns a shape drawable ID into its pair of points through a switch whose
 * case for shape2_N reads index N-1. The coordinate table and its lookup are instance members, so
 * callers need the application object, while the ID arrays are reached through the class.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Application;

/**
 * No lifecycle methods are overridden; everything below is data plus one lookup.
 */
public class PhotoEditorApp extends Application {

    /**
     * Holds 26 IDs. Index 0 is adtext_palette and image1 to image25 follow, so imageN sits at
     * index N. The reference is public, static and not final, so code elsewhere may replace the
     * whole array.
     */
    public static int[] imageResIds = new int[]{
            R.drawable.adtext_palette,
            R.drawable.image1,
            R.drawable.image2,
            R.drawable.image3,
            R.drawable.image4,
            R.drawable.image5,
            R.drawable.image6,
            R.drawable.image7,
            R.drawable.image8,
            R.drawable.image9,
            R.drawable.image10,
            R.drawable.image11,
            R.drawable.image12,
            R.drawable.image13,
            R.drawable.image14,
            R.drawable.image15,
            R.drawable.image16,
            R.drawable.image17,
            R.drawable.image18,
            R.drawable.image19,
            R.drawable.image20,
            R.drawable.image21,
            R.drawable.image22,
            R.drawable.image23,
            R.drawable.image24,
            R.drawable.image25,

    };

    /**
     * Fifty IDs from shape2_1 to shape2_50 in order, so shape2_N sits at index N-1. That is the
     * same index getShapeCoordinates reads for that ID. final fixes only the reference; its
     * elements can still be written.
     */
    public static final int[] shapeResIds = new int[]{
            R.drawable.shape2_1,
            R.drawable.shape2_2,
            R.drawable.shape2_3,
            R.drawable.shape2_4,
            R.drawable.shape2_5,
            R.drawable.shape2_6,
            R.drawable.shape2_7,
            R.drawable.shape2_8,
            R.drawable.shape2_9,
            R.drawable.shape2_10,
            R.drawable.shape2_11,
            R.drawable.shape2_12,
            R.drawable.shape2_13,
            R.drawable.shape2_14,
            R.drawable.shape2_15,
            R.drawable.shape2_16,
            R.drawable.shape2_17,
            R.drawable.shape2_18,
            R.drawable.shape2_19,
            R.drawable.shape2_20,
            R.drawable.shape2_21,
            R.drawable.shape2_22,
            R.drawable.shape2_23,
            R.drawable.shape2_24,
            R.drawable.shape2_25,
            R.drawable.shape2_26,
            R.drawable.shape2_27,
            R.drawable.shape2_28,
            R.drawable.shape2_29,
            R.drawable.shape2_30,
            R.drawable.shape2_31,
            R.drawable.shape2_32,
            R.drawable.shape2_33,
            R.drawable.shape2_34,
            R.drawable.shape2_35,
            R.drawable.shape2_36,
            R.drawable.shape2_37,
            R.drawable.shape2_38,
            R.drawable.shape2_39,
            R.drawable.shape2_40,
            R.drawable.shape2_41,
            R.drawable.shape2_42,
            R.drawable.shape2_43,
            R.drawable.shape2_44,
            R.drawable.shape2_45,
            R.drawable.shape2_46,
            R.drawable.shape2_47,
            R.drawable.shape2_48,
            R.drawable.shape2_49,
            R.drawable.shape2_50,
    };

    /**
     * Indexed like shapeResIds: entry i holds exactly two points for the shape at shapeResIds[i],
     * each an {x, y} pair stored as float. Example: entry 0, for shape2_1, is (145, 265) and (456,
     * 265). The trailing comma after the last entry adds no element. A new shape needs three
     * things at matching positions: a new entry here, its ID in shapeResIds and a case in
     * getShapeCoordinates. Otherwise lookups return the wrong points.
     */
    public final float[][][] shapeCoordinates = {
            // R.drawable.shape2_1 Start
            {
                    {145, 265},
                    {456, 265}
            },
            // End

            // R.drawable.shape2_2 Start
            {
                    {351, 213},
                    {202, 385}
            },
            // End

            // R.drawable.shape2_3
            {
                    {300, 165},
                    {300, 417}
            },
            // End

            // R.drawable.shape2_4 Start
            {
                    {213, 322},
                    {391, 322}
            },
            // End

            // R.drawable.shape2_5 Start
            {
                    {229, 372},
                    {447, 222}
            },
            // End

            // R.drawable.shape2_6 Start
            {
                    {195, 372},
                    {429, 384}
            },
            // End

            // R.drawable.shape2_7 Start
            {
                    {216, 277},
                    {417, 277}
            },
            // End

            // R.drawable.shape2_8 Start
            {
                    {178, 258},
                    {441, 223}
            },
            // End

            // R.drawable.shape2_9 Start
            {
                    {175, 313},
                    {453, 234}
            },
            // End

            // R.drawable.shape2_10 Start
            {
                    {187, 172},
                    {415, 478}
            },
            // End

            // R.drawable.shape2_11 Start
            {
                    {217, 219},
                    {454, 454}
            },
            // End

            // R.drawable.shape2_12 Start
            {
                    {283, 138},
                    {289, 427}
            },
            // End

            // R.drawable.shape2_13 Start
            {
                    {172, 301},
                    {420, 180}
            },
            // End

            // R.drawable.shape2_14 Start
            {
                    {156, 501},
                    {421, 436}
            },
            // End

            // R.drawable.shape2_15 Start
            {
                    {213, 133},
                    {382, 453}
            },
            // End

            // R.drawable.shape2_16 Start
            {
                    {195, 175},
                    {400, 367}
            },
            // End

            // R.drawable.shape2_17 Start
            {
                    {193, 303},
                    {432, 304}
            },
            // End

            // R.drawable.shape2_18 Start
            {
                    {166, 282},
                    {426, 361}
            },
            // End

            // R.drawable.shape2_19 Start
            {
                    {142, 249},
                    {426, 375}
            },
            // End

            // R.drawable.shape2_20 Start
            {
                    {451, 210},
                    {312, 442}
            },
            // End

            // R.drawable.shape2_21 Start
            {
                    {157, 346},
                    {448, 346}
            },
            // End

            // R.drawable.shape2_22 Start
            {
                    {132, 246},
                    {358, 456}
            },
            // End

            // R.drawable.shape2_23 Start
            {
                    {198, 216},
                    {426, 430}
            },
            // End

            // R.drawable.shape2_24 Start
            {
                    {165, 357},
                    {439, 210}
            },
            // End

            // R.drawable.shape2_25 Start
            {
                    {156, 199},
                    {441, 99}
            },
            // End

            // R.drawable.shape2_26 Start
            {
                    {306, 151},
                    {292, 438}
            },
            // End

            // R.drawable.shape2_27 Start
            {
                    {161, 136},
                    {436, 325}
            },
            // End

            // R.drawable.shape2_28 Start
            {
                    {196, 199},
                    {339, 370}
            },
            // End

            // R.drawable.shape2_29 Start
            {
                    {172, 345},
                    {454, 402}
            },
            // End

            // R.drawable.shape2_30 Start
            {
                    {159, 439},
                    {412, 435}
            },
            // End

            // R.drawable.shape2_31 Start
            {
                    {123, 142},
                    {475, 316}
            },
            // End

            // R.drawable.shape2_32 Start
            {
                    {238, 292},
                    {357, 285}
            },
            // End

            // R.drawable.shape2_33 Start
            {
                    {201, 192},
                    {420, 444}
            },
            // End

            // R.drawable.shape2_34 Start
            {
                    {129, 259},
                    {132, 489}
            },
            // End

            // R.drawable.shape2_35 Start
            {
                    {372, 136},
                    {463, 447}
            },
            // End

            // R.drawable.shape2_36 Start
            {
                    {220, 220},
                    {445, 430}
            },
            // End

            // R.drawable.shape2_37 Start
            {
                    {387, 118},
                    {219, 459}
            },
            // End

            // R.drawable.shape2_38 Start
            {
                    {447, 150},
                    {300, 453}
            },
            // End

            // R.drawable.shape2_39 Start
            {
                    {153, 427},
                    {460, 339}
            },
            // End

            // R.drawable.shape2_40 Start
            {
                    {153, 183},
                    {478, 301}
            },
            // End

            // R.drawable.shape2_41 Start
            {
                    {126, 333},
                    {475, 250}
            },
            // End

            // R.drawable.shape2_42 Start
            {
                    {170, 313},
                    {435, 313}
            },
            // End

            // R.drawable.shape2_43 Start
            {
                    {99, 301},
                    {393, 294}
            },
            // End

            // R.drawable.shape2_44 Start
            {
                    {148, 145},
                    {442, 436}
            },
            // End

            // R.drawable.shape2_45 Start
            {
                    {363, 193},
                    {151, 465}
            },
            // End

            // R.drawable.shape2_46 Start
            {
                    {142, 415},
                    {384, 295}
            },
            // End

            // R.drawable.shape2_47 Start
            {
                    {193, 286},
                    {465, 300}
            },
            // End

            // R.drawable.shape2_48 Start
            {
                    {169, 439},
                    {433, 405}
            },
            // End

            // R.drawable.shape2_49 Start
            {
                    {103, 268},
                    {412, 166}
            },
            // End

            // R.drawable.shape2_50 Start
            {
                    {132, 211},
                    {420, 415}
            },
            // End
    };

    /**
     * Finds the two points for a shape drawable ID through a switch over all fifty shape IDs. An
     * ID outside that set, such as an imageResIds entry or 0, matches no case and yields null, so
     * callers must check the result. The array returned is the table's own inner array, not a
     * copy, so writing into it changes the points every later call sees.
     */
    public final float[][] getShapeCoordinates(int shapeId) {
        // Stays null when no case matches, and that null is what unknown IDs get back.
        float[][] coordinates = null;
        // Case labels must be compile-time constants, so this switch depends on the R.drawable
        // fields being constants in this module.
        switch (shapeId) {
            // Every case follows one rule: shape2_N reads index N-1. Here shape2_1 reads index 0
            // and gets (145, 265) and (456, 265), two points at the same y.
            case R.drawable.shape2_1: {
                coordinates = shapeCoordinates[0];
                // Each case ends in break. Without it, control would fall into the next case and
                // overwrite coordinates with the next shape's points.
                break;
            }
            // shape2_2 reads index 1: (351, 213), then (202, 385). The first point has the larger
            // x, so pairs are not sorted left to right and callers must keep the stored order.
            case R.drawable.shape2_2: {
                coordinates = shapeCoordinates[1];
                break;
            }
            // shape2_3 reads index 2, whose points (300, 165) and (300, 417) share x = 300, a
            // vertical pair.
            case R.drawable.shape2_3: {
                coordinates = shapeCoordinates[2];
                break;
            }
            // shape2_4 reads index 3: (213, 322) and (391, 322), again at equal y.
            case R.drawable.shape2_4: {
                coordinates = shapeCoordinates[3];
                break;
            }
            case R.drawable.shape2_5: {
                coordinates = shapeCoordinates[4];
                break;
            }
            case R.drawable.shape2_6: {
                coordinates = shapeCoordinates[5];
                break;
            }
            case R.drawable.shape2_7: {
                coordinates = shapeCoordinates[6];
                break;
            }
            case R.drawable.shape2_8: {
                coordinates = shapeCoordinates[7];
                break;
            }
            case R.drawable.shape2_9: {
                coordinates = shapeCoordinates[8];
                break;
            }
            // shape2_10 reads index 9: (187, 172) and (415, 478), so both x and y grow from the
            // first point to the second.
            case R.drawable.shape2_10: {
                coordinates = shapeCoordinates[9];
                break;
            }
            case R.drawable.shape2_11: {
                coordinates = shapeCoordinates[10];
                break;
            }
            case R.drawable.shape2_12: {
                coordinates = shapeCoordinates[11];
                break;
            }
            case R.drawable.shape2_13: {
                coordinates = shapeCoordinates[12];
                break;
            }
            // shape2_14 reads index 13, where y falls from 501 to 436, so y values are not ordered
            // either.
            case R.drawable.shape2_14: {
                coordinates = shapeCoordinates[13];
                break;
            }
            case R.drawable.shape2_15: {
                coordinates = shapeCoordinates[14];
                break;
            }
            case R.drawable.shape2_16: {
                coordinates = shapeCoordinates[15];
                break;
            }
            case R.drawable.shape2_17: {
                coordinates = shapeCoordinates[16];
                break;
            }
            case R.drawable.shape2_18: {
                coordinates = shapeCoordinates[17];
                break;
            }
            case R.drawable.shape2_19: {
                coordinates = shapeCoordinates[18];
                break;
            }
            // shape2_20 reads index 19: (451, 210), then (312, 442), another pair whose first
            // point lies to the right.
            case R.drawable.shape2_20: {
                coordinates = shapeCoordinates[19];
                break;
            }
            // shape2_21 reads index 20: (157, 346) and (448, 346), sharing y = 346.
            case R.drawable.shape2_21: {
                coordinates = shapeCoordinates[20];
                break;
            }
            case R.drawable.shape2_22: {
                coordinates = shapeCoordinates[21];
                break;
            }
            case R.drawable.shape2_23: {
                coordinates = shapeCoordinates[22];
                break;
            }
            case R.drawable.shape2_24: {
                coordinates = shapeCoordinates[23];
                break;
            }
            // shape2_25 reads index 24: (156, 199) and (441, 99). Its second y of 99 is among the
            // smallest values in the table.
            case R.drawable.shape2_25: {
                coordinates = shapeCoordinates[24];
                break;
            }
            case R.drawable.shape2_26: {
                coordinates = shapeCoordinates[25];
                break;
            }
            case R.drawable.shape2_27: {
                coordinates = shapeCoordinates[26];
                break;
            }
            case R.drawable.shape2_28: {
                coordinates = shapeCoordinates[27];
                break;
            }
            case R.drawable.shape2_29: {
                coordinates = shapeCoordinates[28];
                break;
            }
            case R.drawable.shape2_30: {
                coordinates = shapeCoordinates[29];
                break;
            }
            case R.drawable.shape2_31: {
                coordinates = shapeCoordinates[30];
                break;
            }
            case R.drawable.shape2_32: {
                coordinates = shapeCoordinates[31];
                break;
            }
            case R.drawable.shape2_33: {
                coordinates = shapeCoordinates[32];
                break;
            }
            // shape2_34 reads index 33: (129, 259) and (132, 489), nearly the same x with a
            // 230-unit gap in y.
            case R.drawable.shape2_34: {
                coordinates = shapeCoordinates[33];
                break;
            }
            case R.drawable.shape2_35: {
                coordinates = shapeCoordinates[34];
                break;
            }
            case R.drawable.shape2_36: {
                coordinates = shapeCoordinates[35];
                break;
            }
            // shape2_37 and shape2_38, at indexes 36 and 37, also list the point with the larger x
            // first. Their points are (387, 118) before (219, 459), and (447, 150) before (300,
            // 453).
            case R.drawable.shape2_37: {
                coordinates = shapeCoordinates[36];
                break;
            }
            case R.drawable.shape2_38: {
                coordinates = shapeCoordinates[37];
                break;
            }
            case R.drawable.shape2_39: {
                coordinates = shapeCoordinates[38];
                break;
            }
            case R.drawable.shape2_40: {
                coordinates = shapeCoordinates[39];
                break;
            }
            case R.drawable.shape2_41: {
                coordinates = shapeCoordinates[40];
                break;
            }
            // shape2_42 reads index 41: (170, 313) and (435, 313), equal y again.
            case R.drawable.shape2_42: {
                coordinates = shapeCoordinates[41];
                break;
            }
            // shape2_43 reads index 42, whose first x of 99 is among the smallest x values in the
            // table.
            case R.drawable.shape2_43: {
                coordinates = shapeCoordinates[42];
                break;
            }
            case R.drawable.shape2_44: {
                coordinates = shapeCoordinates[43];
                break;
            }
            // shape2_45 reads index 44: (363, 193), then (151, 465), with the first point again to
            // the right.
            case R.drawable.shape2_45: {
                coordinates = shapeCoordinates[44];
                break;
            }
            case R.drawable.shape2_46: {
                coordinates = shapeCoordinates[45];
                break;
            }
            case R.drawable.shape2_47: {
                coordinates = shapeCoordinates[46];
                break;
            }
            case R.drawable.shape2_48: {
                coordinates = shapeCoordinates[47];
                break;
            }
            // shape2_49 reads index 48: (103, 268) and (412, 166), so y falls as x grows.
            case R.drawable.shape2_49: {
                coordinates = shapeCoordinates[48];
                break;
            }
            // shape2_50 is the last case and reads index 49, the final entry: (132, 211) and (420,
            // 415). Any shape ID beyond it has no case and gets null.
            case R.drawable.shape2_50: {
                coordinates = shapeCoordinates[49];
                break;
            }
        }

        // Returns null for an unmatched ID, otherwise the stored inner array itself.
        return coordinates;
    }
}
