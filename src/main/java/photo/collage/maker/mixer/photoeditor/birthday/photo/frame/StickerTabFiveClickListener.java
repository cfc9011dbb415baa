/*
 * Marks sticker tab 5 as selected by giving it its _up image and giving each of the other ten tabs
 * its normal image. It does not call stickerAdapter.setStickers, so this click leaves the sticker
 * grid's contents unchanged.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class StickerTabFiveClickListener implements View.OnClickListener {
    final EditorActivity outer;

    StickerTabFiveClickListener(EditorActivity editorActivity) {
        outer = editorActivity;
    }

    public void onClick(View view) {
        this.outer.stickerTab1.setImageResource(R.drawable.button_stickers_emoji);
        this.outer.stickerTab2.setImageResource(R.drawable.button_stickertext);
        this.outer.stickerTab3.setImageResource(R.drawable.button_stickers_love);
        this.outer.stickerTab4.setImageResource(R.drawable.button_stickers_emoticons);
        // The _up drawable is the selected look; every other tab is reset to its plain drawable so
        // only one tab appears selected.
        this.outer.stickerTab5.setImageResource(R.drawable.button_stickers_food_up);
        this.outer.stickerTab6.setImageResource(R.drawable.button_stickers_flower);
        this.outer.stickerTab7.setImageResource(R.drawable.button_stickers_hand);
        this.outer.stickerTab8.setImageResource(R.drawable.button_stickers_comic);
        this.outer.stickerTab9.setImageResource(R.drawable.button_stickers_vector);
        this.outer.stickerTab10.setImageResource(R.drawable.button_stickers_flag);
        this.outer.stickerTab11.setImageResource(R.drawable.button_stickers_extra);
    }
}
