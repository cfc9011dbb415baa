/*
 * Holds a static table of polygon sets and maps the drawable ids magicphoto1 to magicphoto100 to
 * one of them. The table is filled once in a static initializer before getPolygons can run, and
 * getPolygons is a plain lookup over it that keeps no other state. Every listed id resolves to the
 * same set in slot 0, which is a single square outline, and any other id yields null. Each set is
 * an array of polygons, and each polygon is an array of {x, y} float pairs.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Application;

/**
 * All the shown members are static, so they can be used without an instance, and the polygon data
 * does not depend on the Application lifecycle.
 */
public class PolygonApplication extends Application {
  // 100 slots, only the first one is filled
  public static final float[][][][] POLYGONS;

  static {
    // Allocates 100 slots to match the 100 magicphoto ids. Slots 1 to 99 stay null, so reading
    // POLYGONS[n] directly for any n above 0 gives null rather than a polygon set.
    float[][][][] polygons = new float[100][][][];
    // Slot 0 holds one polygon of five points that traces the full 600 by 600 square from
    // (600,600) through (600,0), (0,0) and (0,600) and back to (600,600). The repeated first point
    // closes the outline.
    polygons[0] = new float[][][] {
        { { 600.0f, 600.0f }, { 600.0f, 0.0f }, { 0.0f, 0.0f }, { 0.0f, 600.0f },
            { 600.0f, 600.0f } } };
    // The table is built in a local and assigned once, so the final field is set only after slot 0
    // is filled. The field is final, but any caller can still change the arrays inside it.
    POLYGONS = polygons;
  }

