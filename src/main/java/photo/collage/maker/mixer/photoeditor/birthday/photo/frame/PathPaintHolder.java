/*
 * Pairs a drawing Path with the Paint used to draw it. It also stores an index and a color, but
 * has no getters for them. Only references are kept, not copies.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Paint;
import android.graphics.Path;

public class PathPaintHolder {
    private Path path;
    private int index;
    private Paint paint;
    private int color;

    public PathPaintHolder(Path path, int index, int color, Paint paint) {
        super();
        this.path = path;
        this.index = index;
        this.paint = paint;
        this.color = color;
    }

    public Paint getPaint() {
        return paint;
    }

    public Path getPath() {
        return path;
    }
}
