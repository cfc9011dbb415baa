/*
 * Keeps the frame tables used by the collage screens: 60 frame drawable ids, 26 image drawable
 * ids, and for each frame a set of three (x, y) points. getPoints turns a frame drawable id into
 * its point set by position: frame threeN gives pointSets[N-1]. frameIds and pointSets follow the
 * same order, so a frame added to one table needs a matching entry in the other and a new case in
 * getPoints. The point data is held on the instance while the two id arrays are static, so
 * getPoints needs a CollageApp object but the arrays do not.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Application;

public class CollageApp extends Application {
    /**
     * Frame drawables three1 to three60 in order, so frameIds[i] is threeN with N = i + 1. The
     * final modifier fixes only the reference, so the array's contents can still be changed.
     */
    public static final int[] frameIds = {R.drawable.three1, R.drawable.three2, R.drawable.three3, R.drawable.three4, R.drawable.three5, R.drawable.three6, R.drawable.three7, R.drawable.three8, R.drawable.three9, R.drawable.three10, R.drawable.three11, R.drawable.three12, R.drawable.three13, R.drawable.three14, R.drawable.three15, R.drawable.three16, R.drawable.three17, R.drawable.three18, R.drawable.three19, R.drawable.three20, R.drawable.three21, R.drawable.three22, R.drawable.three23, R.drawable.three24, R.drawable.three25, R.drawable.three26, R.drawable.three27, R.drawable.three28, R.drawable.three29, R.drawable.three30, R.drawable.three31, R.drawable.three32, R.drawable.three33, R.drawable.three34, R.drawable.three35, R.drawable.three36, R.drawable.three37, R.drawable.three38, R.drawable.three39, R.drawable.three40, R.drawable.three41, R.drawable.three42, R.drawable.three43, R.drawable.three44, R.drawable.three45, R.drawable.three46, R.drawable.three47, R.drawable.three48, R.drawable.three49, R.drawable.three50, R.drawable.three51, R.drawable.three52, R.drawable.three53, R.drawable.three54, R.drawable.three55, R.drawable.three56, R.drawable.three57, R.drawable.three58, R.drawable.three59, R.drawable.three60};
    /**
     * Entry 0 is adtext_palette and the numbered images follow it, so imageN sits at index N
     * (image1 at index 1, image25 at index 25, 26 entries in all). The field is not final, so any
     * code can swap in a different array.
     */
    public static int[] imageIds = {R.drawable.adtext_palette, R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4, R.drawable.image5, R.drawable.image6, R.drawable.image7, R.drawable.image8, R.drawable.image9, R.drawable.image10, R.drawable.image11, R.drawable.image12, R.drawable.image13, R.drawable.image14, R.drawable.image15, R.drawable.image16, R.drawable.image17, R.drawable.image18, R.drawable.image19, R.drawable.image20, R.drawable.image21, R.drawable.image22, R.drawable.image23, R.drawable.image24, R.drawable.image25};
    /**
     * Sixty sets with three {x, y} pairs each, in the same order as frameIds. The values are
     * absolute coordinates, not fractions, and every number here lies between 67 and 528. For
     * example, set 2 puts all three points at y = 300, at x = 100, 336 and 520. Sets 8 and 9 hold
     * the same numbers but are separate arrays, so a change to one does not affect the other.
     */
    public final float[][][] pointSets = {{{117.0F, 178.0F}, {447.0F, 163.0F}, {469.0F, 504.0F}}, {{123.0F, 123.0F}, {522.0F, 278.0F}, {299.0F, 521.0F}}, {{100.0F, 300.0F}, {336.0F, 300.0F}, {520.0F, 300.0F}}, {{202.0F, 161.0F}, {195.0F, 477.0F}, {492.0F, 300.0F}}, {{82.0F, 300.0F}, {285.0F, 300.0F}, {512.0F, 300.0F}}, {{136.0F, 290.0F}, {433.0F, 149.0F}, {433.0F, 445.0F}}, {{125.0F, 72.0F}, {292.0F, 309.0F}, {492.0F, 80.0F}}, {{146.0F, 184.0F}, {434.0F, 174.0F}, {321.0F, 490.0F}}, {{146.0F, 184.0F}, {434.0F, 174.0F}, {321.0F, 490.0F}}, {{138.0F, 76.0F}, {310.0F, 289.0F}, {496.0F, 102.0F}}, {{145.0F, 159.0F}, {317.0F, 413.0F}, {469.0F, 137.0F}}, {{114.0F, 178.0F}, {253.0F, 405.0F}, {487.0F, 261.0F}}, {{67.0F, 177.0F}, {291.0F, 309.0F}, {517.0F, 281.0F}}, {{123.0F, 125.0F}, {310.0F, 361.0F}, {484.0F, 107.0F}}, {{306.0F, 219.0F}, {133.0F, 440.0F}, {447.0F, 444.0F}}, {{93.0F, 87.0F}, {238.0F, 238.0F}, {455.0F, 419.0F}}, {{300.0F, 91.0F}, {300.0F, 325.0F}, {300.0F, 510.0F}}, {{124.0F, 177.0F}, {439.0F, 170.0F}, {300.0F, 483.0F}}, {{300.0F, 84.0F}, {300.0F, 283.0F}, {300.0F, 496.0F}}, {{174.0F, 163.0F}, {504.0F, 276.0F}, {294.0F, 494.0F}}, {{181.0F, 148.0F}, {431.0F, 293.0F}, {177.0F, 446.0F}}, {{106.0F, 76.0F}, {314.0F, 289.0F}, {490.0F, 76.0F}}, {{109.0F, 265.0F}, {319.0F, 388.0F}, {475.0F, 197.0F}}, {{296.0F, 163.0F}, {147.0F, 429.0F}, {449.0F, 425.0F}}, {{169.0F, 246.0F}, {335.0F, 422.0F}, {437.0F, 154.0F}}, {{173.0F, 370.0F}, {300.0F, 128.0F}, {423.0F, 370.0F}}, {{100.0F, 333.0F}, {296.0F, 333.0F}, {503.0F, 333.0F}}, {{153.0F, 167.0F}, {458.0F, 167.0F}, {299.0F, 428.0F}}, {{298.0F, 105.0F}, {298.0F, 280.0F}, {298.0F, 475.0F}}, {{125.0F, 104.0F}, {300.0F, 300.0F}, {477.0F, 493.0F}}, {{87.0F, 485.0F}, {293.0F, 349.0F}, {503.0F, 485.0F}}, {{116.0F, 116.0F}, {300.0F, 315.0F}, {478.0F, 498.0F}}, {{302.0F, 100.0F}, {302.0F, 311.0F}, {302.0F, 510.0F}}, {{300.0F, 124.0F}, {300.0F, 336.0F}, {300.0F, 511.0F}}, {{171.0F, 221.0F}, {275.0F, 477.0F}, {425.0F, 298.0F}}, {{172.0F, 496.0F}, {474.0F, 448.0F}, {326.0F, 254.0F}}, {{157.0F, 397.0F}, {433.0F, 397.0F}, {299.0F, 174.0F}}, {{159.0F, 495.0F}, {344.0F, 353.0F}, {464.0F, 164.0F}}, {{139.0F, 130.0F}, {243.0F, 326.0F}, {437.0F, 481.0F}}, {{157.0F, 390.0F}, {300.0F, 172.0F}, {441.0F, 387.0F}}, {{156.0F, 223.0F}, {444.0F, 180.0F}, {362.0F, 480.0F}}, {{109.0F, 422.0F}, {332.0F, 509.0F}, {235.0F, 243.0F}}, {{160.0F, 153.0F}, {160.0F, 433.0F}, {441.0F, 300.0F}}, {{102.0F, 201.0F}, {300.0F, 283.0F}, {501.0F, 382.0F}}, {{382.0F, 97.0F}, {303.0F, 298.0F}, {217.0F, 502.0F}}, {{211.0F, 97.0F}, {381.0F, 300.0F}, {211.0F, 505.0F}}, {{99.0F, 382.0F}, {306.0F, 226.0F}, {505.0F, 390.0F}}, {{148.0F, 295.0F}, {399.0F, 202.0F}, {469.0F, 459.0F}}, {{168.0F, 123.0F}, {226.0F, 415.0F}, {460.0F, 285.0F}}, {{103.0F, 196.0F}, {300.0F, 300.0F}, {501.0F, 397.0F}}, {{130.0F, 145.0F}, {478.0F, 156.0F}, {295.0F, 412.0F}}, {{300.0F, 130.0F}, {168.0F, 496.0F}, {456.0F, 418.0F}}, {{337.0F, 145.0F}, {133.0F, 382.0F}, {426.0F, 439.0F}}, {{239.0F, 139.0F}, {162.0F, 427.0F}, {462.0F, 370.0F}}, {{295.0F, 144.0F}, {151.0F, 375.0F}, {444.0F, 378.0F}}, {{142.0F, 298.0F}, {427.0F, 277.0F}, {423.0F, 493.0F}}, {{301.0F, 162.0F}, {159.0F, 441.0F}, {441.0F, 456.0F}}, {{185.0F, 182.0F}, {482.0F, 341.0F}, {319.0F, 528.0F}}, {{154.0F, 118.0F}, {245.0F, 332.0F}, {435.0F, 478.0F}}, {{297.0F, 163.0F}, {139.0F, 439.0F}, {458.0F, 444.0F}}};

    /**
     * Returns the stored inner array itself, not a copy. A caller that writes into the result
     * changes the point set for every later call with the same frame id.
     */
    public final float[][] getPoints(int imgRes) {
        // Each case turns threeN into pointSets[N-1]. For example, three3 returns pointSets[2],
        // which is (100,300), (336,300), (520,300). Switching on R.drawable fields works only
        // because case labels must be compile-time constants, so these ids have to be final
        // constants in this module.
        switch (imgRes) {
            case R.drawable.three1:
                return pointSets[0];
            case R.drawable.three2:
                return pointSets[1];
            case R.drawable.three3:
                return pointSets[2];
            case R.drawable.three4:
                return pointSets[3];
            case R.drawable.three5:
                return pointSets[4];
            case R.drawable.three6:
                return pointSets[5];
            case R.drawable.three7:
                return pointSets[6];
            case R.drawable.three8:
                return pointSets[7];
            // three9 gets the same coordinates as three8, because pointSets[7] and pointSets[8]
            // hold equal values.
            case R.drawable.three9:
                return pointSets[8];
            case R.drawable.three10:
                return pointSets[9];
            case R.drawable.three11:
                return pointSets[10];
            case R.drawable.three12:
                return pointSets[11];
            case R.drawable.three13:
                return pointSets[12];
            case R.drawable.three14:
                return pointSets[13];
            case R.drawable.three15:
                return pointSets[14];
            case R.drawable.three16:
                return pointSets[15];
            case R.drawable.three17:
                return pointSets[16];
            case R.drawable.three18:
                return pointSets[17];
            case R.drawable.three19:
                return pointSets[18];
            case R.drawable.three20:
                return pointSets[19];
            case R.drawable.three21:
                return pointSets[20];
            case R.drawable.three22:
                return pointSets[21];
            case R.drawable.three23:
                return pointSets[22];
            case R.drawable.three24:
                return pointSets[23];
            case R.drawable.three25:
                return pointSets[24];
            case R.drawable.three26:
                return pointSets[25];
            case R.drawable.three27:
                return pointSets[26];
            case R.drawable.three28:
                return pointSets[27];
            case R.drawable.three29:
                return pointSets[28];
            case R.drawable.three30:
                return pointSets[29];
            case R.drawable.three31:
                return pointSets[30];
            case R.drawable.three32:
                return pointSets[31];
            case R.drawable.three33:
                return pointSets[32];
            case R.drawable.three34:
                return pointSets[33];
            case R.drawable.three35:
                return pointSets[34];
            case R.drawable.three36:
                return pointSets[35];
            case R.drawable.three37:
                return pointSets[36];
            case R.drawable.three38:
                return pointSets[37];
            case R.drawable.three39:
                return pointSets[38];
            case R.drawable.three40:
                return pointSets[39];
            case R.drawable.three41:
                return pointSets[40];
            case R.drawable.three42:
                return pointSets[41];
            case R.drawable.three43:
                return pointSets[42];
            case R.drawable.three44:
                return pointSets[43];
            case R.drawable.three45:
                return pointSets[44];
            case R.drawable.three46:
                return pointSets[45];
            case R.drawable.three47:
                return pointSets[46];
            case R.drawable.three48:
                return pointSets[47];
            case R.drawable.three49:
                return pointSets[48];
            case R.drawable.three50:
                return pointSets[49];
            case R.drawable.three51:
                return pointSets[50];
            case R.drawable.three52:
                return pointSets[51];
            case R.drawable.three53:
                return pointSets[52];
            case R.drawable.three54:
                return pointSets[53];
            case R.drawable.three55:
                return pointSets[54];
            case R.drawable.three56:
                return pointSets[55];
            case R.drawable.three57:
                return pointSets[56];
            case R.drawable.three58:
                return pointSets[57];
            case R.drawable.three59:
                return pointSets[58];
            case R.drawable.three60:
                return pointSets[59];

        }
        // Any id that is not one of the 60 frames gets null here, including every id in imageIds.
        // Callers must check for null before reading the points.
        return null;
    }
}
