/*
 * Turns frame ids into cell outlines. getCentres asks each family's point table in turn and keeps
 * the first non-null answer. getPaths starts every cell as the full square and clips it once per
 * other centre, each time against the perpendicular bisector of the two centres, which gives a
 * Voronoi partition of the square. clip is a single half-plane step that keeps vertices on the own
 * side and adds the points where edges cross the bisector.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import java.util.ArrayList;
import java.util.List;

/**
 * Cell outlines of the frames, in frame-bitmap pixels of the 600x600 frame. Each cell is the part
 * of the frame nearer to its centre than to the frame's other centres, so the cells cover the
 * frame without overlapping and each holds its centre.
 */
public class FramePaths {
    /**
     * Every outline starts from this square, so centres are taken to be in the same 0..600 pixel
     * space.
     */
    private static final float SIZE = 600f;
    private static final CollageApp threePhotoFrames = new CollageApp();
    private static final FrameApplication fourPhotoFrames = new FrameApplication();
    private static final ResourceApplication fivePhotoFrames = new ResourceApplication();
    private static final PhotoEditorApp twoPhotoShapes = new PhotoEditorApp();
    private static final CollageApplication creativeShapes = new CollageApplication();
    private static final CollageIds onlineFrames = new CollageIds();

    /**
     * The cell centres of a frame from its family's table, in the table's order, or null for an
     * unknown id.
     */
    public static float[][] getCentres(int frameId) {
        // The tables are tried in a fixed order and the first non-null result wins, so an id known
        // to two tables gets the earlier table's centres.
        float[][] centres = threePhotoFrames.getPoints(frameId);
        if (centres == null) {
            centres = fourPhotoFrames.getFramePoints(frameId);
        }
        if (centres == null) {
            centres = fivePhotoFrames.getPoints(frameId);
        }
        if (centres == null) {
            centres = twoPhotoShapes.getShapeCoordinates(frameId);
        }
        if (centres == null) {
            centres = creativeShapes.getShapePoints(frameId);
        }
        if (centres == null) {
            centres = onlineFrames.getFrameCoordinates(frameId);
        }
        return centres;
    }

    /**
     * One outline per cell, as {x, y} vertices in the order of getCentres, or null for an unknown
     * id.
     */
    public static float[][][] getPaths(int frameId) {
        float[][] centres = getCentres(frameId);
        if (centres == null) {
            return null;
        }
        // There is one outline per centre. A frame with a single centre gets the whole square,
        // because the inner loop then has nothing to clip against.
        float[][][] paths = new float[centres.length][][];
        for (int i = 0; i < centres.length; i++) {
            List<float[]> cell = new ArrayList<>();
            cell.add(new float[]{0, 0});
            cell.add(new float[]{SIZE, 0});
            cell.add(new float[]{SIZE, SIZE});
            cell.add(new float[]{0, SIZE});
            // For example, with centres (150,300) and (450,300), cell 0 is clipped by the line
            // x=300 and becomes (0,0), (300,0), (300,600), (0,600).
            for (int j = 0; j < centres.length; j++) {
                if (j != i) {
                    cell = clip(cell, centres[i], centres[j]);
                }
            }
            // Passing a zero-length array lets toArray allocate an array of exactly the cell's
            // vertex count.
            paths[i] = cell.toArray(new float[0][]);
        }
        return paths;
    }

    /**
     * Keeps the part of the polygon that is not nearer to other than to own (one step of
     * Sutherland-Hodgman against their bisector).
     */
    private static List<float[]> clip(List<float[]> polygon, float[] own, float[] other) {
        // n points from own to other, and limit is n dotted with their midpoint. So n·p − limit is
        // negative on own's side, zero on the bisector and positive on other's side. If the
        // centres coincide, n is zero, every d is 0 and the polygon is kept whole.
        float nx = other[0] - own[0];
        float ny = other[1] - own[1];
        float limit = (nx * (own[0] + other[0]) + ny * (own[1] + other[1])) / 2;
        List<float[]> result = new ArrayList<>();
        for (int k = 0; k < polygon.size(); k++) {
            float[] a = polygon.get(k);
            float[] b = polygon.get((k + 1) % polygon.size());
            float da = nx * a[0] + ny * a[1] - limit;
            float db = nx * b[0] + ny * b[1] - limit;
            // A vertex lying on the bisector (d equal to 0) is kept. The crossing test below uses
            // strict signs, so such a vertex is never added a second time. An empty polygon stays
            // empty.
            if (da <= 0) {
                result.add(a);
            }
            if ((da < 0 && db > 0) || (da > 0 && db < 0)) {
                // da and db have opposite signs here, so t lies strictly between 0 and 1. With
                // da=-90000 and db=90000, t is 0.5, the midpoint of the edge.
                float t = da / (da - db);
                result.add(new float[]{a[0] + t * (b[0] - a[0]), a[1] + t * (b[1] - a[1])});
            }
        }
        return result;
    }
}
