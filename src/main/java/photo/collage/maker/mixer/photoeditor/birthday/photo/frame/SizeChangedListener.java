package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

public interface SizeChangedListener {
    /**
     * Called with the new width and height after a size change.
     */
    void onSizeChanged(int w, int h);
}
