/*
 * Marks the extra sticker tab as selected and loads its stickers: the adapter gets the extra list,
 * then each tab button gets its plain icon except the extra tab, which gets its _up icon.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class ExtraTabClick implements View.OnClickListener {
    final CollageEditActivity editor;

    ExtraTabClick(CollageEditActivity editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        // Unlike the other tab listeners here, this one also swaps the adapter's list, to
        // Constants.extraStickers, before updating the icons.
        this.editor.stickerAdapter.setStickers(Constants.extraStickers);
        this.editor.emojiTab.setImageResource(R.drawable.button_stickers_emoji);
        this.editor.snapTab.setImageResource(R.drawable.button_stickertext);
        this.editor.loveTab.setImageResource(R.drawable.button_stickers_love);
        this.editor.emoticonTab.setImageResource(R.drawable.button_stickers_emoticons);
        this.editor.foodTab.setImageResource(R.drawable.button_stickers_food);
        this.editor.flowerTab.setImageResource(R.drawable.button_stickers_flower);
        this.editor.handTab.setImageResource(R.drawable.button_stickers_hand);
        this.editor.comicTab.setImageResource(R.drawable.button_stickers_comic);
        this.editor.vectorTab.setImageResource(R.drawable.button_stickers_vector);
        this.editor.flagTab.setImageResource(R.drawable.button_stickers_flag);
        this.editor.extraTab.setImageResource(R.drawable.button_stickers_extra_up);
    }
}
