/*
 * Holds the point tables for the five-image frames and the drawable id lists that name them.
 * fiveImageIds lists five1 to five33 in order, and polygonPoints holds one row of five {x, y}
 * points per frame in that same order. getPoints joins the two by mapping fiveN to row N-1.
 * imageIds is a separate list of 26 drawables with no link to the point table, and none of the
 * shown code changes any of these tables after creation.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Application;

/**
 * polygonPoints and getPoints are instance members, so reading points needs an instance of this
 * Application. The two id arrays are static and can be reached from the class alone.
 */
public class ResourceApplication extends Application {

  /**
   * Row i belongs to fiveImageIds[i]. Each row has exactly five points, and all values lie between
   * 64 and 526. Unlike PolygonApplication's outline, the last point does not repeat the first.
   * Rows 19 and 22 hold identical points, so five20 and five23 resolve to the same coordinates.
   */
  public final float[][][] polygonPoints =
      {
          { { 182.0f, 162.0f }, { 486.0f, 134.0f }, { 365.0f, 354.0f }, { 155.0f, 489.0f },
              { 488.0f, 506.0f } },
          { { 277.0f, 107.0f }, { 103.0f, 316.0f }, { 299.0f, 294.0f }, { 488.0f, 264.0f },
              { 315.0f, 474.0f } },
          { { 94.0f, 142.0f }, { 303.0f, 184.0f }, { 510.0f, 148.0f }, { 146.0f, 472.0f },
              { 465.0f, 470.0f } },
          { { 106.0f, 120.0f }, { 482.0f, 80.0f }, { 300.0f, 300.0f }, { 114.0f, 508.0f },
              { 511.0f, 486.0f } },
          { { 97.0f, 87.0f }, { 506.0f, 90.0f }, { 302.0f, 297.0f }, { 97.0f, 506.0f },
              { 511.0f, 508.0f } },
          { { 84.0f, 216.0f }, { 384.0f, 80.0f }, { 295.0f, 289.0f }, { 215.0f, 505.0f },
              { 524.0f, 397.0f } },
          { { 145.0f, 125.0f }, { 472.0f, 137.0f }, { 300.0f, 294.0f }, { 145.0f, 458.0f },
              { 452.0f, 464.0f } },
          { { 140.0f, 139.0f }, { 457.0f, 137.0f }, { 298.0f, 305.0f }, { 149.0f, 445.0f },
              { 449.0f, 450.0f } },
          { { 108.0f, 121.0f }, { 459.0f, 100.0f }, { 286.0f, 306.0f }, { 124.0f, 496.0f },
              { 499.0f, 441.0f } },
          { { 119.0f, 122.0f }, { 492.0f, 111.0f }, { 302.0f, 304.0f }, { 119.0f, 484.0f },
              { 486.0f, 483.0f } },
          { { 121.0f, 109.0f }, { 483.0f, 100.0f }, { 292.0f, 393.0f }, { 113.0f, 499.0f },
              { 485.0f, 499.0f } },
          { { 302.0f, 92.0f }, { 87.0f, 283.0f }, { 299.0f, 393.0f }, { 508.0f, 293.0f },
              { 290.0f, 489.0f } },
          { { 90.0f, 102.0f }, { 523.0f, 91.0f }, { 306.0f, 313.0f }, { 102.0f, 501.0f },
              { 507.0f, 504.0f } },
          { { 143.0f, 142.0f }, { 464.0f, 141.0f }, { 301.0f, 305.0f }, { 147.0f, 444.0f },
              { 448.0f, 450.0f } },
          { { 208.0f, 164.0f }, { 400.0f, 169.0f }, { 103.0f, 331.0f }, { 306.0f, 334.0f },
              { 497.0f, 338.0f } },
          { { 158.0f, 153.0f }, { 458.0f, 145.0f }, { 301.0f, 298.0f }, { 147.0f, 444.0f },
              { 447.0f, 446.0f } },
          { { 99.0f, 87.0f }, { 296.0f, 89.0f }, { 303.0f, 301.0f }, { 306.0f, 496.0f },
              { 496.0f, 501.0f } },
          { { 136.0f, 114.0f }, { 494.0f, 80.0f }, { 364.0f, 225.0f }, { 137.0f, 424.0f },
              { 472.0f, 457.0f } },
          { { 107.0f, 210.0f }, { 404.0f, 199.0f }, { 117.0f, 462.0f }, { 234.0f, 464.0f },
              { 432.0f, 455.0f } },
          { { 321.0f, 89.0f }, { 94.0f, 244.0f }, { 300.0f, 281.0f }, { 513.0f, 202.0f },
              { 259.0f, 480.0f } },
          { { 371.0f, 86.0f }, { 104.0f, 217.0f }, { 299.0f, 292.0f }, { 517.0f, 362.0f },
              { 244.0f, 500.0f } },
          { { 331.0f, 77.0f }, { 64.0f, 250.0f }, { 285.0f, 309.0f }, { 516.0f, 328.0f },
              { 242.0f, 510.0f } },
          { { 321.0f, 89.0f }, { 94.0f, 244.0f }, { 300.0f, 281.0f }, { 513.0f, 202.0f },
              { 259.0f, 480.0f } },
          { { 291.0f, 115.0f }, { 119.0f, 310.0f }, { 309.0f, 298.0f }, { 490.0f, 265.0f },
              { 330.0f, 471.0f } },
          { { 371.0f, 100.0f }, { 114.0f, 222.0f }, { 312.0f, 295.0f }, { 491.0f, 336.0f },
              { 256.0f, 491.0f } },
          { { 362.0f, 75.0f }, { 114.0f, 222.0f }, { 309.0f, 274.0f }, { 498.0f, 272.0f },
              { 257.0f, 508.0f } },
          { { 276.0f, 109.0f }, { 182.0f, 300.0f }, { 439.0f, 274.0f }, { 192.0f, 488.0f },
              { 453.0f, 460.0f } },
          { { 119.0f, 314.0f }, { 284.0f, 110.0f }, { 300.0f, 302.0f }, { 317.0f, 488.0f },
              { 475.0f, 283.0f } },
          { { 107.0f, 67.0f }, { 191.0f, 226.0f }, { 111.0f, 379.0f }, { 184.0f, 526.0f },
              { 462.0f, 294.0f } },
          { { 96.0f, 80.0f }, { 480.0f, 76.0f }, { 297.0f, 292.0f }, { 70.0f, 510.0f },
              { 500.0f, 492.0f } },
          { { 129.0f, 83.0f }, { 451.0f, 106.0f }, { 303.0f, 291.0f }, { 94.0f, 466.0f },
              { 463.0f, 504.0f } },
          { { 307.0f, 83.0f }, { 70.0f, 300.0f }, { 296.0f, 300.0f }, { 523.0f, 300.0f },
              { 300.0f, 513.0f } },
          { { 84.0f, 133.0f }, { 416.0f, 90.0f }, { 281.0f, 309.0f }, { 156.0f, 509.0f },
              { 482.0f, 443.0f } },
      };

