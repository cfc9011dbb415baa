package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

public interface SizeChangedListener {
    /**
     * Called when an empty cell's add icon is tapped, with the tap's x and the cell's number,
     * counted from 1.
     */
    void onSizeChanged(int x, int slot);
}
