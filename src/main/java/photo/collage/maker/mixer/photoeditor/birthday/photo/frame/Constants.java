/*
 * Static arrays of swatch colour values and sticker drawable ids, shared by the editors. The
 * arrays are public and can be changed, so every reader sees the same objects.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

/**
 * Colour swatches and sticker sets of the editors' dialogs.
 */
public class Constants {
    /**
     * Entry 0 (#123123) means "none" in the background and shadow grids and opens the picker in
     * the text colour grid; entry 1 (#f2f1f0) opens the picker. Swatches follow.
     */
    public static int[] colors = {0xFF123123, 0xFFF2F1F0, 0xFF000000, 0xFFFFFFFF, 0xFFE53935, 0xFFFB8C00,
            0xFFFDD835, 0xFF43A047, 0xFF00ACC1, 0xFF1E88E5, 0xFF5E35B1, 0xFFD81B60, 0xFF6D4C41, 0xFF757575};
    /**
     * Declared above stickers because static fields are initialised in textual order, and stickers
     * takes this array's reference when it is initialised.
     */
    public static int[] emojiStickers = {R.drawable.sticker_emoji1, R.drawable.sticker_emoji2, R.drawable.sticker_emoji3,
            R.drawable.sticker_emoji4, R.drawable.sticker_emoji5, R.drawable.sticker_emoji6, R.drawable.sticker_emoji7,
            R.drawable.sticker_emoji8};
    /** The set the sticker dialog opens with: the emoji tab's. */
    public static int[] stickers = emojiStickers;
    /**
     * extraStickers and textStickers are separate arrays. stickers aliases only emojiStickers, so
     * an element changed through stickers changes emojiStickers too.
     */
    public static int[] extraStickers = {R.drawable.sticker_extra1, R.drawable.sticker_extra2, R.drawable.sticker_extra3,
            R.drawable.sticker_extra4, R.drawable.sticker_extra5, R.drawable.sticker_extra6, R.drawable.sticker_extra7,
            R.drawable.sticker_extra8};
    public static int[] textStickers = {R.drawable.sticker_text1, R.drawable.sticker_text2, R.drawable.sticker_text3,
            R.drawable.sticker_text4, R.drawable.sticker_text5, R.drawable.sticker_text6, R.drawable.sticker_text7,
            R.drawable.sticker_text8};
}
