/*
 * Immutable pair of float coordinates.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

/**
 * Where an item was tapped, in view coordinates.
 */
public class TouchPoint {
    /**
     * Both values are final, so a point cannot change after it is made.
     */
    private final float x;
    private final float y;

    public TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