  /**
   * Index 0 is adtext_palette and image1 to image25 follow it, so imageN sits at index N; for
   * example, imageIds[7] is R.drawable.image7. The array is static but not final, so the reference
   * itself can be replaced.
   */
  public static int[] imageIds = new int[] {
      R.drawable.adtext_palette, R.drawable.image1, R.drawable.image2, R.drawable.image3,
      R.drawable.image4, R.drawable.image5, R.drawable.image6, R.drawable.image7, R.drawable.image8,
      R.drawable.image9, R.drawable.image10, R.drawable.image11, R.drawable.image12,
      R.drawable.image13, R.drawable.image14, R.drawable.image15, R.drawable.image16,
      R.drawable.image17, R.drawable.image18, R.drawable.image19, R.drawable.image20,
      R.drawable.image21, R.drawable.image22, R.drawable.image23, R.drawable.image24,
      R.drawable.image25
  };

  /**
   * Holds 33 ids, one for each row of polygonPoints. Adding a frame means appending its id here,
   * adding a row of five points at the same index, and adding a case in getPoints.
   */
  public static final int[] fiveImageIds = new int[] {
      R.drawable.five1, R.drawable.five2,R.drawable.five3,R.drawable.five4,
      R.drawable.five5, R.drawable.five6,R.drawable.five7, R.drawable.five8, R.drawable.five9,
      R.drawable.five10,R.drawable.five11,R.drawable.five12,R.drawable.five13,
      R.drawable.five14,R.drawable.five15,R.drawable.five16, R.drawable.five17, R.drawable.five18,
      R.drawable.five19,R.drawable.five20,R.drawable.five21,R.drawable.five22,R.drawable.five23,
      R.drawable.five24, R.drawable.five25, R.drawable.five26, R.drawable.five27, R.drawable.five28,
      R.drawable.five29,R.drawable.five30,R.drawable.five31,R.drawable.five32, R.drawable.five33
  };

