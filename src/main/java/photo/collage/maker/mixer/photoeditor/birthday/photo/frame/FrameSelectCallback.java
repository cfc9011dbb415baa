/*
 * Implementers get one call per pick: frames and stickers arrive as int ids, colours as ints, and
 * the font as an untyped Object.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

/**
 * What the editors' strips and grids report: a frame, a sticker, a font asset path and the three
 * colours of the text dialog.
 */
public interface FrameSelectCallback {
    void onFrameSelected(int frameId);

    void onStickerSelected(int stickerId);

    void onFontSelected(Object fontPath);

    void onTextColorSelected(int color);

    void onBackgroundColorSelected(int color);

    void onShadowColorSelected(int color);
}
