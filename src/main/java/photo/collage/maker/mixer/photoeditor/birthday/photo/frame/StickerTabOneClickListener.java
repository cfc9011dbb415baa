/*
 * Switches the sticker grid to Constants.emojiStickers and marks tab 1 as selected, giving it its
 * _up image and each of the other ten tabs its normal image.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class StickerTabOneClickListener implements View.OnClickListener {
    final EditorActivity outer;

    StickerTabOneClickListener(EditorActivity editorActivity) {
        outer = editorActivity;
    }

    public void onClick(View view) {
        // Replaces the adapter's sticker list; tabs without this call change only the tab images.
        this.outer.stickerAdapter.setStickers(Constants.emojiStickers);
        // Only tab 1 gets an _up drawable here; resetting the other ten keeps a single tab looking
        // selected.
        this.outer.stickerTab1.setImageResource(R.drawable.button_stickers_emoji_up);
        this.outer.stickerTab2.setImageResource(R.drawable.button_stickertext);
        this.outer.stickerTab3.setImageResource(R.drawable.button_stickers_love);
        this.outer.stickerTab4.setImageResource(R.drawable.button_stickers_emoticons);
        this.outer.stickerTab5.setImageResource(R.drawable.button_stickers_food);
        this.outer.stickerTab6.setImageResource(R.drawable.button_stickers_flower);
        this.outer.stickerTab7.setImageResource(R.drawable.button_stickers_hand);
        this.outer.stickerTab8.setImageResource(R.drawable.button_stickers_comic);
        this.outer.stickerTab9.setImageResource(R.drawable.button_stickers_vector);
        this.outer.stickerTab10.setImageResource(R.drawable.button_stickers_flag);
        this.outer.stickerTab11.setImageResource(R.drawable.button_stickers_extra);
    }
}
