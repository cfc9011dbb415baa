package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

/**
 * Loads the emoji stickers and shows the emoji tab as raised. Every other tab icon is reset, so a
 * new tab needs a reset line here and in each sibling listener.
 */
class ShowEmojiUpIconsListener implements View.OnClickListener {
    final CollageFrameActivity editor;

    ShowEmojiUpIconsListener(CollageFrameActivity editor) {
        this.editor = editor;
    }

    public void onClick(View arg0) {
        this.editor.emojiPanel.setStickers(Constants.emojiStickers);
        this.editor.emojiIcon.setImageResource(R.drawable.button_stickers_emoji_up);
        this.editor.textIcon.setImageResource(R.drawable.button_stickertext);
        this.editor.loveIcon.setImageResource(R.drawable.button_stickers_love);
        this.editor.emoticonIcon.setImageResource(R.drawable.button_stickers_emoticons);
        this.editor.foodIcon.setImageResource(R.drawable.button_stickers_food);
        this.editor.flowerIcon.setImageResource(R.drawable.button_stickers_flower);
        this.editor.handIcon.setImageResource(R.drawable.button_stickers_hand);
        this.editor.comicIcon.setImageResource(R.drawable.button_stickers_comic);
        this.editor.vectorIcon.setImageResource(R.drawable.button_stickers_vector);
        this.editor.flagIcon.setImageResource(R.drawable.button_stickers_flag);
        this.editor.extraIcon.setImageResource(R.drawable.button_stickers_extra);
    }
}