  /**
   * Returns the row itself rather than a copy, so changes made through the result persist in
   * polygonPoints. The final modifier only stops subclasses from overriding this method.
   */
  public final float[][] getPoints(int id) {
    // Each case returns polygonPoints[N - 1] for fiveN. For example, R.drawable.five9 reaches
    // polygonPoints[8], whose first point is (108, 121) and whose last is (499, 441).
    switch (id) {
      // The cases follow the order of fiveImageIds, so each id's index in that array equals the
      // row it returns.
      case R.drawable.five1:

        return polygonPoints[0];
      case R.drawable.five2:

        return polygonPoints[1];
      case R.drawable.five3:

        return polygonPoints[2];
      case R.drawable.five4:

        return polygonPoints[3];
      case R.drawable.five5:

        return polygonPoints[4];
      case R.drawable.five6:

        return polygonPoints[5];
      case R.drawable.five7:

        return polygonPoints[6];
      case R.drawable.five8:

        return polygonPoints[7];

      case R.drawable.five9:

        return polygonPoints[8];

      case R.drawable.five10:

        return polygonPoints[9];
      case R.drawable.five11:

        return polygonPoints[10];
      case R.drawable.five12:

        return polygonPoints[11];
      case R.drawable.five13:

        return polygonPoints[12];
      case R.drawable.five14:

        return polygonPoints[13];
      case R.drawable.five15:

        return polygonPoints[14];
      case R.drawable.five16:

        return polygonPoints[15];
      case R.drawable.five17:

        return polygonPoints[16];
      case R.drawable.five18:

        return polygonPoints[17];
      case R.drawable.five19:

        return polygonPoints[18];
      case R.drawable.five20:

        return polygonPoints[19];
      case R.drawable.five21:

        return polygonPoints[20];
      case R.drawable.five22:

        return polygonPoints[21];
      case R.drawable.five23:

        return polygonPoints[22];
      case R.drawable.five24:

        return polygonPoints[23];
      case R.drawable.five25:

        return polygonPoints[24];
      case R.drawable.five26:

        return polygonPoints[25];
      case R.drawable.five27:

        return polygonPoints[26];
      case R.drawable.five28:

        return polygonPoints[27];
      case R.drawable.five29:

        return polygonPoints[28];
      case R.drawable.five30:

        return polygonPoints[29];
      case R.drawable.five31:

        return polygonPoints[30];
      case R.drawable.five32:

        return polygonPoints[31];
      case R.drawable.five33:

        return polygonPoints[32];

      // Any id that is not one of five1 to five33, such as an entry of imageIds, returns null, and
      // callers must handle that before reading points.
      default:
        return null;
    }
  }
}
