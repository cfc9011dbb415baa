package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

/**
 * Two-value enum passed to PhotoFrameEditorActivity.flipBitmap to choose the flip;
 * FlipSaveClickListener passes Aaadis.
 */
public enum FlipMode {
    Ubhais,
    Aaadis
}