  /**
   * Returns the shared array from POLYGONS, not a copy, so a caller that edits the returned points
   * changes them for every later lookup of any magicphoto id. For example,
   * getPolygons(R.drawable.magicphoto42) and getPolygons(R.drawable.magicphoto7) return the same
   * object.
   */
  public static float[][][] getPolygons(int id) {
    // Switching on R.drawable ids needs them to be compile-time constants. Android generates them
    // as final only in application modules, so moving this class into a library module would break
    // this switch.
    switch (id) {
      // To give an id its own shape, add a set in the static initializer and return that slot here
      // instead of POLYGONS[0].
      case R.drawable.magicphoto1:
        return POLYGONS[0];

      case R.drawable.magicphoto2:
        return POLYGONS[0];

      case R.drawable.magicphoto3:
        return POLYGONS[0];

      case R.drawable.magicphoto4:
        return POLYGONS[0];

      case R.drawable.magicphoto5:
        return POLYGONS[0];

      case R.drawable.magicphoto6:
        return POLYGONS[0];

      case R.drawable.magicphoto7:
        return POLYGONS[0];

      case R.drawable.magicphoto8:
        return POLYGONS[0];

      case R.drawable.magicphoto9:
        return POLYGONS[0];

      case R.drawable.magicphoto10:
        return POLYGONS[0];

      case R.drawable.magicphoto11:
        return POLYGONS[0];

      case R.drawable.magicphoto12:
        return POLYGONS[0];

      case R.drawable.magicphoto13:
        return POLYGONS[0];

      case R.drawable.magicphoto14:
        return POLYGONS[0];

      case R.drawable.magicphoto15:
        return POLYGONS[0];

      case R.drawable.magicphoto16:
        return POLYGONS[0];

      case R.drawable.magicphoto17:
        return POLYGONS[0];

      case R.drawable.magicphoto18:
        return POLYGONS[0];

      case R.drawable.magicphoto19:
        return POLYGONS[0];

      case R.drawable.magicphoto20:
        return POLYGONS[0];

      case R.drawable.magicphoto21:
        return POLYGONS[0];

      case R.drawable.magicphoto22:
        return POLYGONS[0];

      case R.drawable.magicphoto23:
        return POLYGONS[0];

      case R.drawable.magicphoto24:
        return POLYGONS[0];

      case R.drawable.magicphoto25:
        return POLYGONS[0];

      case R.drawable.magicphoto26:
        return POLYGONS[0];

      case R.drawable.magicphoto27:
        return POLYGONS[0];

      case R.drawable.magicphoto28:
        return POLYGONS[0];

      case R.drawable.magicphoto29:
        return POLYGONS[0];

      case R.drawable.magicphoto30:
        return POLYGONS[0];

      case R.drawable.magicphoto31:
        return POLYGONS[0];

      case R.drawable.magicphoto32:
        return POLYGONS[0];

      case R.drawable.magicphoto33:
        return POLYGONS[0];

      case R.drawable.magicphoto34:
        return POLYGONS[0];

      case R.drawable.magicphoto35:
        return POLYGONS[0];

      case R.drawable.magicphoto36:
        return POLYGONS[0];

      case R.drawable.magicphoto37:
        return POLYGONS[0];

      case R.drawable.magicphoto38:
        return POLYGONS[0];

      case R.drawable.magicphoto39:
        return POLYGONS[0];

      case R.drawable.magicphoto40:
        return POLYGONS[0];

      case R.drawable.magicphoto41:
        return POLYGONS[0];

      case R.drawable.magicphoto42:
        return POLYGONS[0];

      case R.drawable.magicphoto43:
        return POLYGONS[0];

      case R.drawable.magicphoto44:
        return POLYGONS[0];

      case R.drawable.magicphoto45:
        return POLYGONS[0];

      case R.drawable.magicphoto46:
        return POLYGONS[0];

      case R.drawable.magicphoto47:
        return POLYGONS[0];

      case R.drawable.magicphoto48:
        return POLYGONS[0];

      case R.drawable.magicphoto49:
        return POLYGONS[0];

      case R.drawable.magicphoto50:
        return POLYGONS[0];

      case R.drawable.magicphoto51:
        return POLYGONS[0];

      case R.drawable.magicphoto52:
        return POLYGONS[0];

      case R.drawable.magicphoto53:
        return POLYGONS[0];

      case R.drawable.magicphoto54:
        return POLYGONS[0];

      case R.drawable.magicphoto55:
        return POLYGONS[0];

      case R.drawable.magicphoto56:
        return POLYGONS[0];

      case R.drawable.magicphoto57:
        return POLYGONS[0];

      case R.drawable.magicphoto58:
        return POLYGONS[0];

      case R.drawable.magicphoto59:
        return POLYGONS[0];

      case R.drawable.magicphoto60:
        return POLYGONS[0];

      case R.drawable.magicphoto61:
        return POLYGONS[0];

      case R.drawable.magicphoto62:
        return POLYGONS[0];

      case R.drawable.magicphoto63:
        return POLYGONS[0];

      case R.drawable.magicphoto64:
        return POLYGONS[0];

      case R.drawable.magicphoto65:
        return POLYGONS[0];

      case R.drawable.magicphoto66:
        return POLYGONS[0];

      case R.drawable.magicphoto67:
        return POLYGONS[0];

      case R.drawable.magicphoto68:
        return POLYGONS[0];

      case R.drawable.magicphoto69:
        return POLYGONS[0];

      case R.drawable.magicphoto70:
        return POLYGONS[0];

      case R.drawable.magicphoto71:
        return POLYGONS[0];

      case R.drawable.magicphoto72:
        return POLYGONS[0];

      case R.drawable.magicphoto73:
        return POLYGONS[0];

      case R.drawable.magicphoto74:
        return POLYGONS[0];

      case R.drawable.magicphoto75:
        return POLYGONS[0];

      case R.drawable.magicphoto76:
        return POLYGONS[0];

      case R.drawable.magicphoto77:
        return POLYGONS[0];

      case R.drawable.magicphoto78:
        return POLYGONS[0];

      case R.drawable.magicphoto79:
        return POLYGONS[0];

      case R.drawable.magicphoto80:
        return POLYGONS[0];

      case R.drawable.magicphoto81:
        return POLYGONS[0];

      case R.drawable.magicphoto82:
        return POLYGONS[0];

      case R.drawable.magicphoto83:
        return POLYGONS[0];

      case R.drawable.magicphoto84:
        return POLYGONS[0];

      case R.drawable.magicphoto85:
        return POLYGONS[0];

      case R.drawable.magicphoto86:
        return POLYGONS[0];

      case R.drawable.magicphoto87:
        return POLYGONS[0];

      case R.drawable.magicphoto88:
        return POLYGONS[0];

      case R.drawable.magicphoto89:
        return POLYGONS[0];

      case R.drawable.magicphoto90:
        return POLYGONS[0];

      case R.drawable.magicphoto91:
        return POLYGONS[0];

      case R.drawable.magicphoto92:
        return POLYGONS[0];

      case R.drawable.magicphoto93:
        return POLYGONS[0];

      case R.drawable.magicphoto94:
        return POLYGONS[0];

      case R.drawable.magicphoto95:
        return POLYGONS[0];

      case R.drawable.magicphoto96:
        return POLYGONS[0];

      case R.drawable.magicphoto97:
        return POLYGONS[0];

      case R.drawable.magicphoto98:
        return POLYGONS[0];

      case R.drawable.magicphoto99:
        return POLYGONS[0];

      case R.drawable.magicphoto100:
        return POLYGONS[0];

      // Any id outside magicphoto1 to magicphoto100, including 0, returns null, so callers must
      // check the result before indexing into it.
      default:
        return null;
    }
  }
}
